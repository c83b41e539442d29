/*
 * Forwards a click on one of PostActionsDialog's four action rows to the matching
 * PostActionsListener callback, then dismisses the dialog.
 */
package app.dialog;

import android.view.View;

public final class PostActionClickListener implements View.OnClickListener {
    public final PostActionsDialog dialog;
    public final PostActionsDialog.PostActionsListener listener;
    /**
     * Picks the branch in onClick; the dialog fixes it for each row when it wires its views.
     */
    public final int buttonIndex;

    public PostActionClickListener(PostActionsDialog dialog, PostActionsDialog.PostActionsListener listener,
                                   int buttonIndex) {
        this.dialog = dialog;
        this.listener = listener;
        this.buttonIndex = buttonIndex;
    }

    // 0: report, 1: delete, 2: edit, anything else: share
    @Override
    public final void onClick(View view) {
        switch (buttonIndex) {
            case 0: {
                // With a null listener every branch does nothing, so the dialog stays open after
                // the tap; dismissal happens only after a callback has run.
                if (listener != null) {
                    listener.onReport();
                    dialog.dismiss();
                }
                break;
            }
            case 1: {
                if (listener != null) {
                    listener.onDelete();
                    dialog.dismiss();
                }
                break;
            }
            case 2: {
                if (listener != null) {
                    listener.onEdit();
                    dialog.dismiss();
                }
                break;
            }
            default: {
                if (listener != null) {
                    listener.onShare();
                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
