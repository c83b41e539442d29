/*
 * Builds a two-button confirmation dialog from the given title and button texts. Each button is
 * wired to a ConfirmButtonClickListener that reports the choice and dismisses the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import ir.norrenix.diet.R;

import java.util.Objects;

public class ConfirmDialog extends AppCompatDialog {
    public ConfirmDialog(Activity activity, ConfirmDialogListener listener, String title, String positiveText, String negativeText) {
        super(activity, 0);
        // The window is made transparent so only the inflated layout's own look shows;
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        View view = activity.getLayoutInflater().inflate(R.layout.dialog_layout, null);
        setContentView(view);

        TextView textView = view.findViewById(R.id.dialog_title);
        textView.setText(title);

        TextView itemPositive = view.findViewById(R.id.dialog_positive);
        TextView itemNegative = view.findViewById(R.id.dialog_negative);

        itemPositive.setText(positiveText);
        itemNegative.setText(negativeText);

        // Index 0 marks the positive button and 1 the negative one.
        itemPositive.setOnClickListener(new ConfirmButtonClickListener(this, listener, 0));
        itemNegative.setOnClickListener(new ConfirmButtonClickListener(this, listener, 1));
    }
}
