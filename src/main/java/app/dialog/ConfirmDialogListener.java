/*
 * Callbacks a two-button dialog calls when its positive or negative button is tapped.
 */
package app.dialog;

public interface ConfirmDialogListener {
    void onPositive();
    void onNegative();
}
