/*
 * Abstract data-binding base for a clickable list item. It holds the title text, the close and
 * edit icons, the container and the actions row as public final view fields. The item id and
 * separate delete and edit click listeners are public variables, and a concrete subclass must
 * supply the three abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableItemBinding extends ViewDataBinding {
    public final ImageView closeIcon;
    public final ImageView editImage;
    public final TextView titleText;
    public final ConstraintLayout container;
    public final LinearLayout actionsLayout;

    /* Variables */
    public Long itemId;
    public View.OnClickListener deleteClickListener;
    public View.OnClickListener editClickListener;


    /**
     * Passes the binding component, root view and observable slot count to ViewDataBinding, then
     * stores the view references this class exposes.
     */
    public ClickableItemBinding(

            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            final ImageView closeIcon,
            ImageView editImage,
            TextView titleText,
            ConstraintLayout container,
            ImageView saveImage,
            LinearLayout actionsLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.editImage = editImage;
        this.titleText = titleText;
        this.container = container;
        this.actionsLayout = actionsLayout;
    }

    public abstract void setItemId(Long itemId);

    public abstract void setDeleteClickListener(View.OnClickListener clickListener);
    public abstract void setEditClickListener(View.OnClickListener clickListener);
}
