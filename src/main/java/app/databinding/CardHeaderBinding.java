/*
 * Holds references to a card header's root card and its title, subtitle and price text views, for
 * a subclass that inflates and binds that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class CardHeaderBinding extends ViewDataBinding {

    // views
    public final MaterialCardView cardView;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView titleText;

    public CardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout cardAction
        , android.widget.TextView titleText
        , com.google.android.material.card.MaterialCardView cardView
        , android.widget.TextView subtitleText
        , android.widget.TextView priceText
        , int variant
        ) {
        // The base constructor receives the binding component, the root view and the number of
        // observed local fields before the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.titleText = titleText;
    }
}
