/*
 * Listener that injects a DalraTixTableBaseActivity once its context becomes available. On the
 * first callback it sets the activity's injected flag, then asks the activity's component, cast to
 * DalraTixTableInjector, to inject the activity as a DalraTixTableActivity.
 */
package app.dalratix;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ir.norrenix.diet.main.diet.dalraTixTable.view.DalraTixTableActivity;

/**
 * Injects {@link DalraTixTableActivity} through {@link DalraTixTableInjector} once its context is available.
 */
public class InjectionCallback implements OnContextAvailableListener {
    public final DalraTixTableBaseActivity activity;

    public InjectionCallback(DalraTixTableBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        DalraTixTableBaseActivity activity = this.activity;
        // The flag is set before injecting, so any later context callback on the same activity
        // does nothing.
        if (!activity.injected) {
            activity.injected = true;
            ((DalraTixTableInjector) activity.getComponentManager().generatedComponent())
                    .inject((DalraTixTableActivity) activity);
        }
    }
}
