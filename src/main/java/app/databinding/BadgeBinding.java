/*
 * Abstract binding for a badge layout that holds a container and a text view. Badge level and
 * count variables are applied by subclasses through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BadgeBinding extends ViewDataBinding {

    /**
     * Public and mutable, unlike the final view fields, and null until a value is assigned.
     */
    public Integer mBadgeLevel;

    public Integer mBadgeCount;

    public final RelativeLayout container;

    public final TextView badgeText;

    public BadgeBinding(Object component, View view, int index, RelativeLayout container,
            TextView badgeText) {
        super(component, view, index);
        this.container = container;
        this.badgeText = badgeText;
    }

    public abstract void setBadgeLevel(Integer badgeLevel);

    public abstract void setBadgeCount(Integer badgeCount);
}
