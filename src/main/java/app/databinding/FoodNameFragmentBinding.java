/*
 * Holds the views of a food-name screen (toolbar, edit image, text input and its layout, and
 * submit button), found by id and passed to the base class. There are no binding expressions or
 * variables, so executeBindings just clears the flags. hasPendingBindings stays true from
 * construction or invalidateAll until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.norrenix.diet.R;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public class FoodNameFragmentBinding extends CommonViewBinding {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.relativeLayoutToolbar, 1);
        viewIndexes.put(R.id.editImage, 2);
        viewIndexes.put(R.id.foodNameLayout, 3);
        viewIndexes.put(R.id.foodNameInputLayout, 4);
        viewIndexes.put(R.id.foodNameEditText, 5);
        viewIndexes.put(R.id.submit, 6);
    }

    public FoodNameFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // There are seven slots: slots 1 to 6 come from the id table, and slot 0 is the root
        // layout, whose binding tag the constructor clears.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIndexes));
    }

    private FoodNameFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slot numbers; for example, the
        // edit text is slot 5 but the second view argument.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (TextInputEditText) bindings[5]
                , (TextInputLayout) bindings[4]
                , (LinearLayout) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (CircularProgressButton) bindings[6]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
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
            // Only a nonzero value matters here, because no mask is tested; 0x2 here and -1 at
            // start give the same result from hasPendingBindings.
            mDirtyFlags = 0x2L;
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
