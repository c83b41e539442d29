/*
 * Injects a WaterHistoryActivity through its Hilt component once the activity's context is
 * available, guarded by the activity's injected flag.
 */
package app.hilt.waterhistory;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import ir.norrenix.diet.main.dashboard.waterHistory.main.view.WaterHistoryActivity;

public class WaterHistoryActivityListener implements OnContextAvailableListener {
    public final WaterHistoryActivityBase activity;

    public WaterHistoryActivityListener(WaterHistoryActivityBase activity){
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context){
        if (! activity.injected){
            // Set before injecting so repeated dispatches, or one after a thrown error, do
            // nothing.
            activity.injected = true;

            WaterHistoryActivityInjector injector = (WaterHistoryActivityInjector) activity.activityComponentManager().generatedComponent();

            // Only a WaterHistoryActivity passes this cast; any other subclass of the base throws
            // ClassCastException.
            injector.inject((WaterHistoryActivity)activity);
        }
    }
}
