/*
 * Declares the injection entry point that fills a TribuneUserActivitiesFragment's dependencies.
 */
package app.tribune.useractivity;

import ir.norrenix.diet.main.tribuneV2.userActivityiesLog.activityLog.view.TribuneUserActivitiesFragment;

public interface UserActivitiesFragmentComponent {
    void inject(TribuneUserActivitiesFragment fragment);
}
