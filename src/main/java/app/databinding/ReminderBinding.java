/*
 * Binds a reminder row whose layout declares no variables. The constructor maps the root
 * ConstraintLayout and five id-only views into a six-slot array and hands them to ItemBaseBinding.
 * executeBindings does nothing but clear the dirty flags. invalidateAll sets bit 0x1, so
 * hasPendingBindings reports true from construction until the first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.R;

public class ReminderBinding extends ItemBaseBinding {

    /**
     * Slots 1 to 5 hold the id-only views; slot 0 is the root container.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.relReminder, 1);
        sViewsWithIds.put(R.id.reminderTitle, 2);
        sViewsWithIds.put(R.id.reminderTime, 3);
        sViewsWithIds.put(R.id.arrowName, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    public ReminderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ReminderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass in an order different from their slots: arrow 4, divider 5,
        // root 0, row 1, time 3, title 2.
        super(bindingComponent, root, 0,
                (ImageView) bindings[4],
                (View) bindings[5],
                (ConstraintLayout) bindings[0],
                (RelativeLayout) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
     * Reports every id as accepted while ignoring the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
