/*
 * Binds a discount offer card. executeBindings reads the ShopItemsDiscount held in discountItem,
 * writes its discount, title and new price into three text views, and formats its old price and
 * total price through string resources into two more. Dirty bit 0x1 belongs to the discount item
 * and 0x2 to a full rebind; nothing in this class sets 0x1, so only invalidateAll schedules a
 * redraw here.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.shop.adapter.ShopItemsDiscount;
import ir.norrenix.diet.R;

public class PurchaseCardBinding extends ObnoLiaItemBinding {

    /**
     * Indices 6, 7 and 8 hold views without bound expressions; indices 0 to 5 are the root
     * container and the five text views that receive values.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.detail, 6);
        viewIdMap.put(R.id.discountImage, 7);
        viewIdMap.put(R.id.shopButton, 8);
    }

    public long dirtyFlags = -1;
    // The shown discount (a ShopItemsDiscount); no setter stores it.
    public Object discountItem;

    public PurchaseCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }
    private PurchaseCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class constructor's order, so the indices are not in sequence;
        // each cast must match the view type in the inflated layout or it throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (ir.norrenix.diet.utils.CustomTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
                , (android.widget.TextView) bindings[5]
                );
        // Views with bound values carry binding tags that mapBindings used to find them; the tags
        // are cleared once the views are found.
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        ((TextView) this.customText).setTag(null);
        ((TextView) this.chipIcon).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field-change callbacks are ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field must hold a ShopItemsDiscount or null, or this cast throws; with null, every
        // value read below stays null.
        ShopItemsDiscount discountItem = (ShopItemsDiscount) this.discountItem;
        java.lang.String discountItemNewPrice = null;
        java.lang.String chipIconResourcesGetStringTextViewAndroidStringTotalAmountDiscountItemTotalPriceJavaLangObjectDiscountItemTotalPrice = null;
        java.lang.String discountItemOldPrice = null;
        java.lang.String customTextResourcesGetStringCustomTextViewAndroidStringForEveryMonthDiscountItemOldPriceJavaLangObjectDiscountItemOldPrice = null;
        java.lang.String discountItemTitle = null;
        java.lang.String discountItemTotalPrice = null;
        java.lang.String discountItemDiscount = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (discountItem != null) {
                    discountItemNewPrice = discountItem.getNewPrice();
                    discountItemOldPrice = discountItem.getOldPrice();
                    discountItemTitle = discountItem.getTitle();
                    discountItemTotalPrice = discountItem.getTotalPrice();
                    discountItemDiscount = discountItem.getDiscount();
                }

                // Resources.getString formats the old price into the for_every_month string even
                // when that price is null.
                customTextResourcesGetStringCustomTextViewAndroidStringForEveryMonthDiscountItemOldPriceJavaLangObjectDiscountItemOldPrice = ((TextView) this.customText).getResources().getString(R.string.for_every_month, discountItemOldPrice);

                // Likewise, the total price is formatted into the total_amount string.
                chipIconResourcesGetStringTextViewAndroidStringTotalAmountDiscountItemTotalPriceJavaLangObjectDiscountItemTotalPrice = ((TextView) this.chipIcon).getResources().getString(R.string.total_amount, discountItemTotalPrice);
        }
        // Same mask as above, so the computed strings are applied in the same pass: titleText
        // shows the discount, subtitleText the title and actionText the new price.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, discountItemDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, discountItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, discountItemNewPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.customText, customTextResourcesGetStringCustomTextViewAndroidStringForEveryMonthDiscountItemOldPriceJavaLangObjectDiscountItemOldPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.chipIcon, chipIconResourcesGetStringTextViewAndroidStringTotalAmountDiscountItemTotalPriceJavaLangObjectDiscountItemTotalPrice);
        }
    }

    /**
     * Returns true for every id without storing the value, so discountItem cannot be set this way.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
