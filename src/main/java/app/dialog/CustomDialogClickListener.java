/*
 * Maps a click on one of CustomDialog's buttons to onPositive for index 0 or onNegative for any
 * other index, then dismisses that dialog.
 */
package app.dialog;

import android.view.View;

public final class CustomDialogClickListener implements View.OnClickListener {
    public final CustomDialog dialog;
    public final ConfirmDialogListener listener;
    public final int buttonIndex;

    public CustomDialogClickListener(CustomDialog dialog, ConfirmDialogListener listener,
                                     int buttonIndex) {
        this.dialog = dialog;
        this.listener = listener;
        this.buttonIndex = buttonIndex;
    }

    // 0 is the positive button, anything else the negative one
    @Override
    public final void onClick(View view) {
        // Calling the listener before dismiss lets it act while the dialog is still showing.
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
