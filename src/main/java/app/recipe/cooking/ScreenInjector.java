package app.recipe.cooking;

/**
 * Implemented by the object generatedComponent() returns; InjectedScreenFragment casts to it to inject.
 */
public interface ScreenInjector {
    void inject(RecipeCookingStepsFragment injectedFragment);

}
