/*
 * Binds one label string into a text view inside a relative layout. setLabel stores the string,
 * marks bit 1 and requests a rebind, and executeBindings writes it when bit 1 or the all-bit 2 is
 * set.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextRowBinding extends SingleTextBinding {

    /**
     * Bit 1 marks a new label and bit 2 a full rebind.
     */
    public long dirtyFlags;

    public TextRowBinding(DataBindingComponent dataBindingComponent, View view) {
        // Two views are collected and no id table is passed: slot 0 is the root and slot 1 the
        // text view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    // Views are indexed by their position in the layout, as returned by mapBindings.
    private TextRowBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (RelativeLayout) bindings[0], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            // Taking and clearing the bits under the lock lets a label set during the bind raise a
            // new bit for the next pass.
            this.dirtyFlags = 0L;
        }
        String str = this.mLabel;
        // 3 is 2|1; with neither bit set, the text view keeps its current text.
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.textView, str);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // app.databinding.SingleTextBinding
    public void setLabel(String str) {
        this.mLabel = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 108 is the id that setVariable routes to this setter; other ids return false there.
        notifyPropertyChanged(108);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing observable is registered, so no bit is ever set from here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (108 == variableId) {
            setLabel((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
