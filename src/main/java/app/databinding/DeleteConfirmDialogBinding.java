/*
 * Binds a delete-confirmation dialog layout that declares no variables. The constructor maps the
 * root and three views, passes the title and both buttons to the superclass, and marks everything
 * dirty once. executeBindings only clears the flags, because there is nothing to write into the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.dorravo.R;

public class DeleteConfirmDialogBinding extends DeleteDialogBaseBinding {

    /**
     * The title id comes from ir.dorravo.R, which this file imports. The two button ids use the
     * app's R explicitly.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title, 1);
        viewIds.put(ir.norrenix.diet.R.id.no_not_delete, 2);
        viewIds.put(ir.norrenix.diet.R.id.yes_delete, 3);
    }

    public long dirtyFlags = -1;

    public DeleteConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root ConstraintLayout. Slots 1 to 3 take the title, the keep button and
        // the delete button from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private DeleteConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the keep button, then the title, then the delete button, hence the
        // slot order 2, 1, 3.
        super(bindingComponent, root, 0, (TextView) bindings[2], (AppCompatTextView) bindings[1],
                (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding on the root view under the app's dataBinding id, so it can be looked
        // up from that view later.
        root.setTag(ir.norrenix.diet.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there are no variables or observed fields to track.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
