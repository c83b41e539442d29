/*
 * Abstract data-binding holder for a progress card layout, exposing the outer card, title and
 * subtitle, a divider, an inner card holding a square progress bar, and percentage and label
 * texts.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import ch.halcyon.squareprogressbar.SquareProgressBar;

import com.google.android.material.card.MaterialCardView;

public abstract class ProgressCardBinding extends ViewDataBinding {
    public final MaterialCardView cardMain;
    public final RelativeLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View divider;
    public final CardView cardProgress;
    public final SquareProgressBar progressBar;
    public final TextView percentText;
    public final TextView labelText;

    /**
     * Arguments are positional: cardMain comes from the second MaterialCardView and rootLayout
     * from the first RelativeLayout, so swapping same-typed arguments would compile but bind the
     * wrong views.
     */
    public ProgressCardBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView materialCardView, MaterialCardView cardMain2, RelativeLayout rootLayout2, TextView titleText2, TextView subtitleText2, RelativeLayout relativeLayout, View divider2, CardView cardProgress2, SquareProgressBar progressBar2, TextView percentText2, TextView labelText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardMain = cardMain2;
        this.rootLayout = rootLayout2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
        this.divider = divider2;
        this.cardProgress = cardProgress2;
        this.progressBar = progressBar2;
        this.percentText = percentText2;
        this.labelText = labelText2;
    }
}
