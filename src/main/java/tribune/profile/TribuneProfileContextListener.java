/*
 * Injects the TribuneUserProfileActivity once, on the first context-available callback, through
 * the TribuneProfileInjector view of its component.
 */
package tribune.profile;

import android.content.Context;

import ir.norrenix.diet.main.tribuneV2.userProfile.TribuneUserProfileActivity;

public class TribuneProfileContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final TribuneProfileBaseActivity activity;

    public TribuneProfileContextListener(TribuneProfileBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set before the cast and the injection, so a failure there is not retried on a later
            // callback; the context argument is not used.
            activity.injected = true;
            TribuneProfileInjector recipeHomeInjector =
                    (TribuneProfileInjector) activity.getGeneratedComponentManager().generatedComponent();
            recipeHomeInjector.injectTribuneProfile((TribuneUserProfileActivity) activity);
        }
    }
}
