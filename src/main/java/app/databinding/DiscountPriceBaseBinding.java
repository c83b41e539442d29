package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the two promotion price cards, item_shop_promotion_e (DiscountPriceBinding) and
 * item_shop_promotion_b (ProductPriceBindingImpl). Both pass the same views in the same order but
 * read them under different names, so each view is kept under both names: monthlyText and
 * profitText, giftImage and giftIcon, card and cardView, valueText and oldPriceText, labelText and
 * priceText. containerDiscount, containerPrice and the last int are accepted but not kept.
 */
public abstract class DiscountPriceBaseBinding extends ViewDataBinding {

    public final TextView monthlyText;
    public final TextView profitText;
    public final ImageView giftImage;
    public final ImageView giftIcon;
    public final TextView discountText;
    public final CardView card;
    public final CardView cardView;
    public final TextView valueText;
    public final TextView oldPriceText;
    public final TextView labelText;
    public final TextView priceText;

    public DiscountPriceBaseBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout containerDiscount, LinearLayout containerPrice, TextView monthlyText,
            ImageView giftImage, TextView discountText, CardView card, TextView valueText,
            TextView labelText, int variant) {
        super(bindingComponent, root, localFieldCount);
        this.monthlyText = monthlyText;
        this.profitText = monthlyText;
        this.giftImage = giftImage;
        this.giftIcon = giftImage;
        this.discountText = discountText;
        this.card = card;
        this.cardView = card;
        this.valueText = valueText;
        this.oldPriceText = valueText;
        this.labelText = labelText;
        this.priceText = labelText;
    }
}
