/*
 * Abstract binding base for an image card: the constructor forwards the binding setup to
 * ViewDataBinding and stores four of its ten view arguments (thumbnail, icon, card and title) as
 * non-null fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    // views
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final CardView card;
    @NonNull
    public final TextView title;

    /**
     * The view arguments are positional, so subclasses must pass them in exactly this order;
     * several of them share a type, so a swap would still compile.
     */
    public ImageCardBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, ImageView thumbnail, ImageView image, ImageView icon, ImageView arrow, TextView badgeTitle, LinearLayout arrowContainer, CardView card, View spacer, TextView title, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail;
        this.icon = icon;
        this.card = card;
        this.title = title;
    }

}
