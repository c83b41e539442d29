/*
 * Binds a food-entry form layout that has no bound expressions. The public constructor resolves
 * the layout's views into a twelve-slot array using the id table and hands them to the
 * FormBaseBinding constructor. It then tags the root with this binding. After construction the
 * class only tracks a dirty mask: invalidateAll marks it and schedules a rebind, and
 * executeBindings just clears it, so hasPendingBindings turns false after the first pass and
 * executeBindings never writes to a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.norrenix.diet.R;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public class AddFoodBinding extends FormBaseBinding  {

    /**
     * Maps each layout view id to its slot in the array built by mapBindings; slot 0 has no entry
     * because it holds the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.relativeLayoutToolbar, 1);
        sViewsWithIds.put(R.id.editImage, 2);
        sViewsWithIds.put(R.id.foodNameLayout, 3);
        sViewsWithIds.put(R.id.foodNameInputLayout, 4);
        sViewsWithIds.put(R.id.foodNameEditText, 5);
        sViewsWithIds.put(R.id.amountLayout, 6);
        sViewsWithIds.put(R.id.amountInputLayout, 7);
        sViewsWithIds.put(R.id.amountEditText, 8);
        sViewsWithIds.put(R.id.fakeEdit, 9);
        sViewsWithIds.put(R.id.amount, 10);
        sViewsWithIds.put(R.id.submit, 11);
    }

    public AddFoodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover the root at index 0 plus the eleven ids in the table; mapBindings
        // runs first so the casts in the private constructor see the found views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private AddFoodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (TextInputEditText) bindings[8]
            , (TextInputLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[9]
            , (TextInputEditText) bindings[5]
            , (TextInputLayout) bindings[4]
            , (LinearLayout) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (CircularProgressButton) bindings[11]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag this class sets and marks a full rebind; it replaces
                // the initial -1, so hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
