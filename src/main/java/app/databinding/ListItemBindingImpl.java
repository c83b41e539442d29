package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ir.norrenix.diet.R;

/**
 * The implementation of ListItemBinding for its ConstraintLayout, RecyclerView and title variant.
 * Binds a list item holding a title and a RecyclerView. It observes no LiveData, so onFieldChange
 * always returns false.
 */
public class ListItemBindingImpl extends ListItemBinding {

    public static final SparseIntArray idIndexes = new SparseIntArray();

    /**
     * Starts with all bits set. The constructor's invalidateAll narrows this to 2.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slots 0 and 1 are the root and the title, so recyclerView takes slot 2 of 3.
        idIndexes.put(R.id.recyclerView, 2);
    }

    public ListItemBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, idIndexes));
    }

    private ListItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[2],
                (TextView) bindings[1]);
        ((ConstraintLayout) this.firstView).setTag(null);
        this.titleView.setTag(null);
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
        // Mask 3 = 1|2, and invalidateAll sets bit 2, so the title is rebound after every
        // invalidateAll.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, null);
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
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        return false;
    }
}
