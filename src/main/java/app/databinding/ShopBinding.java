/*
 * Binds a shop layout that declares no variables. Four id-only views (title, monthly amount, full
 * amount, shop button) are mapped with the root into a five-slot array and passed to
 * BaseLayoutBinding as plain Views. executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.dorravo.R;

public class ShopBinding extends BaseLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The title id is read from the imported R class, while the other three ids and the
        // dataBinding tag come from the fully qualified one.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(ir.norrenix.diet.R.id.monthAmount, 2);
        sViewsWithIds.put(ir.norrenix.diet.R.id.fullAmount, 3);
        sViewsWithIds.put(ir.norrenix.diet.R.id.shopButton, 4);
    }

    public ShopBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ShopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed on in the order full amount, month amount, shop button, title.
        super(bindingComponent, root, 0,
                (View) bindings[3],
                (View) bindings[2],
                (View) bindings[4],
                (View) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(ir.norrenix.diet.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every id, so a caller that sets a variable learns it was not used.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
}
