/*
 * Abstract binding for a two-text label layout, exposing the primary and secondary text views and
 * fields for a label and a count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class CountLabelBinding extends ViewDataBinding {

    // views
    public final TextView primaryText;
    public final TextView secondaryText;
    // variables
    public String mLabel;
    public Integer mCount;

    public CountLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView primaryText
        , androidx.constraintlayout.widget.ConstraintLayout tag
        , android.widget.TextView secondaryText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
    // Count is an Integer rather than an int, so null can be passed.
    public abstract void setLabel(String Label);
    public abstract void setCount(Integer Count);
}
