/*
 * Injection entry point that the dialog base class calls once on attach, passing itself as a
 * LeaveHomeFragment.
 */
package app.ui.dialog;

public interface DialogInjector {
    void injectDialog(LeaveHomeFragment fragment);
}
