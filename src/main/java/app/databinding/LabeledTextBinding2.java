/*
 * Abstract binding for a labeled text row that keeps the label text, container and value text
 * views. Its subtitle, title and highlighted variables are bound by a concrete subclass through
 * the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabeledTextBinding2 extends ViewDataBinding {

    public String mSubtitle;

    public String mTitle;

    /**
     * Boxed, so it may hold null as well as true or false.
     */
    public Boolean mHighlighted;

    public final TextView labelText;

    public final RelativeLayout container;

    public final TextView valueText;

    public LabeledTextBinding2(Object component, View view, int index,
            TextView labelText, RelativeLayout container, TextView valueText) {
        super(component, view, index);
        this.labelText = labelText;
        this.container = container;
        this.valueText = valueText;
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setHighlighted(Boolean highlighted);

    public abstract void setTitle(String title);
}
