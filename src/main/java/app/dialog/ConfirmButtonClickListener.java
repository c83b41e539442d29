/*
 * Routes a click on one of ConfirmDialog's two buttons to the matching listener callback, then
 * closes that dialog.
 */
package app.dialog;

import android.view.View;

public final class ConfirmButtonClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;
    public final ConfirmDialogListener listener;
    public final int buttonIndex;

    public ConfirmButtonClickListener(ConfirmDialog dialog, ConfirmDialogListener listener,
                                      int buttonIndex) {
        this.dialog = dialog;
        this.listener = listener;
        this.buttonIndex = buttonIndex;
    }

    // 0 is the positive button, anything else the negative one
    @Override
    public final void onClick(View view) {
        // The callback runs before dismiss, so it sees the dialog still showing; indexes 1 and 5
        // both reach onNegative.
        switch (buttonIndex) {
            case 0: {
                listener.onPositive();
                dialog.dismiss();
                break;
            }
            default: {
                listener.onNegative();
                dialog.dismiss();
                break;
            }
        }
    }
}
