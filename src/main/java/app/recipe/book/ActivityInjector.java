/*
 * Injection callback; the context listener calls it with the activity.
 */
package app.recipe.book;

import ir.norrenix.diet.recipe.view.nux.recipeBook.RecipeBookActivity;

public interface ActivityInjector {
    void inject(RecipeBookActivity activity);
}
