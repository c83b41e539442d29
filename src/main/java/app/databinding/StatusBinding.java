/*
 * Base binding for a status row: the constructor keeps two icons, two text views and a container,
 * and subclasses implement the label and badge count setters to show those values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatusBinding extends ViewDataBinding {

    public String label;

    public final ImageView iconView;
    public final TextView titleView;
    public final ImageView actionIconView;
    public final TextView actionView;
    public final RelativeLayout containerLayout;
    public Integer badgeCount;

    /**
     * Arguments map by position, not name: itemDescription is the icon, tabImage the title,
     * mainFrame the action icon, appTitle the action text and toolbar the container.
     */
    public StatusBinding(Object container, View root, int index, ImageView itemDescription,
            TextView tabImage,
            ImageView mainFrame, TextView appTitle, RelativeLayout toolbar,
            TextView tabs, View view) {
        super(container, root, index);
        this.iconView = itemDescription;
        this.titleView = tabImage;
        this.actionIconView = mainFrame;
        this.actionView = appTitle;
        this.containerLayout = toolbar;
    }

    public abstract void setLabel(String label);
    public abstract void setBadgeCount(Integer badgeCount);
}
