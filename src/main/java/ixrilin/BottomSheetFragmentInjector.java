/*
 * Hilt hook that injects dependencies into a QuickAddActivityLogFragment.
 */
package ixrilin;

public interface BottomSheetFragmentInjector {
    void injectFragment(QuickAddActivityLogFragment quickAddActivityLogFragment);
}
