/*
 * Declares a binding base for a labeled row that holds its container, a title view and a subtitle
 * view. Subtitle, title and checked values are set through abstract setters that subclasses
 * implement.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabeledTextBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final TextView titleView;
    public final TextView subtitleView;
    public String mSubtitle;
    public String mTitle;
    /**
     * A boxed Boolean, so it can hold null as well as true and false.
     */
    public Boolean mChecked;

    public LabeledTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout container
            , TextView titleView
            , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);

    public abstract void setChecked(Boolean checked);
}
