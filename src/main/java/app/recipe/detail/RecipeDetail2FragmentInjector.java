package app.recipe.detail;

import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetail2Fragment;

/**
 * The object returned by the component manager's generatedComponent() is cast to this, so it must implement it.
 */
public interface RecipeDetail2FragmentInjector  {
    void inject(RecipeDetail2Fragment fragment);

}
