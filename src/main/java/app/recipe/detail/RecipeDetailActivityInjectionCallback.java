/*
 * Injects a HiltRecipeDetailActivity as a RecipeDetailActivity when its context first becomes
 * available. It flips the activity's own injected flag so any repeat dispatch does nothing.
 */
package app.recipe.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetailActivity;

public class RecipeDetailActivityInjectionCallback implements OnContextAvailableListener {
    public final HiltRecipeDetailActivity activity;

    public RecipeDetailActivityInjectionCallback(HiltRecipeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The context argument is unused and the component comes from the activity's manager. The
        // activity must be a RecipeDetailActivity for the cast to succeed.
        if (!activity.injected) {
            activity.injected = true;
            ((RecipeDetailActivityInjector) activity.lazyComponentManager().generatedComponent()).inject((RecipeDetailActivity) activity);
        }
    }
}
