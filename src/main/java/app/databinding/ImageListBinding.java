/*
 * Keeps the image and RecyclerView of a list layout for subclasses. The constructor passes its
 * first three arguments to ViewDataBinding and drops the other four views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding extends ViewDataBinding {

    public final ImageView image;
    public final RecyclerView list;

    public ImageListBinding(Object obj,
                         View view,
                         int i,
                         ImageView image,
                         ImageView titleView,
                         RelativeLayout container,
                         RecyclerView list,
                         TextView text,
                         View line) {
        super(obj, view, i);
        this.image =image;
        this.list =list;
    }
}
