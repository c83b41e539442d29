/*
 * Holds the activity base that registered it, and reads and writes that owner's injected flag and
 * component manager.
 */
package app.recipe.book;

import android.content.Context;

import ir.norrenix.diet.recipe.view.nux.recipeBook.RecipeBookActivity;

// Injects the activity once, as soon as its context becomes available.
public class RecipeBookActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final HiltRecipeBookActivity owner;

    public RecipeBookActivityContextListener(HiltRecipeBookActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The cast to RecipeBookActivity fails unless the owner is that subclass; once the flag is
        // set, later calls do nothing.
        if (!owner.injected) {
            owner.injected = true;
            ((ActivityInjector) owner.lazyComponentManager().generatedComponent()).inject((RecipeBookActivity) owner);
        }
    }
}
