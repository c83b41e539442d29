/*
 * Abstract base for a layout with an icon, a text view and a divider inside a ConstraintLayout.
 * The constructor keeps four of the passed views in final fields, and subclasses implement
 * setLabel and setEnabled, which back the mLabel and mEnabled fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BooleanTextBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView iconImage;
    public String mLabel;
    public final TextView textView;
    public Boolean mEnabled;
    public final View divider;

    /**
     * Only the second ImageView argument becomes iconImage.
     */
    public BooleanTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView absentImageView, ConstraintLayout absentConstraintLayout, ImageView absentImageView2, TextView absentTextView, View absentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = absentConstraintLayout;
        this.iconImage = absentImageView2;
        this.textView = absentTextView;
        this.divider = absentView;
    }

    public abstract void setLabel(String label);

    public abstract void setEnabled(Boolean enabled);
}
