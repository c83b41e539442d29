/*
 * Builds a dialog on a transparent window with a report button and a share-profile button, both
 * wired to one LoadStateCallbacks through ActionClickListener. The report button shows the
 * caller's label, and the share-profile button is made visible only for two fixed labels.
 */
package app.actions;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import ir.norrenix.diet.R;

import java.util.Objects;

import app.diet.util.LoadStateCallbacks;

public class ActionsDialog extends AppCompatDialog {


    public ActionsDialog(Activity context,
                         LoadStateCallbacks confirmDialogListener,
                         String reportString) {
        super(context, 0);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        View view = context.getLayoutInflater().inflate(R.layout.dialog_actions, null);
        setContentView(view);

        TextView report = view.findViewById(R.id.report);
        TextView shareProfile = view.findViewById(R.id.share_profile);

        // Only these two exact labels reveal the second button; any other text leaves its
        // visibility as the layout sets it. A null reportString throws NullPointerException here.
        if (reportString.equals("بلاک کردن") || reportString.equals("آنبلاک کردن")) {
            shareProfile.setVisibility(View.VISIBLE);
        }
        report.setText(reportString);
        // Action 0 leads to onLoading and action 1 to onDone.
        report.setOnClickListener(new ActionClickListener(this, confirmDialogListener, 0));
        shareProfile.setOnClickListener(new ActionClickListener(this, confirmDialogListener, 1));
    }
}
