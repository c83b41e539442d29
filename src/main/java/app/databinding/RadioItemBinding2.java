/*
 * Binds a radio-option row. The constructor maps a title text, a radio button, a ConstraintLayout
 * and a unit text into BaseItemBinding. executeBindings then writes the superclass field
 * extraView, cast to String, into titleText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;

public class RadioItemBinding2 extends BaseItemBinding {

    // Maps layout view ids to their index in the bindings array.
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Index 1 (the title text) and index 0 (the ConstraintLayout) have no id entry;
        // mapBindings places them without one, and their tags are cleared in the constructor.
        viewIdIndex.put(R.id.itemRadioButton, 2);
        viewIdIndex.put(R.id.unitAmount, 3);
    }

    public RadioItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndex));
    }

    private RadioItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (AppCompatRadioButton) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
        );
        this.titleText.setTag((Object) null);
        ((ConstraintLayout) this.secondaryView).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives during the
        // pass sets bits for the next pass instead of being lost.
        long dirtyFlags_local = 0L;
        synchronized (this) {
            dirtyFlags_local = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String extraText = (String) this.extraView;

        // Mask 3 covers bits 1 and 2. invalidateAll sets 2, so after the constructor's
        // invalidation 2 & 3 = 2 and the title text is written.
        long dirtyFlags_local1 = dirtyFlags_local & 3;
        if (dirtyFlags_local1 != 0) {
            TextViewBindingAdapter.setText(this.titleText, extraText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind and lies inside the mask that executeBindings checks.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object changedSuspect, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
