/*
 * Injects a DashboardFragment; BaseDashboardFragment casts its fragment component to this type.
 */
package app.hilt.mvp;

public interface MvpFragmentComponent {

    void inject(DashboardFragment dashboardFragment);
}
