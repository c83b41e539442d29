/*
 * Binds a food-log share layout that has no binding expressions. Ten views are found by id, and
 * nine are handed to ContainerBindingBase while the ConstraintLayout root only has its tag
 * cleared. Rebinding only moves the dirty flags: invalidateAll sets 0x2, hasPendingBindings
 * reports it, and executeBindings clears it without updating any view. No observable is
 * registered, so onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ir.norrenix.diet.R;

public class FoodLogShareBinding extends ContainerBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayoutToolbar, 1);
        sViewsWithIds.put(R.id.foodName, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.shareLayout, 4);
        sViewsWithIds.put(R.id.share, 5);
        sViewsWithIds.put(R.id.secondView, 6);
        sViewsWithIds.put(R.id.commentLayout, 7);
        sViewsWithIds.put(R.id.comment, 8);
        sViewsWithIds.put(R.id.thirdView, 9);
    }

    public long mDirtyFlags = -1L;

    public FoodLogShareBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a ten-slot array, with the root at 0 and each id in sViewsWithIds at
        // its listed slot, which the casts in the private constructor rely on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FoodLogShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[8]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[6]
            , (AppCompatImageView) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (View) bindings[9]
            , (View) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the library look it up from
        // the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single pending bit is 0x2. Any non-zero value keeps hasPendingBindings true
                // until executeBindings runs.
                mDirtyFlags = 0x2L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
