package app.recipe.cooking;

/**
 * Implemented by the object generatedComponent() returns; InjectedFragment casts to it to inject.
 */
public interface FragmentInjector {
    void inject(CookingFragment injectedFragment);

}
