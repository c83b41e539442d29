/*
 * Declares a binding base for a checkable row. It holds the row's checkbox, icon, badge text and
 * container, plus subtitle, title and checked values whose setters are left abstract for
 * subclasses to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding2 extends ViewDataBinding {

    public final android.widget.CheckBox checkBox;
    public final ImageView iconView;
    public final TextView badgeText;
    public final android.widget.RelativeLayout container;
    public String mSubtitle;
    public String mTitle;
    /**
     * A boxed Boolean, so it can hold null as well as true and false.
     */
    public Boolean mChecked;

    public CheckableItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , CheckBox checkBox
            , ImageView iconView
            , TextView badgeText
            , RelativeLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.iconView = iconView;
        this.badgeText = badgeText;
        this.container = container;
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);

    /**
     * Takes a boxed value, so callers may pass null.
     */
    public abstract void setChecked(Boolean checked);
}
