/*
 * Concrete binding for a two-line list item that locates its views, then tracks pending work in
 * one dirty-flag word. invalidateAll sets bit 2 and requests a rebind. executeBindings takes and
 * clears the flags under the lock and, when bit 1 or bit 2 is set, writes null text into the
 * subtitle view.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.R;

public class ItemViewTwoStringBinding extends ListItemBinding {

    public static final SparseIntArray idIndexes = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        idIndexes.put(R.id.level, 2);
        idIndexes.put(R.id.divider, 3);
    }

    public ItemViewTwoStringBinding(DataBindingComponent component, View view) {
        // mapBindings fills a 4-slot array with views from the root, and the private constructor
        // casts them by slot.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, idIndexes));
    }

    private ItemViewTwoStringBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots 3, 2 and 1 go to the superclass in that order as the divider view and two text
        // views; slot 0 is the root ConstraintLayout.
        super(component, view, 0, (View) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) this.subtitleView).setTag(null);
        // Tagging the root under R.id.dataBinding lets the binding be retrieved from its view. The
        // invalidateAll call that follows replaces the all-ones starting flags with 2.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Mask 3 covers bits 1 and 2. In this class only bit 2 is ever set, by invalidateAll, so
        // the text is rewritten only after a full invalidation.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText((TextView) this.subtitleView, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
