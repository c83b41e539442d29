/*
 * Binds a title text above a RecyclerView. Text arrives through setText, or through setVariable
 * with id 1. setText stores it, marks bit 1 dirty and requests a rebind, and executeBindings then
 * copies the stored string into titleView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;

public class RecyclerTextBinding extends TextRecyclerBinding {

    // Maps layout view ids to their index in the bindings array.
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Only the RecyclerView has an id entry; index 1 (titleView) and index 0 (the
        // ConstraintLayout) are placed by mapBindings without one.
        viewIdIndex.put(R.id.recyclerView, 2);
    }

    public RecyclerTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndex));
    }

    private RecyclerTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (RecyclerView) bindings[2]
        );

        this.titleView.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags_local = 0L;
        synchronized (this) {
            dirtyFlags_local = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String text = this.text;

        // Example: after setText("Hi") the flags are 1, and 1 & 3 = 1, so titleView shows "Hi".
        // The invalidateAll flag 2 also passes the mask and rewrites the current text.
        long dirtyFlags_local1 = dirtyFlags_local & 3;
        if (dirtyFlags_local1 != 0) {
            TextViewBindingAdapter.setText(this.titleView, text);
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
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public void setText(String Binditem) {
        this.text = Binditem;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a pass already running cannot swallow it.
            this.dirtyFlags |= 1L;

        }
        // Id 1 is the same variable id that setVariable accepts, so property observers of this
        // binding hear of the change.
        this.notifyPropertyChanged(1);

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object changedSuspect, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setText((String) variable);
        } else {
            // Any other variable id is rejected with false.
            return false;
        }
        return true;
    }
}
