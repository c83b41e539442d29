/*
 * Base binding for a profile row that keeps a container and two text views; subclasses implement
 * the title and subtitle setters to push the strings into them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileFieldsBinding extends ViewDataBinding {

    public String title;
    public final RelativeLayout containerLayout;
    public final TextView messageView;
    public final TextView titleView;
    public String subtitle;

    /**
     * The arguments map by position, not name: title fills titleView, type the container,
     * direction the message view.
     */
    public ProfileFieldsBinding(Object container, View root, int index, ImageView view,
            TextView title,
            RelativeLayout type, TextView direction) {
        super(container, root, index);
        this.titleView = title;
        this.containerLayout = type;
        this.messageView = direction;
    }

    public abstract void setTitle(String title);
    public abstract void setSubtitle(String subtitle);

}
