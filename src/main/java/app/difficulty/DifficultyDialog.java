/*
 * Shows a one-button dialog on a transparent window whose message, alignment and button label come
 * from the caller; a tap hands this dialog and the ConfirmDialogListener to RowClickListener.
 */
package app.difficulty;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.dialog.ConfirmDialogListener;
import app.ui.listeners2.RowClickListener;

import androidx.appcompat.app.AppCompatDialog;

import ir.norrenix.diet.R;

import java.util.Objects;

public class DifficultyDialog extends AppCompatDialog {

    /**
     * Passed as the theme id; 0 makes AppCompatDialog take the dialog theme from the context's
     * theme.
     */
    public static final int DEFAULT_THEME = 0;

    public DifficultyDialog(Activity context,
                            ConfirmDialogListener confirmDialogListener,
                            String message,
                            String positiveBtnMessage,
                            int messageGravity) {
        super(context,DEFAULT_THEME);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        View view = context.getLayoutInflater().inflate(R.layout.dialog_difficulty, null);
        setContentView(view);

        TextView messageTv = view.findViewById(R.id.message);
        // messageGravity takes android.view.Gravity flags, such as Gravity.CENTER, to align the
        // text inside the view.
        messageTv.setGravity(messageGravity);
        messageTv.setText(message);

        TextView positiveBtn = view.findViewById(R.id.positiveBtn);
        positiveBtn.setText(positiveBtnMessage);
        positiveBtn.setOnClickListener(new RowClickListener(this, confirmDialogListener));
    }
}
