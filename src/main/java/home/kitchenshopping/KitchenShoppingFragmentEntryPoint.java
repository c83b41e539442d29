package home.kitchenshopping;

import ir.norrenix.diet.home.view.kitchenShopping.KitchenShoppingFragment;

/**
 * Injects the dependencies of {@link KitchenShoppingFragment}; obtained from the component of
 * {@link KitchenShoppingBaseFragment}.
 */
public interface KitchenShoppingFragmentEntryPoint {
    /**
     * Called from injectFragment after the flag is set, so at most once per fragment.
     */
    void inject(KitchenShoppingFragment fragment);
}
