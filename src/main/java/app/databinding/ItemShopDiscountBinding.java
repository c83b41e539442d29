package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of item_shop_discount, the discounted plan card of the shop carousel
 * (app.shop.adapter.ShopItemAdapter). RecipeCardBaseBinding holds its views and variables under
 * other names; this class gives them the names the adapter uses. DiscountCardBindingImpl is the
 * implementation the mapper creates for this layout.
 */
public abstract class ItemShopDiscountBinding extends RecipeCardBaseBinding {

    /** The root card. */
    @NonNull
    public final MaterialCardView parent;

    /** The raw price ("%s تومان"), shown only when a discount code applies. */
    @NonNull
    public final TextView rawPriceText;

    public ItemShopDiscountBinding(Object component, View view, int index, LinearLayout container,
            TextView nameText, TextView caloriesText, ImageView thumbnailImage,
            TextView servingsText, MaterialCardView card, TextView timeText,
            TextView descriptionText) {
        super(component, view, index, container, nameText, caloriesText, thumbnailImage,
                servingsText, card, timeText, descriptionText);
        this.parent = card;
        this.rawPriceText = caloriesText;
    }

    public void setTitle(@Nullable String title) {
        setServings(title);
    }

    public void setRawPrice(@Nullable String rawPrice) {
        setName(rawPrice);
    }

    public void setHasDiscountCode(@Nullable Boolean hasDiscountCode) {
        setBookmarked(hasDiscountCode);
    }

    public void setDiscount(@Nullable String discount) {
        setTime(discount);
    }

    public void setIcon(@Nullable String icon) {
        setDescription(icon);
    }

    public void setDiscountedPrice(@Nullable String discountedPrice) {
        setThumbnailUrl(discountedPrice);
    }

    public void setProfit(@Nullable String profit) {
        setCalories(profit);
    }
}
