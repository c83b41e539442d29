/*
 * Injection entry point that the child fragment base class calls once on attach, passing itself as
 * a WeeklyHistoryFragment.
 */
package app.ui.fragment;

public interface ChildFragmentInjector {
    void injectChildFragment(WeeklyHistoryFragment childFragment);
}
