/*
 * Builds a message dialog with an optional title and positive and negative buttons. It shares
 * ConfirmDialogListener with ConfirmDialog but is wired through CustomDialogClickListener, which
 * reports the choice and dismisses.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import ir.dorravo.R;

import java.util.Objects;

public class CustomDialog extends AppCompatDialog {
    public CustomDialog(Activity activity, ConfirmDialogListener listener,
                        String title, String message,
                        String positiveText, String negativeText) {
        super(activity, 0);
        // A transparent window background lets the inflated layout supply the visible frame;
        // requireNonNull throws if there is no window.
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        View view = activity.getLayoutInflater().inflate(R.layout.custom_dialog, null);
        setContentView(view);

        TextView titleView = view.findViewById(R.id.title);
        TextView messageView = view.findViewById(ir.norrenix.diet.R.id.message);
        // Only an exact empty string hides the title; a null title leaves the view visible, and
        // the text is set either way.
        if ("".equals(title)) {
            titleView.setVisibility(View.GONE);
        }
        titleView.setText(title);
        messageView.setText(message);

        TextView itemPositive = view.findViewById(ir.norrenix.diet.R.id.positiveBtn);
        TextView itemNegative = view.findViewById(ir.norrenix.diet.R.id.negativeBtn);

        itemPositive.setText(positiveText);
        itemNegative.setText(negativeText);

        itemPositive.setOnClickListener(new CustomDialogClickListener(this, listener, 0));
        itemNegative.setOnClickListener(new CustomDialogClickListener(this, listener, 1));
    }
}
