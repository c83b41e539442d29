/*
 * Binding for a category row layout that declares no variables. It maps view IDs into binding
 * slots and passes those views to its base class, and its rebind cycle only clears a single
 * pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import ir.norrenix.diet.R;

public class CategoryItemBinding extends ContainerLayoutBinding {

    /**
     * Maps each layout view ID to its index in the bindings array that mapBindings fills; index 0
     * holds the root ConstraintLayout, which is not listed here.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.divider, 1);
        viewIdMap.put(R.id.linearLayout, 2);
        viewIdMap.put(R.id.relName, 3);
        viewIdMap.put(R.id.image, 4);
        viewIdMap.put(R.id.subCategoryName, 5);
        viewIdMap.put(R.id.divider_1, 6);
    }

    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll call replaces it with 0x1
     * before any rebind can run.
     */
    public long dirtyFlags = -1;

    public CategoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }
    private CategoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means a full rebind is due.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions are bound, so a rebind just clears the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
