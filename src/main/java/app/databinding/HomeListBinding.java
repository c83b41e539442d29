/*
 * Abstract binding for a list screen: it exposes a RecyclerView, its surrounding container and an
 * empty-state text view, with a title variable left for a subclass to set.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class HomeListBinding extends ViewDataBinding {

    // views
    public final RecyclerView list;
    public final RelativeLayout container;
    public final TextView emptyText;
    // variables
    public String mTitle;

    public HomeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout container
        , androidx.recyclerview.widget.RecyclerView list
        , android.widget.RelativeLayout emptyView
        , android.widget.TextView emptyText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.container = container;
        this.emptyText = emptyText;
    }
    // A subclass implements this setter; the title is stored as a String and may be null.
    public abstract void setTitle(String Title);
}
