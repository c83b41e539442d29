/*
 * Abstract base for a row binding that holds an icon, a container and a label, plus a title and a
 * visibility flag that subclasses bind through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitledItemBinding extends ViewDataBinding {
    // Not public: Kotlin's `binding.title = ...` then goes through the setters, which redraw the row.
    protected String title;
    /**
     * Protected for the same reason as title, so that writes go through setVisible.
     */
    protected Boolean visible;
    public final ImageView icon;
    public final RelativeLayout container;
    public final TextView label;

    public TitledItemBinding(Object bindingComponent, View root, int localFieldCount,
                             ImageView imageView, ImageView icon, RelativeLayout container, TextView label) {
        // localFieldCount is the number of observable values the subclass will register.
        super(bindingComponent, root, localFieldCount);

        this.icon = icon;
        this.container = container;
        this.label = label;
    }

    public String getTitle() { return title; }
    public Boolean getVisible() { return visible; }
    public abstract void setTitle(String title);
    public abstract void setVisible(Boolean visible);


}
