package recipe.search;

public interface FragmentInjector {
    /**
     * Hilt injection entry point for the recipe search fragment; sets its result adapter.
     */
    void inject(RecipeSearchFragment fragment);
}
