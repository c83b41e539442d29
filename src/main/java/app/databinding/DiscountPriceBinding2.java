/*
 * Binds a price card layout on top of MultiTextBinding, filling two text views from values held in
 * the inherited iconView and counterView fields. Change bits live in mDirtyFlags, and
 * executeBindings takes and clears them under the lock. It writes footerView when bit 2 or 4 is
 * set and actionView when bit 1 or 4 is set. invalidateAll sets bit 4, so the first pass after
 * construction writes both texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;

public class DiscountPriceBinding2 extends MultiTextBinding {

    /**
     * Puts the discount title at slot 3 and the price container at slot 4; slots 0 to 2 are filled
     * from binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.discountTitle, 3);
        sViewsWithIds.put(R.id.containerPrice, 4);
    }

    public DiscountPriceBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private DiscountPriceBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        super(dataBindingComponent, view, 0, (LinearLayout) objects[4],
                (TextView) objects[3], (MaterialCardView) objects[0], (TextView) objects[2], (TextView) objects[1]);
        mDirtyFlags = -1;
        ((MaterialCardView) this.valueView).setTag(null);
        ((TextView) this.footerView).setTag(null);
        ((TextView) this.actionView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
            else return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 4 alone matches both masks in executeBindings, forcing both texts to be written.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values are read as Strings from the inherited fields; a value of any other type
        // fails the cast.
        java.lang.String counterText = (java.lang.String) this.counterView;

        java.lang.String iconText = (java.lang.String) this.iconView;
        // Worked case: on the first pass the flags are 4, so both 4 & 6 and 4 & 5 are non-zero and
        // both text views are set.
        if ((dirtyFlags & 0x6) != 0) {
            TextViewBindingAdapter.setText((TextView) this.footerView, iconText);
        }
        if ((dirtyFlags & 0x5) != 0) {
            TextViewBindingAdapter.setText((TextView) this.actionView, counterText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
