/*
 * Abstract binding for a card list item that keeps only its ConstraintLayout container as a field;
 * the image, title and divider arguments are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public ItemCardBinding(Object component, View view, int index, ImageView image,
            ConstraintLayout container, TextView title,
            View divider) {
        super(component, view, index);
        this.container = container;
    }
}
