package recipesearch;

import ir.norrenix.diet.recipe.view.search.RecipeSearchActivity;

public interface ActivityInjector {
    /**
     * Hilt injection entry point for the recipe search activity.
     */
    void inject(RecipeSearchActivity activity);
}
