/*
 * Binds two string values, held in the base class fields fifthView and sixthView, to two text
 * views of a discount card. The constructor maps four slots: one is found by the discountTitle id
 * and the rest by binding tags. It then clears those tags and invalidates. executeBindings copies
 * and clears the dirty bits and sets each text only when its own mask matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;

public class DiscountBinding extends CommonViewBinding {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts at -1 so that a pass is pending; invalidateAll replaces it with 0x4, which both masks
     * in executeBindings contain.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.discountTitle, 3);
    }

    public DiscountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    private DiscountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (MaterialCardView) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                );
        ((MaterialCardView) this.firstView).setTag(null);
        ((TextView) this.fourthView).setTag(null);
        ((TextView) this.thirdView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String tmpFifthView = (String) this.fifthView;
        String tmpSixthView = (String) this.sixthView;

        // Mask 0x6 is bits 0x2 and 0x4, and mask 0x5 is bits 0x1 and 0x4. After invalidateAll the
        // flags are 0x4, and 0x4 & 0x6 = 0x4 and 0x4 & 0x5 = 0x4, so both texts are written.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText((TextView) this.fourthView, tmpSixthView);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText((TextView) this.thirdView, tmpFifthView);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
