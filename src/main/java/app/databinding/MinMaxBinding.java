/*
 * Shows a pair of integers as range text. setFirstValue and setSecondValue each store a value, set
 * bit 0x2 or 0x1, notify their variable id and request a rebind. executeBindings then passes both
 * values, with null read as 0, to EditTextBindingAdapter.setWeekRangeText on titleText. No
 * LiveData is observed, so the text changes only through these setters or invalidateAll, which
 * sets bit 0x4.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.EditTextBindingAdapter;
import ir.norrenix.diet.R;

public class MinMaxBinding extends IntValueBinding {

    public MinMaxBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots and no id map, so both views come straight from indexes 0 and 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private MinMaxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (TextView) bindings[1]);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // With no observed fields, every change notification is ignored.
        return false;
    }

    @Override
    public void setSecondValue(Integer SecondValue) {
        this.secondValue = SecondValue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(118);
        requestRebind();
    }

    @Override
    public void setFirstValue(Integer FirstValue) {
        this.firstValue = FirstValue;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final java.lang.Integer secondValue = this.secondValue;
        final java.lang.Integer firstValue = this.firstValue;
        // Both values are unboxed whenever any bit is set, because the range text always needs the
        // pair; for example, first 4 and second null give the call (4, 0).
        final int javaLangIntegerUnboxedSecondValue = (dirtyFlags & 0x7L) != 0 ? ViewDataBinding.safeUnbox(secondValue) : 0;
        final int javaLangIntegerUnboxedFirstValue = (dirtyFlags & 0x7L) != 0 ? ViewDataBinding.safeUnbox(firstValue) : 0;

        if ((dirtyFlags & 0x7L) != 0) {
            EditTextBindingAdapter.setWeekRangeText(this.titleText, javaLangIntegerUnboxedFirstValue, javaLangIntegerUnboxedSecondValue);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 118 is the second value and 116 the first, matching the ids each setter notifies.
        if (118 == variableId) {
            setSecondValue((Integer) variable);
        } else if (116 == variableId) {
            setFirstValue((Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
