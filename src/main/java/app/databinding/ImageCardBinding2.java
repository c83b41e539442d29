/*
 * Abstract binding for an image card. It holds the container and image views and a nullable title
 * variable, and subclasses supply setTitle and the binding logic. The constructor also receives a
 * FrameLayout and a plain View but keeps only the container and the image.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBinding2 extends ViewDataBinding {

    // variables
    @Nullable
    public String title;
    // views
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView image;

    public ImageCardBinding2(Object bindingComponent, @NonNull View root, int localFieldCount
        , ConstraintLayout container, FrameLayout container2, ImageView image, View view) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.image = image;
    }

    public abstract void setTitle(@Nullable String title);
}
