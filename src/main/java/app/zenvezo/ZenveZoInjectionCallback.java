/*
 * Injects the activity through its component's ZenveZoInjector when the context becomes available.
 * The flag is set before inject runs, so a second callback or a failed inject never runs inject
 * again.
 */
package app.zenvezo;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ir.norrenix.diet.foodAndLog.zenveZo.view.create.CreateZenveZoActivity;

public class ZenveZoInjectionCallback implements OnContextAvailableListener {

    public final BaseZenveZoActivity activity;

    public ZenveZoInjectionCallback(BaseZenveZoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((ZenveZoInjector) activity.getComponentManager().generatedComponent()).inject((CreateZenveZoActivity) activity);
        }
    }
}
