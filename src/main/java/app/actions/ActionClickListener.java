/*
 * Turns a tap on one of the actions dialog's two buttons into a call on the shared
 * LoadStateCallbacks, then closes the dialog. The action code fixed at construction picks which
 * callback method runs.
 */
package app.actions;

import android.view.View;

import app.diet.util.LoadStateCallbacks;

public final class ActionClickListener implements View.OnClickListener {

    /** 0 for the report button, any other value for the share-profile button. */
    public final int action;
    public final ActionsDialog dialog;
    public final LoadStateCallbacks callback;

    public ActionClickListener(ActionsDialog dialog, LoadStateCallbacks callback, int action) {
        this.action = action;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // With a null callback the tap does nothing at all, and the dialog stays open,
                // because dismiss is only reached inside this check.
                if (callback != null) {
                    callback.onLoading();
                    dialog.dismiss();
                }
                return;
            default:
                if (callback != null) {
                    callback.onDone();
                    dialog.dismiss();
                }
                return;
        }
    }
}
