/*
 * Contract that the activity component is cast to when injecting a RecipeDetailActivity.
 */
package app.recipe.detail;

import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetailActivity;

public interface RecipeDetailActivityInjector  {
    void inject(RecipeDetailActivity activity);

}
