/*
 * Performs the one-time injection of a HomeMembersActivity when its context becomes available,
 * using the activity's component and flag.
 */
package home.members;

import android.content.Context;

import ir.norrenix.diet.home.view.members.HomeMembersActivity;

public class HomeMembersContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HomeMembersBaseActivity activity;

    public HomeMembersContextListener(HomeMembersBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The context argument is unused; the component comes from the activity, and the cast at
        // the end fails for any other subclass.
        if (!activity.injected) {
            activity.injected = true;
            HomeMembersActivityInjector recipeHomeInjector =
                    (HomeMembersActivityInjector) activity.getGeneratedComponentManager().generatedComponent();
            recipeHomeInjector.injectHomeMembers((HomeMembersActivity) activity);
        }
    }
}
