/*
 * Binds a picker layout that declares no variables. The binding locates the toolbar layout, an
 * edit image and three radio-button and text pairs, and hands them to LayoutBindingBase. Its dirty
 * state is a single invalidate bit: invalidateAll sets it and executeBindings clears it without
 * writing any view. hasPendingBindings therefore reports true only between an invalidate and the
 * next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.R;

public class PortionUnitBinding extends LayoutBindingBase {

            /*flag mapping
            flag 0 (0x1L): invalidate all
        flag mapping end*/
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // None of these eight views carries a binding tag, so mapBindings places them by id in
        // slots 1 to 8; slot 0 holds the tagged root.
        viewIndexes.put(R.id.relativeLayoutToolbar, 1);
        viewIndexes.put(R.id.editImage, 2);
        viewIndexes.put(R.id.foodRadioButton, 3);
        viewIndexes.put(R.id.foodMeal, 4);
        viewIndexes.put(R.id.gramRadioButton, 5);
        viewIndexes.put(R.id.gram, 6);
        viewIndexes.put(R.id.nunRadioButton, 7);
        viewIndexes.put(R.id.nun, 8);
    }

    public PortionUnitBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover the root plus the eight id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIndexes));
    }

    // Hands the views found by mapBindings to the base binding and clears the root tag.
    private PortionUnitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields matches onFieldChange always returning false.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (TextView) bindings[4],
                (AppCompatRadioButton) bindings[3], (TextView) bindings[6], (AppCompatRadioButton) bindings[5],
                (TextView) bindings[8], (AppCompatRadioButton) bindings[7], (ConstraintLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit this binding ever uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the bit, because no view depends on any variable.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
