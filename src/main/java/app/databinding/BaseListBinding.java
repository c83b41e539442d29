/*
 * Keeps two views of a toolbar-and-list layout, the empty-state icon and the RecyclerView, out of
 * the seven views its constructor receives.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract binding for a toolbar layout with a list.
 */
public abstract class BaseListBinding extends ViewDataBinding {
    public final ImageView emptyIcon;
    public final RecyclerView list;

    public BaseListBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout firstImage, ImageView emptyIcon, TextView emptyText,
            RecyclerView list, ProgressBar progress, Toolbar toolbar, RelativeLayout rel) {
        // The app bar, empty text, progress bar, toolbar and rel arguments are not stored, so a
        // subclass must hold on to them itself if it needs them.
        super(bindingComponent, root, localFieldCount);
        this.emptyIcon = emptyIcon;
        this.list = list;
    }
}
