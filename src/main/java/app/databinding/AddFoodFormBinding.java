/*
 * Binds the add-food form layout, which has no variables or observed data. The static idMap gives
 * each view id a slot index, mapBindings fills a 16-slot array from the inflated view, and the
 * private constructor casts those slots into the superclass view fields. The only binding state is
 * dirtyFlags: invalidateAll sets a bit and requests a rebind, and executeBindings clears it
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.norrenix.diet.R;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public class AddFoodFormBinding extends FormInputBinding {

    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true from the start; the
     * constructor's invalidateAll then sets it to 0x2.
     */
    public long dirtyFlags = -1;

    public static final SparseIntArray idMap;
    static {
        // Covers slots 1 to 15; slot 0 is the root view, which mapBindings fills without a map
        // entry.
        idMap = new SparseIntArray();
        idMap.put(R.id.relativeLayoutToolbar,1);
        idMap.put(R.id.editImage,2);
        idMap.put(R.id.foodNameLayout,3);
        idMap.put(R.id.foodNameInputLayout,4);
        idMap.put(R.id.foodNameEditText,5);
        idMap.put(R.id.amountLayout,6);
        idMap.put(R.id.amountInputLayout,7);
        idMap.put(R.id.amountEditText,8);
        idMap.put(R.id.fakeEdit,9);
        idMap.put(R.id.amount,10);
        idMap.put(R.id.expireDateLayout,11);
        idMap.put(R.id.expireDateInputLayout,12);
        idMap.put(R.id.expireDateEditText,13);
        idMap.put(R.id.deleteLayout,14);
        idMap.put(R.id.submit,15);
    }
    public AddFoodFormBinding(DataBindingComponent bindingComponent, View view) {
        // 16 is the array size: the root at index 0 plus the 15 mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16,
                null, idMap));
    }

    private AddFoodFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 is the local field count, since nothing is observed. Each slot is cast to the type
        // the superclass expects, and a layout view of another type makes the cast throw
        // ClassCastException.
        super(bindingComponent, view, 0, (TextView) bindings[10], (TextInputEditText) bindings[8],
                (TextInputLayout) bindings[7], (LinearLayout) bindings[6], (ConstraintLayout) bindings[14],
                (AppCompatImageView) bindings[2], (TextInputEditText) bindings[13],
                (TextInputLayout) bindings[12], (LinearLayout) bindings[11], (AppCompatImageView) bindings[9],
                (TextInputEditText) bindings[5], (TextInputLayout) bindings[4], (LinearLayout) bindings[3],
                (ConstraintLayout) bindings[1], (CircularProgressButton) bindings[15]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so lookups made through the root
        // view find it.
        view.setTag(R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this){
            // Any nonzero value counts as pending, and 0x2 is the only bit this class sets.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if (dirtyFlags!= 0)return true;
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldID, Object object, int fieldID) {
        // With no observed fields there is never anything to handle here, so no rebind is
        // requested.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this){
            // Clearing the flags under the lock is the whole pass, and afterwards
            // hasPendingBindings returns false.
            dirtyFlags = 0;
        }


    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
