/*
 * Injects an AddFoodActivity once its context is available, using the component from the
 * activity's own manager; the activity's injected flag turns later callbacks into no-ops.
 */
package app.food.navigation;

import android.content.Context;

import ir.norrenix.diet.foodAndLog.food.view.AddFoodActivity;

public class AddFoodActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener{

    public final BaseAddFoodActivity activity;

    public AddFoodActivityContextListener(BaseAddFoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set before injecting, so a failed injection is not retried on a later callback.
            activity.injected = true;
            AddFoodActivityComponent component = ((AddFoodActivityComponent) activity.generatedComponentManager().generatedComponent());
            ((AddFoodActivityComponent) component).inject((AddFoodActivity) activity);
        }
    }
}
