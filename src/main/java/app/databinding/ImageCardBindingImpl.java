/*
 * Connects a layout with no variables to the five views held by NuxCardBinding. The constructor
 * passes the mapped slots up, and the flags here only record whether a rebind is pending, because
 * executeBindings writes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import ir.norrenix.diet.R;

public class ImageCardBindingImpl extends NuxCardBinding  {

    /**
     * Slots 1 to 4 are located by id; the constructor reads slot 0 as card, the root CardView.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
            viewIdMap.put(R.id.imageCard, 1);
            // title is resolved through ir.dorravo.R.id.title rather than the app's own R.
            viewIdMap.put(ir.dorravo.R.id.title, 2);
            viewIdMap.put(R.id.description, 3);
            viewIdMap.put(R.id.arrowCard, 4);
    }
    public long mDirtyFlags = -1L;

    public ImageCardBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four ids in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private ImageCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.card.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass, whose only effect is clearing the flags set here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; hasPendingBindings reports it until executeBindings sets
                // the flags to zero.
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
