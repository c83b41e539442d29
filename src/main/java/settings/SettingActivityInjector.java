/*
 * Context-available listener that hands SettingActivity to the SettingActivityComponent from the
 * activity's manager.
 */
package settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ir.norrenix.diet.main.dashboard.setting.SettingActivity;

public class SettingActivityInjector implements OnContextAvailableListener {

    public final SettingBaseActivity activity;

    public SettingActivityInjector(SettingBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag lives on the activity and is set before injecting, so later callbacks for the
        // same instance do nothing.
        if (!activity.injected) {
            activity.injected = true;
            ((SettingActivityComponent) activity.getActivityComponentManager().generatedComponent()).injectSettingActivity((SettingActivity) activity
            );
        }
    }
}
