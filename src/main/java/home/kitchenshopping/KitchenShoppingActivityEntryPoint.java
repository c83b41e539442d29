package home.kitchenshopping;

import ir.norrenix.diet.home.view.kitchenShopping.KitchenShoppingActivity;

/**
 * Injects the dependencies of {@link KitchenShoppingActivity}; obtained from the activity's
 * component.
 */
public interface KitchenShoppingActivityEntryPoint {
    /**
     * Called from the listener, which sets the injected flag first, so at most once per activity.
     */
    void inject(KitchenShoppingActivity activity);
}
