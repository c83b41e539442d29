/*
 * Base binding for a card item that keeps final references to its icon, count, label and card
 * views. It declares abstract setters for icon resource, label, color, hint and count, each paired
 * with a public field of the same type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final TextView countView;

    public final TextView labelView;

    public final CardView cardView;

    public CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView mboundView1
        , ImageView iconView
        , TextView countView
        , TextView labelView
        , CardView cardView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.countView = countView;
        this.labelView = labelView;
        this.cardView = cardView;
    }

    public abstract void setIconRes(Integer IconRes);

    public abstract void setLabel(String Label);

    public abstract void setColor(Integer Color);

    public abstract void setHint(String Hint);

    public abstract void setCount(Integer Count);

    /**
     * These are boxed types, so each field stays null until a value is set.
     */
    public Integer mIconRes;
    public Integer mColor;
    public String mLabel;
    public String mHint;
    public Integer mCount;
}
