/*
 * When the activity's context first becomes available, this listener injects a
 * HiltUserRegistrationActivity as an ActivityUserRegistration. The activity's injected flag guards
 * it so the injection happens at most once.
 */
package app.user.registration;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ir.norrenix.diet.user.view.ActivityUserRegistration;

public class UserRegistrationActivityInjectionCallback implements OnContextAvailableListener {
    public final HiltUserRegistrationActivity activity;

    public UserRegistrationActivityInjectionCallback(HiltUserRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so a second dispatch or a failed injection does not
        // lead to another attempt. The activity must be an ActivityUserRegistration for the cast.
        if (!activity.injected) {
            activity.injected = true;
            ((UserRegistrationActivityInjector) activity.lazyComponentManager().generatedComponent()).inject((ActivityUserRegistration) activity);
        }
    }
}
