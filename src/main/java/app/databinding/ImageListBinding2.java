/*
 * Abstract binding base for a layout with an icon and a recycler list. It exposes those two views
 * as public final fields and a static flag fixed at 0 by a static initializer.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding2 extends ViewDataBinding {

    /**
     * Set to 0 by the static initializer below and unchangeable afterwards, since it is final.
     */
    public static final int defaultFlag;

    public final ImageView icon;
    public final RecyclerView recyclerView;

    static {
        defaultFlag = 0;
    }

    public ImageListBinding2(
            Object bindingComponent,
            View root,
            int localFieldCount,
            final ImageView icon,
            ImageView placeHolderIconImage,
            TextView title,
            RecyclerView recyclerView,
            ConstraintLayout container,
            View carouselSlugView,
            TextView carouselSlugTitle) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.recyclerView = recyclerView;
    }
}
