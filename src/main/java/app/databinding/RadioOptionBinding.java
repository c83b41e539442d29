/*
 * Abstract binding base for a radio option row. It keeps references to the radio button, the outer
 * and radio containers, and the title and subtitle texts. It also holds the checked, subtitle and
 * description values. The setters are abstract and left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RadioOptionBinding extends ViewDataBinding {
    public final RadioButton radioButton;
    public final LinearLayout container;
    public final RelativeLayout radioContainer;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * Nothing in this class assigns these value fields.
     */
    public Boolean mChecked;
    public String mSubtitle;
    public String mDescription;

    public RadioOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon
            , LinearLayout container
            , RelativeLayout radioContainer
            , RadioButton radioButton
            , TextView titleText
            , TextView subtitleText
    ) {
        // Each stored view reference is final, so it stays fixed once the binding is built.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.radioContainer = radioContainer;
        this.radioButton = radioButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setChecked(Boolean Checked);

    public abstract void setSubtitle(String Subtitle);

    public abstract void setDescription(String Description);
}
