/*
 * Connects a reminder screen layout with no variables to the fourteen views held by AppBarBinding.
 * Every view except the root is located by id through viewIdMap, and the constructor hands the
 * views to the superclass. The flags only record that a rebind is pending, because executeBindings
 * writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import ir.norrenix.diet.R;

public class ReminderBindingImpl extends AppBarBinding  {

    /**
     * Slots 1 to 14 each come from one id here; slot 0 is the root RelativeLayout, whose tag the
     * constructor clears.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
            viewIdMap.put(R.id.appBarLayout, 1);
            viewIdMap.put(R.id.toolbar, 2);
            viewIdMap.put(R.id.toolbarRel, 3);
            viewIdMap.put(R.id.base_toolbar_title, 4);
            viewIdMap.put(R.id.back, 5);
            viewIdMap.put(R.id.saveReminderProgress, 6);
            viewIdMap.put(R.id.relDays, 7);
            viewIdMap.put(R.id.weekly, 8);
            viewIdMap.put(R.id.days, 9);
            viewIdMap.put(R.id.arrowName, 10);
            viewIdMap.put(R.id.relReminder, 11);
            viewIdMap.put(R.id.reminderTitle, 12);
            viewIdMap.put(R.id.reminderTime, 13);
            viewIdMap.put(R.id.arrow, 14);
    }
    public long mDirtyFlags = -1L;

    public ReminderBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, viewIdMap));
    }
    private ReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: the
        // second is slot 14, the R.id.arrow view, and the third is slot 10, the R.id.arrowName
        // view.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets code that holds only the
        // root view find it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; hasPendingBindings stays true until a pass clears it.
                mDirtyFlags = 0x1L;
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
