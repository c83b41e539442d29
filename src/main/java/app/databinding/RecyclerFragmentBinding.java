/*
 * Base binding for a list screen that keeps final references to its container, RecyclerView,
 * empty-state text and header text. It declares abstract setters for a count and a title, each
 * matched by a public field of the same type.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerFragmentBinding extends ViewDataBinding {

    public final RelativeLayout container;

    public final RecyclerView recyclerView;

    public final TextView emptyText;

    public final TextView headerText;

    public RecyclerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container
        , RecyclerView recyclerView
        , RelativeLayout relativeLayout
        , TextView emptyText
        , TextView headerText
    ) {
        // The super call has to come first, and the final view fields can only be assigned inside
        // this constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.headerText = headerText;
    }

    public abstract void setCount(Integer Count);

    public abstract void setTitle(String Title);

    public Integer mCount;
    public String mTitle;
}
