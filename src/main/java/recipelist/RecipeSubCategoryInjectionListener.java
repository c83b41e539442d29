/*
 * Injects the activity it was built with once that activity's context becomes available, through
 * the activity's component manager.
 */
package recipelist;

import android.content.Context;

import ir.norrenix.diet.recipe.view.subCategoryDetail.RecipeSubCategoryActivity;

public class RecipeSubCategoryInjectionListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final RecipeSubCategoryHiltActivity componentActivity;

    public RecipeSubCategoryInjectionListener(RecipeSubCategoryHiltActivity activity) {
        this.componentActivity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if(componentActivity.injected) return;

        // The flag is set before injecting, so a repeat callback returns early; the cast throws
        // unless the activity is a RecipeSubCategoryActivity.
        componentActivity.injected = true;
        ((RecipeSubCategoryActivityInjector)componentActivity.lazyComponentManager().generatedComponent())
                .inject(((RecipeSubCategoryActivity)componentActivity));
    }
}
