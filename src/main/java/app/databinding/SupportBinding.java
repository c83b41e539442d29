/*
 * Binds a support screen whose layout declares no variables. Ten id-only views (a header with back
 * and report, a divider, and phone and message rows each with an icon and text) are mapped with
 * the root into an eleven-slot array and passed to ObnoLiaItemBinding. With no observed fields,
 * executeBindings only clears the dirty flags that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.R;

public class SupportBinding extends ObnoLiaItemBinding {

    /**
     * Slots 1 to 10 hold the id-only views; slot 0 is the root ConstraintLayout, whose tag is
     * cleared.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.report, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.phoneLayout, 5);
        sViewsWithIds.put(R.id.phone, 6);
        sViewsWithIds.put(R.id.phone_number, 7);
        sViewsWithIds.put(R.id.messageLayout, 8);
        sViewsWithIds.put(R.id.message, 9);
        sViewsWithIds.put(R.id.message_title, 10);
    }

    public SupportBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private SupportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: back 2, divider 4, header 1,
        // message icon 9, message layout 8, message title 10, phone icon 6, phone layout 5, phone
        // number 7, report 3.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (View) bindings[4],
                (RelativeLayout) bindings[1],
                (AppCompatImageView) bindings[9],
                (ConstraintLayout) bindings[8],
                (TextView) bindings[10],
                (AppCompatImageView) bindings[6],
                (ConstraintLayout) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
     * Accepts any id by returning true and ignores the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
