package app.shoppinglist;

/**
 * HiltFragment casts its component to this type before injecting, so the component must implement
 * it.
 */
public interface HiltFragmentComponent {
    void inject(ShoppingListFragment feedFragment);
}
