package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of item_shop, the plain plan card of the shop carousel (app.shop.adapter.ShopItemAdapter).
 * MaterialCardBinding2 holds its views and variables under other names: the root card is
 * {@code parent}, title is the first text and rawPrice the second (its description).
 * DiscountCardBinding is the implementation the mapper creates for this layout.
 */
public abstract class ItemShopBinding extends MaterialCardBinding2 {

    @NonNull
    public final MaterialCardView parent;

    public ItemShopBinding(Object bindingComponent, @NonNull View root, int localFieldCount,
            MaterialCardView card, TextView text, MaterialCardView card3, TextView description,
            TextView title) {
        super(bindingComponent, root, localFieldCount, card, text, card3, description, title);
        this.parent = card3;
    }

    public void setRawPrice(@Nullable String rawPrice) {
        setDescription(rawPrice);
    }
}
