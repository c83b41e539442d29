/*
 * Holds the activity it was registered on. When the context callback fires, it casts that
 * activity's generated component to RecipeBookmarkInjector and injects the activity through it.
 */
package app.recipe.bookmark;

import android.content.Context;

import ir.norrenix.diet.recipe.view.bookmark.RecipeBookmarkActivity;

/**
 * Injects the activity once, as soon as it has access to a context.
 */
public class RecipeBookmarkContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final BaseRecipeBookmarkActivity activity;

    public RecipeBookmarkContextListener(BaseRecipeBookmarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        BaseRecipeBookmarkActivity activity = this.activity;
        // The flag is set before injecting, so later callbacks skip this. The cast requires the
        // activity to be a RecipeBookmarkActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((RecipeBookmarkInjector) activity.getActivityComponentManager().generatedComponent()).inject((RecipeBookmarkActivity) activity);
        }
    }
}
