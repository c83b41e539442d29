/*
 * Declares the abstract data-binding base for a toolbar layout, keeping its container and title
 * view. titleRes and iconRes hold Integer values that a subclass sets through setTitleRes and
 * setIconRes.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarIconBinding extends ViewDataBinding {

    // FIELDS
    public final RelativeLayout container;
    public final TextView titleView;


    /**
     * Boxed Integers, so they can be null until set.
     */
    public Integer titleRes;
    public Integer iconRes;



    public ToolbarIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout container,
            TextView titleView)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = titleView;
    }



    public abstract void setTitleRes( Integer titleRes);




    public abstract void setIconRes( Integer iconRes);


}
