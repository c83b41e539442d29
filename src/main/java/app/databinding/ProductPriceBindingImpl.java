/*
 * Fills a price card whose layout declares no variables, so every rebind writes the same fixed
 * content. The constructor locates the views, clears their tags and calls invalidateAll, which
 * sets dirty bit 0x40 and requests a rebind. executeBindings copies and clears mDirtyFlags under
 * the lock, then applies each update whose mask contains a pending bit. Because onFieldChange and
 * setVariable raise no bits, rebinds come only from invalidateAll.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import ir.norrenix.diet.R;

public class ProductPriceBindingImpl extends DiscountPriceBaseBinding {

    /**
     * Lets mapBindings find the two container layouts by id and place them in slots 7 and 8 of the
     * bindings array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerDiscount, 7);
        sViewsWithIds.put(R.id.containerPrice, 8);
    }

    /**
     * Starts with every bit set; the constructor's call to invalidateAll narrows it to 0x40.
     */
    public long mDirtyFlags = -1L;
    public final TextView finalPriceText;

    public ProductPriceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 9-slot array in which slot 0 holds the CardView and slots 1 to 6
        // hold the bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ProductPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[5]
                , (CardView) bindings[0]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , 0);
        // Clearing each tag removes the binding marker that mapBindings used to locate the view.
        this.profitText.setTag(null);
        this.giftIcon.setTag(null);
        this.finalPriceText = (TextView) bindings[6];
        this.finalPriceText.setTag(null);
        this.discountText.setTag(null);
        this.cardView.setTag(null);
        this.oldPriceText.setTag(null);
        this.priceText.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be retrieved later from
        // the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every update mask below (0x41, 0x42, 0x44, 0x48, 0x50 and 0x60) contains 0x40,
                // so this one bit refreshes all six views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a bit set during the update starts a
            // new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profitTextText = ((dirtyFlags & 0x41L) != 0) ? profitText.getResources().getString(R.string.profitAmount, new Object[]{null}) : null;
        java.lang.String discountTextText = ((dirtyFlags & 0x44L) != 0) ? "null" : null;

        if ((dirtyFlags & 0x41L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profitText, profitTextText);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            ImageBindings.loadImage(this.giftIcon, R.drawable.ic_gift_, this.giftIcon, null);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.finalPriceText, null);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, discountTextText);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPriceText, null);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
