/*
 * Abstract binding for an info card with title, subtitle, value, price and action text views plus
 * an icon and a card view. Six string fields hold variable values, and subclasses must supply the
 * setters for them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class NuxTextBinding extends ViewDataBinding {

    /**
     * Plain public fields with no change tracking; assigning them directly bypasses whatever the
     * abstract setters do.
     */
    public String price;
    public String hint;
    public String description;
    public String label;
    public String subtitle;
    public String caption;
    public final androidx.cardview.widget.CardView cardView;
    public final TextView actionView;
    public final ImageView iconImage;
    public final TextView priceView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    /**
     * infoLayout is accepted but not stored.
     */
    public NuxTextBinding(Object _bindingComponent, View _root,
                             int _localFieldCount, LinearLayout infoLayout,
                             TextView titleView, ImageView iconImage, CardView cardView,
                             TextView subtitleView, TextView valueView, TextView priceView, TextView actionView
                             ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconImage = iconImage;
        this.cardView = cardView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.priceView = priceView;
        this.actionView = actionView;
    }


    /**
     * Each setter is left to a subclass; nothing in this class reads the string fields.
     */
    public abstract void setPrice(String Price);

    public abstract void setHint(String Hint);

    public abstract void setDescription(String Description);

    public abstract void setLabel(String Label);

    public abstract void setSubtitle(String Subtitle);

    public abstract void setCaption(String Caption);
}
