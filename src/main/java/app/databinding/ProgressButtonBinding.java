/*
 * Declares the abstract data-binding base for a progress-button layout. It holds the icon, label
 * and CircularProgressButton views, plus a progressState value that a subclass sets through
 * setProgressState.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public abstract class ProgressButtonBinding extends ViewDataBinding {

    // FIELDS
    public final ImageView iconView;
    public final TextView labelView;
    public final CircularProgressButton actionButton;


    /**
     * Boxed, so it can hold null as well as a state number.
     */
    public Integer progressState;


    /**
     * Of the view arguments, only iconView, labelView and actionButton are kept as fields.
     */
    public ProgressButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconView,
            TextView labelView,
            LottieAnimationView resultLabel2,
            RelativeLayout progressContainer,
            View view,
            CircularProgressButton actionButton,
            TextView statusText)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
        this.actionButton = actionButton;
    }



    public abstract void setProgressState( Integer progressState);




}
