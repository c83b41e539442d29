/*
 * Declares the abstract binding for a selectable row: a root constraint layout containing a
 * container, title and subtitle text views and a radio button. Four nullable variables (subtitle,
 * label, title, checked) are set through abstract setters, which a concrete subclass implements to
 * write the values into those views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ChoiceItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView subtitleView;

    /**
     * The m-prefixed fields cache the last values given to the setters so the subclass's binding
     * pass can read them. Any of them may be null.
     */
    public String mSubtitle;

    public String mLabel;

    public String mTitle;

    public Boolean mChecked;

    /**
     * Arguments are matched by position. The title and subtitle arguments fill titleView and
     * subtitleView.
     */
    public ChoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView label, LinearLayout container, TextView title, RadioButton radioButton
            , ConstraintLayout rootLayout, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = title;
        this.radioButton = radioButton;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitle;
    }

    /**
     * Every setter is annotated nullable, so an implementation must accept null for each variable.
     */
    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setLabel(@Nullable String label);

    public abstract void setTitle(@Nullable String title);

    public abstract void setChecked(@Nullable Boolean checked);

}
