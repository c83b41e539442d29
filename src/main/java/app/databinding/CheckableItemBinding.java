/*
 * Abstract binding for a checkable row: it exposes the row container, its radio button and its
 * title, plus fields that back the label and checked variables.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class CheckableItemBinding extends ViewDataBinding {

    // views
    public final RelativeLayout container;
    public final RadioButton radio;
    public final TextView title;
    // variables
    public String mLabel;
    public Boolean mChecked;

    public CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout container
        , android.widget.RadioButton radio
        , android.widget.TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.radio = radio;
        this.title = title;
    }
    // A concrete subclass implements these setters; the values are boxed, so null is a possible
    // label or checked state.
    public abstract void setLabel(String Label);
    public abstract void setChecked(Boolean Checked);
}
