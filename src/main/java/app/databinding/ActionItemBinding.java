/*
 * Base binding for an item row that keeps final references to its container, icon, title, subtitle
 * and divider views, all handed in once through the constructor. It declares abstract setters for
 * selection, title and subtitle, each matched by a public field of the same type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActionItemBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public final ImageView icon;

    public final TextView titleView;

    public final TextView subtitleView;

    public final View divider;

    public ActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , ImageView icon
        , TextView titleView
        , TextView subtitleView
        , View divider
    ) {
        // The super call has to come first, and the view fields are final, so this constructor is
        // the only place they can be assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }

    public abstract void setSelected(Boolean Selected);

    public abstract void setTitle(String Title);

    public abstract void setSubtitle(String Subtitle);

    public Boolean mSelected;
    public String mTitle;
    public String mSubtitle;
}
