/*
 * Shows a single count-and-name row. setLabel and setCount (or setVariable) store the value, mark
 * one bit in dirtyFlags and request a rebind. executeBindings then rewrites only the text whose
 * bit is set. No observable fields are registered, so the views change only when these setters or
 * invalidateAll are called.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.norrenix.diet.R;

public class CalorieCountBinding2 extends LabelValueBinding {
    /**
     * Pending-work bits: 0x1 means the label changed, 0x2 means the count changed and 0x4 means a
     * full refresh. The field starts with every bit set, and the constructor's invalidateAll then
     * replaces that with 0x4 alone.
     */
    public long dirtyFlags = -1L;

    public CalorieCountBinding2(DataBindingComponent bindingComponent, View root) {
        // Maps the root's tagged views into three slots. There are no included layouts and no
        // views found only by id, so both lookup tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CalorieCountBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1], (RelativeLayout) bindings[0]);
        // Clears the binding tags once the views have been picked up, so they are not mapped a
        // second time.
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.container.setTag(null);
        // Storing the binding on the root lets the data binding library find this binding again
        // from its view.
        root.setTag(R.id.dataBinding, this);
        // Schedules a first full pass, so the views reflect the current values before any setter
        // is called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The local field count passed up is zero, so no observable is ever registered here and
     * nothing needs a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs. Bit 0x4 lies in both masks that executeBindings tests, so
        // both texts are rewritten.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under one lock. A setter that runs during this pass
            // therefore marks work for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.Integer count = mCount;
        java.lang.String labelTextAndroidStringCalorieCountMCount = null;
        // Mask 0x5 matches a label change or a full refresh, and mask 0x6 matches a count change
        // or a full refresh. For example, after only setCount the flags are 0x2. Then 0x2 & 0x5 is
        // zero, so valueText is left alone and only labelText is reformatted.
        long nameFlags = dirtyFlags & 0x5L;
        long countFlags = dirtyFlags & 0x6L;

        // The Integer count, which may be null, is formatted into R.string.calorieCount and shown
        // in labelText. The label string goes unchanged into valueText.
        if (countFlags != 0) {
            labelTextAndroidStringCalorieCountMCount = labelText.getResources().getString(R.string.calorieCount, count);
        }
        if (countFlags != 0) {
            TextViewBindingAdapter.setText(this.labelText, labelTextAndroidStringCalorieCountMCount);
        }
        if (nameFlags != 0) {
            TextViewBindingAdapter.setText(this.valueText, name);
        }
    }

    @Override
    public void setLabel(java.lang.String Label) {
        this.mName = Label;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // The id notified here is the same id that setVariable routes to setLabel.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setCount(java.lang.Integer Count) {
        this.mCount = Count;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller learns that the variable does not belong to
        // this layout.
        if (17 == variableId) {
            setLabel((java.lang.String) variable);
        } else if (9 == variableId) {
            setCount((java.lang.Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
