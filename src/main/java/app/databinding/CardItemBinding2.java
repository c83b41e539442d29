/*
 * Stores references to a card's views for data binding; it declares no variables and no abstract
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardItemBinding2 extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final ImageView iconImage;
    public final TextView actionText;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * Parameter names differ from the fields they fill: root becomes cardView, actionIcon becomes
     * iconImage, versionTitle becomes actionText, aboutVersion becomes subtitleText and aboutTitle
     * becomes titleText. The two LinearLayouts are not kept, and callers must pass views in
     * exactly this order.
     */
    public CardItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout clickContainer
        , LinearLayout aboutContainer
        , TextView aboutTitle
        , ImageView actionIcon
        , MaterialCardView root
        , TextView aboutVersion
        , TextView versionTitle
        ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.cardView = root;
        this.iconImage = actionIcon;
        this.actionText = versionTitle;
        this.subtitleText = aboutVersion;
        this.titleText = aboutTitle;
    }
}
