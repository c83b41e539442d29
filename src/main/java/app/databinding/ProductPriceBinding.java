/*
 * Binds a product price card. The price, old price, discount, image path and monthly period values
 * are read from fields, cast to String and written into their views during executeBindings. Each
 * value has its own dirty bit (0x2 price, 0x4 image path, 0x8 period, 0x10 discount, 0x20 old
 * price), 0x1 gates the discount visibility, and 0x40 means a full rebind, so every block runs
 * after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;

public class ProductPriceBinding extends ProductPriceBindingBase  {

    /**
     * Two layout containers are located by id at slots 6 and 7; slots 0 to 5 come from binding
     * tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerDiscount, 6);
        sViewsWithIds.put(R.id.containerPrice, 7);
    }

    public ProductPriceBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills all eight slots in one walk of the view tree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ProductPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[5]
                , (MaterialCardView) bindings[0]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , 1);
        // Clears the binding tags on the six bound views and tags the root with this binding so it
        // can be found from the view.
        this.periodText.setTag(null);
        ((ImageView) this.icon).setTag(null);
        this.discountText.setTag(null);
        ((MaterialCardView) this.cardView).setTag(null);
        this.priceText.setTag(null);
        this.oldPriceText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x40 on its own, which every mask in executeBindings includes.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one left by a pass that has not run yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the local field count is 0), so every field change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a change that arrives during
        // binding sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String productPrice = (String) mPrice;
        String productImagePath = (String) mImagePath;
        String productMonthlyPeriod = (String) mMonthlyPeriod;
        String productDiscount = (String) mDiscount;
        String productOldPrice = (String) mOldPrice;
        int discountTextVisibility = 0;
        String stringFormatProductMonthlyPeriod = null;
        String productDiscountString = null;


        if ((dirtyFlags & 0x41L) != 0) {

            boolean productIsDiscount = ViewDataBinding.safeUnbox((Boolean) null);
            if((dirtyFlags & 0x41L) != 0) {
                if(productIsDiscount) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            discountTextVisibility = productIsDiscount ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x48L) != 0) {

                // The period becomes the format argument of the for_every_month string resource,
                // read through periodText's Resources.
                stringFormatProductMonthlyPeriod = periodText.getResources().getString(R.string.for_every_month, productMonthlyPeriod);
        }
        if ((dirtyFlags & 0x50L) != 0) {

                productDiscountString = String.valueOf(productDiscount);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            TextViewBindingAdapter.setText(this.periodText, stringFormatProductMonthlyPeriod);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // Passes the icon view, a drawable resource and the image path to
            // ImageBindings.loadImage whenever the image path bit or a full rebind is set.
            ImageBindings.loadImage((ImageView) this.icon, R.drawable.ic_gift_, (ImageView) this.icon, productImagePath);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            TextViewBindingAdapter.setText(this.discountText, productDiscountString);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.discountText.setVisibility(discountTextVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            TextViewBindingAdapter.setText(this.priceText, productPrice);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            TextViewBindingAdapter.setText(this.oldPriceText, productOldPrice);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
