/*
 * Binds a kitchen-transfer screen layout with no bound expressions; it only maps the layout's
 * views into superclass fields. invalidateAll sets bit 1 and requests a rebind, and
 * executeBindings only clears the bits. The only lasting effect of a rebind is therefore that
 * hasPendingBindings turns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ir.norrenix.diet.R;

public class KitchenTransferBinding extends LayoutBindingBase {

    /**
     * Eight view IDs take slots 1 to 8; slot 0 is the root, found through its binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayoutToolbar, 1);
        sViewsWithIds.put(R.id.editImage, 2);
        sViewsWithIds.put(R.id.closeView, 3);
        sViewsWithIds.put(R.id.send_to_kitchen, 4);
        sViewsWithIds.put(R.id.cancel, 5);
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(R.id.transfer, 7);
        sViewsWithIds.put(R.id.image, 8);
    }

    public KitchenTransferBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Nine slots: the root plus the eight ID-mapped views.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, null, sViewsWithIds));
    }

    private KitchenTransferBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Views go to the superclass in its own parameter order, not slot order; e.g. slot 5
        // (cancel) is passed first and slot 7 (transfer) last.
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[5], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[8], (ConstraintLayout) bindings[1], (TextView) bindings[4], (ConstraintLayout) bindings[7]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the root view be mapped back to this binding.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given zero observable local fields, so nothing is observed.
        return false;
    }

    public void executeBindings() {
        // There are no bound values to push, so a rebind only consumes the pending bits.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
