/*
 * Connects a list layout made of an app bar, toolbar, title, back icon, progress bar and
 * RecyclerView to its base binding type, with no data bound to any view. The constructor maps the
 * views by id, hands them to the base class and schedules one rebind. executeBindings then only
 * clears the dirty flags, so the binding serves for typed access to those views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.R;

public class ReminderListBinding extends BaseListBinding {

    /**
     * Each view comes from an id in this map; slot 0 is the root, giving a bindings array of eight
     * slots.
     */
    public static final android.util.SparseIntArray sViewIds;

    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.appBarLayout, 1);
        sViewIds.put(R.id.toolbar, 2);
        sViewIds.put(R.id.toolbarRel, 3);
        sViewIds.put(R.id.base_toolbar_title, 4);
        sViewIds.put(R.id.back, 5);
        sViewIds.put(R.id.saveReminderProgress, 6);
        sViewIds.put(R.id.mealList, 7);
    }

    // dirty flag
    public long dirtyFlags = -1L;

    public ReminderListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewIds));
    }

    private ReminderListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed slots, which is why onFieldChange returns false for every call.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (ImageView) bindings[5]
                , (TextView) bindings[4]
                , (RecyclerView) bindings[7]
                , (ProgressBar) bindings[6]
                , (Toolbar) bindings[2]
                , (RelativeLayout) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the single 0x1 bit, so hasPendingBindings reports true until the first
        // executeBindings pass clears it.
        invalidateAll();
    }

    /**
     * Nothing is bound in this layout; only the dirty state is cleared.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns whether any binding is still dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
