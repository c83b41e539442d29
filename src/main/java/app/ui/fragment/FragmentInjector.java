/*
 * Injection entry point that BaseFragment calls once on attach, passing itself as a
 * MonthlyHistoryFragment.
 */
package app.ui.fragment;

public interface FragmentInjector {
    void injectFragment(MonthlyHistoryFragment fragment);
}
