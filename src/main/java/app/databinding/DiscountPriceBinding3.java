/*
 * Binds a price card's title, price, discount, profit text and gift image from values held in the
 * base class. Only the views whose dirty bits are set get rebound. The constructor locates views
 * through mapBindings, clears their tags and calls invalidateAll, which sets bit 64 and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and applies each value
 * whose own bit, or bit 64, is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;

public class DiscountPriceBinding3 extends ProductPriceBindingBase {
    /**
     * Maps two view ids to fixed slots 6 and 7 of the eight-slot array built by mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        sViewsWithIds2.put(R.id.containerDiscount, 6);
        sViewsWithIds.put(R.id.containerPrice, 7);
    }

    public DiscountPriceBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DiscountPriceBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[6], (LinearLayout) bindings[7], (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[5], (MaterialCardView) bindings[0], (TextView) bindings[4], (TextView) bindings[2], 0);
        // Clears each bound view's tag once mapBindings has located it.
        this.profitText.setTag(null);
        ((ImageView) this.giftImage).setTag(null);
        this.discountText.setTag(null);
        ((MaterialCardView) this.discountCard).setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the root view lead back to
        // this binding object.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 overlaps every mask in executeBindings (65, 66, 68, 72, 80, 96), so a full
            // invalidation rebinds all six views.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        // Flags are copied and cleared under the same lock invalidateAll uses, so a bit set while
        // binding runs is kept for the next pass.
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String profitAmount = (String) this.profitAmount;
        String price = (String) this.price;
        String giftUrl = (String) this.giftUrl;
        String discount = (String) this.discount;
        String title = (String) this.title;
        String discountString = null;
        int discountVisibility = 0;
        // The profit text is formatted from R.string.profitAmount with profitAmount as its
        // argument only when bit 1 or 64 is set; otherwise it stays null and is not applied.
        String profitString = (dirtyFlagsLocal & 65) != 0 ? this.profitText.getResources().getString(R.string.profitAmount, profitAmount) : null;
        long visibilityDirty = dirtyFlagsLocal & 66;
        if (visibilityDirty != 0) {
            // the binding expression is a null constant, so this is always false
            boolean visible = ViewDataBinding.safeUnbox((Boolean) null);
            if (visibilityDirty != 0) {
                dirtyFlagsLocal |= visible ? 256 : 128;
            }
            // Because visible is false, any pass matching mask 66 makes discountText INVISIBLE
            // (4), which keeps its space in the layout.
            if (!visible) {
                discountVisibility = 4;
            }
        }
        // Example: flags of 4 alone give priceDirty 4 and zero for every other mask, so only
        // priceText is set.
        long priceDirty = dirtyFlagsLocal & 68;
        long giftDirty = dirtyFlagsLocal & 72;
        long discountDirty = dirtyFlagsLocal & 80;
        if (discountDirty != 0) {
            discountString = String.valueOf(discount);
        }
        long titleDirty = dirtyFlagsLocal & 96;
        if ((dirtyFlagsLocal & 65) != 0) {
            TextViewBindingAdapter.setText(this.profitText, profitString);
        }
        if (giftDirty != 0) {
            Object giftImage = this.giftImage;
            // Loads giftUrl into the gift image, passing R.drawable.ic_gift_ as the drawable
            // argument.
            ImageBindings.loadImage((ImageView) giftImage, R.drawable.ic_gift_, (ImageView) giftImage, giftUrl);
        }
        if (discountDirty != 0) {
            TextViewBindingAdapter.setText(this.discountText, discountString);
        }
        if ((dirtyFlagsLocal & 66) != 0) {
            this.discountText.setVisibility(discountVisibility);
        }
        if (priceDirty != 0) {
            TextViewBindingAdapter.setText(this.priceText, price);
        }
        if (titleDirty != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
