/*
 * Keeps a title TextView and a RecyclerView for subclasses, plus a text value that subclasses
 * apply through setText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TextRecyclerBinding extends ViewDataBinding {

    public final TextView titleView;
    public final RecyclerView list;
    // Not public: Kotlin's `binding.text = ...` then goes through the setter, which redraws the row.
    protected String text;

    public TextRecyclerBinding(Object obj, View view, int i, TextView titleView, RecyclerView list) {
        super(obj, view, i);
        this.titleView = titleView;
        this.list = list;
    }

    /**
     * Returns the stored text as is, which is null until a subclass assigns it.
     */
    public String getText() { return text; }
    public abstract void setText(String str);
}
