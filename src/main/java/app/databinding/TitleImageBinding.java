/*
 * View binding for a layout with two image cards and two title views under a LinearLayout root.
 * bind checks each required child in turn and keeps only the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import ir.norrenix.diet.R;

public final class TitleImageBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Only the root layout is stored; the cards and titles are only checked for presence.
     */
    public TitleImageBinding(@NonNull LinearLayout linearLayout, @NonNull CardView cardView, @NonNull CardView cardView2, @NonNull View view, @NonNull View view2) {
        this.rootLayout = linearLayout;
    }

    @NonNull
    public static TitleImageBinding bind(@NonNull View view) {
        // i holds the ID currently being looked up, so the exception below names the first missing
        // child; e.g. if both cards exist but title_1 is absent, i is title_1 when the checks fall
        // through.
        int i = R.id.containerImage_1;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.containerImage_1);
        if (cardView != null) {
            i = R.id.containerImage_2;
            CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, R.id.containerImage_2);
            if (cardView2 != null) {
                i = R.id.title_1;
                View title1 = ViewBindings.findChildViewById(view, R.id.title_1);
                if (title1 != null) {
                    i = R.id.title_2;
                    View title2 = ViewBindings.findChildViewById(view, R.id.title_2);
                    if (title2 != null) {
                        // The root must be a LinearLayout, or this cast fails.
                        return new TitleImageBinding((LinearLayout) view, cardView, cardView2, title1, title2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
