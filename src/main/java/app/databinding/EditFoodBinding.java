/*
 * Binds the food-editing form layout to a FormBinding by finding its sixteen identified views once
 * and handing them to the superclass. The layout has no variables and no observed fields, so the
 * dirty-flag cycle only records that a first bind is pending. The constructor calls invalidateAll,
 * which sets the flag and requests a rebind, and executeBindings then just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.norrenix.diet.R;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public class EditFoodBinding extends FormBinding {
    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is the root, so
     * slots 1 to 16 hold the views listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts as -1, every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.editImage, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(ir.dorravo.R.id.title, 3);
        sViewsWithIds.put(R.id.spacer, 4);
        sViewsWithIds.put(R.id.nestedScrollView, 5);
        sViewsWithIds.put(R.id.relativeLayout, 6);
        sViewsWithIds.put(R.id.containerName, 7);
        sViewsWithIds.put(R.id.editTextName, 8);
        sViewsWithIds.put(R.id.containerUnit, 9);
        sViewsWithIds.put(R.id.amountInputLayout, 10);
        sViewsWithIds.put(R.id.editTextAmount, 11);
        sViewsWithIds.put(R.id.unitInputLayout, 12);
        sViewsWithIds.put(R.id.editTextUnit, 13);
        sViewsWithIds.put(R.id.descriptionInputLayout, 14);
        sViewsWithIds.put(R.id.editTextDescription, 15);
        sViewsWithIds.put(R.id.submit, 16);
    }

    public EditFoodBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the array size: the root in slot 0 plus the sixteen ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    // The views are mapped first so they can be handed to the superclass constructor.
    private EditFoodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type found at that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0, (TextInputLayout) bindings[10], (ImageView) bindings[2], (TextInputLayout) bindings[7], (LinearLayout) bindings[9],
                (TextInputLayout) bindings[14], (ImageView) bindings[1], (TextInputEditText) bindings[11], (TextInputEditText) bindings[15],
                (TextInputEditText) bindings[8], (TextInputEditText) bindings[13], (NestedScrollView) bindings[5], (RelativeLayout) bindings[6],
                (View) bindings[4], (CircularProgressButton) bindings[16], (TextView) bindings[3], (TextInputLayout) bindings[12]);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag(null);
        // Storing the binding under R.id.dataBinding lets the root view be mapped back to this
        // binding later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
