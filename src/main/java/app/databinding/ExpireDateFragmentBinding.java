/*
 * Holds the views of an expiry-date screen (toolbar, edit image, date text, Persian date picker
 * and submit button), found by id and handed to the base class. The layout has no binding
 * expressions or variables, so executeBindings only clears the dirty flags. hasPendingBindings
 * reports true until that pass runs after construction or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.R;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;
import ir.norrenix.diet.utils.persianDatePicker.PersianDatePicker;

public class ExpireDateFragmentBinding extends BaseItemBinding {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.relativeLayoutToolbar, 1);
        viewIndexes.put(R.id.editImage, 2);
        viewIndexes.put(R.id.expireDate, 3);
        viewIndexes.put(R.id.persianDatePicker, 4);
        viewIndexes.put(R.id.submit, 5);
    }

    public ExpireDateFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // There are six slots: slots 1 to 5 come from the id table above, and slot 0 is the root
        // layout, which is not in that table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexes));
    }

    private ExpireDateFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (TextView) bindings[3]
                , (PersianDatePicker) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (CircularProgressButton) bindings[5]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to push to the views; clearing the flags is what ends the pending
        // state.
        synchronized(this) {
            mDirtyFlags = 0;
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
            // Any nonzero value would do here, because only hasPendingBindings reads the flags.
            mDirtyFlags = 0x1L;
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
