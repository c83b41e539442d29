/*
 * Binding for a row with a header layout, a label text, a value text, an image and a second text
 * found by id. executeBindings writes two strings into the label and value views under separate
 * dirty bits. invalidateAll sets the all-bit 4, so both are written on the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class WrongCalorieBinding extends MultiTextBinding {

    /**
     * Slots 3 and 4 hold the image and the text that carry no expressions and are found by their
     * ids.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 drives the value text, bit 2 the label text and bit 4 a full rebind.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.wrongCalorieImage, 3);
        sparseIntArray.put(R.id.wrongCalorie, 4);
    }

    public WrongCalorieBinding(DataBindingComponent dataBindingComponent, View view) {
        // Five views are collected: slots 0 to 2 are bound by expression, and slots 3 and 4 are
        // found by id.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    // Views are indexed by their position in the layout, as returned by mapBindings.
    private WrongCalorieBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (RelativeLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (ImageView) bindings[3]);
        this.dirtyFlags = -1L;
        ((RelativeLayout) this.headerLayout).setTag(null);
        this.labelView.setTag(null);
        ((TextView) this.valueView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        String str;
        String str2;
        synchronized (this) {
            j = this.dirtyFlags;
            // Zeroing the bits under the lock ends the pending state that hasPendingBindings
            // reports.
            this.dirtyFlags = 0L;
        }
        String str3 = (String) this.iconView;
        String str4 = (String) this.counterView;
        // 6 is 4|2 and 5 is 4|1; a text whose mask is not hit keeps its current content.
        if ((j & 6) != 0) {
            str = str4;
        } else {
            str = null;
        }
        if ((j & 5) != 0) {
            str2 = str3;
        } else {
            str2 = null;
        }
        if ((j & 6) != 0) {
            TextViewBindingAdapter.setText(this.labelView, str);
        }
        if ((j & 5) != 0) {
            TextViewBindingAdapter.setText((TextView) this.valueView, str2);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so this never marks a bit.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
