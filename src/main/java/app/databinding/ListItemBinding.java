/*
 * Holds a title TextView plus two other views for list-item layouts whose first and subtitle views
 * differ in type. Each constructor passes the binding arguments to ViewDataBinding and stores the
 * three views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBinding extends ViewDataBinding {
    /**
     * Typed Object because the constructors store a View, LinearLayout, ConstraintLayout or
     * ImageView here; callers must cast it back to the type their constructor supplied.
     */
    public final Object firstView;
    public final TextView titleView;
    /**
     * Also typed Object: it holds a TextView, RecyclerView or RelativeLayout, depending on the
     * constructor used.
     */
    public final Object subtitleView;

    public ListItemBinding(Object bindingComponent, View root, int localFieldCount, View firstView2, TextView titleView2, TextView subtitleView2) {
        super(bindingComponent, root, localFieldCount);
        this.firstView = firstView2;
        this.titleView = titleView2;
        this.subtitleView = subtitleView2;
    }

    /**
     * The overloads are told apart by parameter types, which is why the argument order differs;
     * here the title comes first.
     */
    public ListItemBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView2, LinearLayout firstView2, TextView subtitleView2) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView2;
        this.firstView = firstView2;
        this.subtitleView = subtitleView2;
    }

    public ListItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout firstView2, RecyclerView subtitleView2, TextView titleView2) {
        super(bindingComponent, root, localFieldCount);
        this.firstView = firstView2;
        this.subtitleView = subtitleView2;
        this.titleView = titleView2;
    }

    public ListItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView firstView2, RelativeLayout subtitleView2, TextView titleView2) {
        super(bindingComponent, root, localFieldCount);
        this.firstView = firstView2;
        this.subtitleView = subtitleView2;
        this.titleView = titleView2;
    }
}
