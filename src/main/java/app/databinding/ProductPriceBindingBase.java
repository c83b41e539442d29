package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Base of three shop cards: item_shop_discount_b (DiscountPriceBinding3), item_shop_discount_e
 * (ProductPriceBinding) and shop_row_promotion (ShopPromotionBinding). The first two pass eight
 * views and an int, the third thirteen views, so there are two constructors; each leaves the
 * fields of the other layout null. The two discount cards read the same views under different
 * names, so those views are kept under both. Fields whose view type differs between layouts are
 * typed View, and readers cast to the type their layout supplied.
 */
public abstract class ProductPriceBindingBase extends ViewDataBinding {

    /** Values DiscountPriceBinding3 reads; no setter writes them, so they stay null. */
    @Nullable
    public String discount;
    @Nullable
    public String giftUrl;
    @Nullable
    public String price;
    @Nullable
    public String profitAmount;
    @Nullable
    public String title;

    /** Values ProductPriceBinding reads; no setter writes them either. */
    @Nullable
    public String mPrice;
    @Nullable
    public String mImagePath;
    @Nullable
    public String mMonthlyPeriod;
    @Nullable
    public String mDiscount;
    @Nullable
    public String mOldPrice;

    public final TextView profitText;
    public final TextView periodText;
    public final View giftImage;
    public final View icon;
    public final TextView discountText;
    public final View discountCard;
    public final View cardView;
    public final TextView priceText;
    public final TextView titleText;
    public final TextView oldPriceText;
    public final TextView percentText;
    public final View rootLayout;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final View monthText;
    public final TextView totalText;

    /**
     * item_shop_discount_b and _e. containerDiscount, containerPrice and the last int are accepted
     * but not kept.
     */
    public ProductPriceBindingBase(Object bindingComponent, View root, int localFieldCount,
            LinearLayout containerDiscount, LinearLayout containerPrice, TextView profitText,
            ImageView giftImage, TextView discountText, MaterialCardView discountCard,
            TextView priceText, TextView titleText, int variant) {
        super(bindingComponent, root, localFieldCount);
        this.profitText = profitText;
        this.periodText = profitText;
        this.giftImage = giftImage;
        this.icon = giftImage;
        this.discountText = discountText;
        this.discountCard = discountCard;
        this.cardView = discountCard;
        this.priceText = priceText;
        this.titleText = titleText;
        this.oldPriceText = titleText;
        this.percentText = null;
        this.rootLayout = null;
        this.subtitleText = null;
        this.descriptionText = null;
        this.monthText = null;
        this.totalText = null;
    }

    /**
     * shop_row_promotion. The image views, daysLeftLayout, detail and shopButton are accepted but
     * not kept. monthText is a CustomTextView.
     */
    public ProductPriceBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView percentText, ConstraintLayout rootLayout, AppCompatImageView dayLeftIcon,
            TextView titleText, LinearLayout daysLeftLayout, ConstraintLayout detail,
            TextView subtitleText, TextView descriptionText, View monthText,
            AppCompatImageView promotionImage, TextView priceText, AppCompatButton shopButton,
            TextView totalText) {
        super(bindingComponent, root, localFieldCount);
        this.percentText = percentText;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.monthText = monthText;
        this.priceText = priceText;
        this.totalText = totalText;
        this.profitText = null;
        this.periodText = null;
        this.giftImage = null;
        this.icon = null;
        this.discountText = null;
        this.discountCard = null;
        this.cardView = null;
        this.oldPriceText = null;
    }
}
