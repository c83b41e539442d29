package app.recipe.bookmark;

import ir.norrenix.diet.recipe.view.bookmark.RecipeBookmarkActivity;

/**
 * Cast target for the component returned by getActivityComponentManager().generatedComponent().
 */
public interface RecipeBookmarkInjector {

    void inject(RecipeBookmarkActivity activity);
}
