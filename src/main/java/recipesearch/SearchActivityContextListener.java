package recipesearch;

import android.content.Context;

import ir.norrenix.diet.recipe.view.search.RecipeSearchActivity;

// Injects the activity once, as soon as its context becomes available.
public class SearchActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final BaseSearchActivity owner;

    public SearchActivityContextListener(BaseSearchActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so later context callbacks do nothing. The cast
        // requires the owner to be a RecipeSearchActivity.
        if (!owner.injected) {
            owner.injected = true;
            ((ActivityInjector) owner.lazyComponentManager().generatedComponent()).inject((RecipeSearchActivity) owner);
        }
    }
}
