/*
 * Abstract binding for a selectable item. It keeps its icon and root layout plus four bindable
 * values: title, subtitle, hint and a Boolean selected flag. Each value has an abstract setter
 * that a concrete binding implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSelectionBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final LinearLayout rootLayout;

    public String title;
    public String subtitle;
    public String hint;
    public Boolean selected;

    public ItemSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , LinearLayout rootContainerView
        ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        // The root container parameter is stored under the name rootLayout.
        this.rootLayout = rootContainerView;
    }

    public abstract void setSelected(Boolean selected);

    public abstract void setHint(String hint);

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);
}
