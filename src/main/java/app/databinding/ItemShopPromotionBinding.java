package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

/**
 * Binding of item_shop_promotion, the promoted plan card of the shop carousel
 * (app.shop.adapter.ShopItemAdapter). NuxTextBinding holds its views and variables under other
 * names; this class gives them the names the adapter uses. DiscountItemBinding is the
 * implementation the mapper creates for this layout.
 */
public abstract class ItemShopPromotionBinding extends NuxTextBinding {

    /** The root card. */
    @NonNull
    public final CardView parent;

    public ItemShopPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout infoLayout, TextView titleView, ImageView iconImage, CardView cardView,
            TextView subtitleView, TextView valueView, TextView priceView, TextView actionView) {
        super(_bindingComponent, _root, _localFieldCount, infoLayout, titleView, iconImage,
                cardView, subtitleView, valueView, priceView, actionView);
        this.parent = cardView;
    }

    public void setTitle(@Nullable String title) {
        setLabel(title);
    }

    public void setIcon(@Nullable String icon) {
        setHint(icon);
    }

    public void setDiscount(@Nullable String discount) {
        setSubtitle(discount);
    }

    public void setDiscountedPrice(@Nullable String discountedPrice) {
        setDescription(discountedPrice);
    }

    public void setPromotionTitle(@Nullable String promotionTitle) {
        setCaption(promotionTitle);
    }

    public void setRemainingDays(@Nullable String remainingDays) {
        setPrice(remainingDays);
    }
}
