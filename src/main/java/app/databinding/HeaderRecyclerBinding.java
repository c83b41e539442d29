/*
 * Binds a header-plus-list layout that has no variables and no observed data. The constructor only
 * maps the seven views into the ImageListBinding fields and registers the binding on the root.
 * Each binding pass just clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norrenix.diet.R;

public class HeaderRecyclerBinding extends ImageListBinding {
    public long mDirtyFlags = -1L;

    public HeaderRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // viewIndexMap supplies positions 1 to 6; position 0 is the root layout, whose tag is
        // cleared after mapping.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIndexMap));
    }

    private HeaderRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 reserves no observable slots, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0,
                (ImageView) bindings[3], (ImageView) bindings[2], (RelativeLayout) bindings[1],
                (RecyclerView) bindings[6], (TextView) bindings[4], (View) bindings[5]);

        ((RelativeLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    /*
     * Fields
     */
    public final static SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.header, 1);
        viewIndexMap.put(R.id.editImage, 2);
        viewIndexMap.put(R.id.close, 3);
        viewIndexMap.put(ir.dorravo.R.id.title, 4);
        viewIndexMap.put(R.id.topView, 5);
        viewIndexMap.put(R.id.recyclerView, 6);
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, clearing the flag is enough to make hasPendingBindings
        // false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returning true for every id reports the variable as accepted even though nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
