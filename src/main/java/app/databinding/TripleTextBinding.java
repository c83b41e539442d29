/*
 * Binds a row of three text views from three string variables. Each setter stores its value, sets
 * one bit in mDirtyFlags (unit 0x1, value 0x2, label 0x4), notifies the property id and requests a
 * rebind. executeBindings copies and clears the flags under the lock and writes only the views
 * whose own bit or the full-refresh bit 0x8 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;

public class TripleTextBinding extends AbstractFoodFactsBinding  {

    /**
     * Starts with all bits set, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;

    public TripleTextBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots and no id table: the root at slot 0 and the three texts at slots 1 to 3 are
        // all found through binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private TripleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.unitView.setTag(null);
        this.labelView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.valueView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean onFieldChange(int fieldIndex, Object source, int propertyId) {
        return false;
    }

    @Override
    public void setLabelText(String value) {
        this.labelText = value;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }
    @Override
    public void setValueText(String value) {
        this.valueText = value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        requestRebind();
    }
    @Override
    public void setUnitText(String value) {
        this.unitText = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String unit = this.unitText;
        String value = this.valueText;
        String label = this.labelText;
        // Example: setValueText alone leaves flags at 0x2. 0x2 & 0x9 and 0x2 & 0xc are zero while
        // 0x2 & 0xa is not, so only the value view is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.unitView, unit);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.valueView, value);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids match those each setter passes to notifyPropertyChanged; an unknown id returns
        // false so the caller knows the variable was not taken.
        if (29 == variableId) {
            setLabelText((String) variable);
        } else if (108 == variableId) {
            setValueText((String) variable);
        } else if (3 == variableId) {
            setUnitText((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
