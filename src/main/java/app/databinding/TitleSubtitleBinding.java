/*
 * Abstract base for a row binding that holds a name view, a count view and their container, plus
 * title and subtitle strings that subclasses apply through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {

    public final RelativeLayout containerLayout;

    public final TextView countView;

    public final TextView nameView;

    // Not public: Kotlin's `binding.title = ...` then goes through the setters, which redraw the row.
    protected String subtitle;

    protected String title;

    public TitleSubtitleBinding(final Object bindingComponent, final View root,
                                final int localFieldCount, final TextView nameView,
                                final RelativeLayout containerLayout,
                                final TextView countView) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.containerLayout = containerLayout;
        this.countView = countView;
    }

    /**
     * The getters return the protected fields, not the text currently shown in nameView or
     * countView.
     */
    public String getSubtitle() { return subtitle; }
    public String getTitle() { return title; }
    public abstract void setSubtitle(final String subtitle);

    public abstract void setTitle(final String title);
}
