/*
 * Injects the kitchen shopping activity once. The base activity registers this listener; on the
 * first context event it casts the activity's generated component to
 * KitchenShoppingActivityEntryPoint and injects the activity as KitchenShoppingActivity.
 */
package home.kitchenshopping;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ir.norrenix.diet.home.view.kitchenShopping.KitchenShoppingActivity;

/**
 * The listener in charge of injecting the activity with the needed dependencies.
 */
public class KitchenShoppingActivityInjectionListener implements OnContextAvailableListener {
    public final KitchenShoppingBaseActivity activity;

    public KitchenShoppingActivityInjectionListener(KitchenShoppingBaseActivity activity) {this.activity = activity;}

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so any later context event skips this block.
        if (!activity.injected) {
            activity.injected = true;
            ((KitchenShoppingActivityEntryPoint) activity.ensureComponentManager().generatedComponent())
                    .inject((KitchenShoppingActivity) activity);
        }
    }
}
