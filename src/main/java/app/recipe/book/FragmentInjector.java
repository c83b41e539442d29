/*
 * Injection callback; HiltRecipeBookFragment calls it with itself as RecipeBookFragment.
 */
package app.recipe.book;

import ir.norrenix.diet.recipe.view.nux.recipeBook.RecipeBookFragment;

public interface FragmentInjector {
    void inject(RecipeBookFragment fragment);
}
