/*
 * Injects the activity that registered it the first time that activity's context becomes
 * available. It sets the activity's injected flag before injecting, so any later callback skips
 * injection.
 */
package app.main.hilt;

import android.content.Context;

import ir.norrenix.diet.main.mainActivity.view.MainActivity;

public class MainActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltMainActivity activity;
    public MainActivityContextListener(HiltMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((MainActivityInjector) this.activity.activityComponentManager().generatedComponent())
                    .injectMainActivity(((MainActivity) activity));
        }
    }
}
