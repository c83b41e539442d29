/*
 * Declares an abstract binding base for a list layout with content, empty and loading sections. It
 * holds buttons, layouts, icons and a recycler view as final fields, and title, count, loading and
 * empty as public values. The setters are abstract, so a concrete subclass decides how each value
 * reaches these views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerStateBinding extends ViewDataBinding {

    public final Button primaryButton;

    public final LinearLayout contentLayout;

    public final LinearLayout emptyLayout;

    public final TextView titleView;

    public final LinearLayout loadingLayout;

    public final RelativeLayout rootLayout;

    public final RecyclerView recyclerView;

    public final Button actionButton;

    public final ImageView infoButton;

    public final ImageView editButton;

    public final ImageView moreButton;

    /**
     * The title, count and flags are boxed types. Each stays null unless assigned, so the Boolean
     * fields can be null as well as true or false.
     */
    public String title;

    public Integer count;

    public Boolean loading;

    public Boolean empty;

    public RecyclerStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button primaryButton, LinearLayout contentLayout, LinearLayout emptyLayout, TextView titleView, LinearLayout loadingLayout, RelativeLayout rootLayout, RecyclerView recyclerView, Button actionButton, TextView titleTextView2,
        ImageView infoButton, ImageView editButton, ImageView moreButton) {
        // Passes the binding component, root and local field count to ViewDataBinding before
        // storing the view references.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.titleView = titleView;
        this.loadingLayout = loadingLayout;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.infoButton = infoButton;
        this.editButton = editButton;
        this.moreButton = moreButton;
    }

    public abstract void setTitle(String title);

    public abstract void setCount(Integer count);

    public abstract void setLoading(Boolean loading);
    /**
     * There is no subtitle field here; the subclass's implementation decides what happens to this
     * value.
     */
    public abstract void setSubtitle(String subtitle);

    public abstract void setEmpty(Boolean empty);
}
