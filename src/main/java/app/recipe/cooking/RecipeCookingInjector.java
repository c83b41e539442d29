package app.recipe.cooking;

import ir.norrenix.diet.recipe.view.nux.cookingSteps.RecipeCookingFragment;

/**
 * Implemented by the object generatedComponent() returns; InjectedLayoutFragment casts to it to inject.
 */
public interface RecipeCookingInjector {

     void injectRecipeCookingFragment(RecipeCookingFragment recipeCookingFragment);
}
