package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of kitchen_list_item: a selectable row with a radio button, a title, a description
 * and an icon, bound from enabled, selected, label, subtitle and hint. The expire text and the
 * editUnit image are accepted but not kept.
 */
public abstract class EditUnitBindingBase extends ViewDataBinding {

    public final ImageView icon;
    public final TextView titleText;
    public final LinearLayout container;
    public final TextView descriptionText;
    public final RadioButton radioButton;
    public final ConstraintLayout rootLayout;

    @Nullable
    public Boolean mEnabled;
    @Nullable
    public Boolean mSelected;
    @Nullable
    public String mSubtitle;
    @Nullable
    public String mHint;
    @Nullable
    public String mLabel;

    public EditUnitBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView icon, TextView titleText, ImageView editUnit, TextView expire,
            LinearLayout container, TextView descriptionText, RadioButton radioButton,
            ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.container = container;
        this.descriptionText = descriptionText;
        this.radioButton = radioButton;
        this.rootLayout = rootLayout;
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setHint(@Nullable String hint);

    public abstract void setLabel(@Nullable String label);
}
