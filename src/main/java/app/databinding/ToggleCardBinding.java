/*
 * Base binding for a toggle card that keeps final references to the card and its label, and
 * declares an abstract setChecked with a public Boolean mChecked beside it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleCardBinding extends ViewDataBinding {

    public final CardView card;

    public final TextView label;

    public ToggleCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , TextView hint
        , ImageView secondImageView
        , CardView card
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.label = label;
    }

    public abstract void setChecked(Boolean Checked);

    /**
     * Boxed, so it stays null until a value is set.
     */
    public Boolean mChecked;
}
