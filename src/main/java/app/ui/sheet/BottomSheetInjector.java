/*
 * Injection entry point that the bottom sheet base class calls once on attach, passing itself as
 * an EditActivityLogFragment.
 */
package app.ui.sheet;

public interface BottomSheetInjector {
    void injectFragment(EditActivityLogFragment fragment);
}
