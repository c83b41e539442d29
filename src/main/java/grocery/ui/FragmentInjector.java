package grocery.ui;

/**
 * Hilt injection entry point; the component manager's generatedComponent() result is cast to this type.
 */
public interface FragmentInjector {
    void inject(GrocerySelectBottomSheet fragment);
}
