/*
 * Shows a rating dialog whose submit button and close icon pass the dialog and the RatingListener
 * to click listeners from other packages; the submit listener also receives the RatingBar.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatDialog;

import ir.norrenix.diet.R;

import app.ui.faq.ItemClickListener;
import app.blog.reply.ActionClickListener;

import java.util.Objects;

public class RateDialog extends AppCompatDialog {
    public static final int defaultValue = 0;

    public RateDialog(Activity activity, RatingListener listener){
        super(activity, 0);
        // A transparent window background leaves the inflated dialog_rate layout as the visible
        // surface; requireNonNull throws if no window exists.
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_rate, null);
        setContentView(view);
        ImageView itemClose = view.findViewById(R.id.close);
        Button submitButton = view.findViewById(R.id.submit);
        RatingBar ratingBar = view.findViewById(R.id.ratingBar);
        submitButton.setOnClickListener(new ItemClickListener(this, listener, ratingBar));
        itemClose.setOnClickListener(new ActionClickListener(this, listener));
    }
}
