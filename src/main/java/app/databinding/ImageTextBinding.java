/*
 * Abstract base for an expandable row binding: it holds the row's views together with the bindable
 * expanded and label values. The implementing subclass supplies the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @Bindable
    public Boolean expanded;
    @Bindable
    public String label;

    /**
     * The first ImageView becomes iconView and the second becomes arrowView; argument order
     * differs from field order, so swapping arguments would mix the two up.
     */
    public ImageTextBinding(Object obj, View view, int i, ImageView imageView, ConstraintLayout constraintLayout, ImageView imageView2, TextView textView, View view2) {
        super(obj, view, i);
        this.iconView = imageView;
        this.container = constraintLayout;
        this.arrowView = imageView2;
        this.titleView = textView;
        this.divider = view2;
    }

    public abstract void setExpanded(@Nullable Boolean expanded);

    public abstract void setLabel(@Nullable String label);
}
