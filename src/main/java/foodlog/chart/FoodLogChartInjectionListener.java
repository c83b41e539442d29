/*
 * Injects the food log chart activity once. The base activity registers this listener; on the
 * first context event it casts the activity's generated component to FoodLogChartEntryPoint and
 * injects the activity as FoodLogChartActivity.
 */
package foodlog.chart;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ir.norrenix.diet.foodAndLog.foodLog.view.FoodLogChartActivity;

/**
 * The listener in charge of injecting the activity with the needed dependencies.
 */
public class FoodLogChartInjectionListener implements OnContextAvailableListener {
    public final FoodLogChartBaseActivity activity;

    public FoodLogChartInjectionListener(FoodLogChartBaseActivity activity) {this.activity = activity;}

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so any later context event skips this block.
        if (!activity.injected) {
            activity.injected = true;
            ((FoodLogChartEntryPoint) activity.ensureComponentManager().generatedComponent())
                    .inject((FoodLogChartActivity) activity);
        }
    }
}
