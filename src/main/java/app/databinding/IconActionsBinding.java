/*
 * Binding for an item layout whose one variable, an image path string, is written into labelText.
 * setImagePath stores the path, marks a dirty bit and requests a rebind, and executeBindings later
 * copies the stored path into the label.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import ir.norrenix.diet.R;

public class IconActionsBinding extends ImageItemBinding {

    /**
     * Only the edit and add views are mapped, to indices 2 and 3; index 0 is a RelativeLayout and
     * index 1 a TextView, both passed to the base class.
     */
    public static final SparseIntArray actionViewIds;
    static {
        actionViewIds = new android.util.SparseIntArray();
        actionViewIds.put(R.id.edit, 2);
        actionViewIds.put(R.id.add, 3);
    }

    public long dirtyFlags = -1;

    public IconActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, actionViewIds));
    }
    private IconActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                );
        this.badgeContainer.setTag(null);
        this.labelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full rebind; 0x1 is the bit that setImagePath sets.
                dirtyFlags = 0x2L;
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
    public void setImagePath(java.lang.String ImagePath) {
        this.mImagePath = ImagePath;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 30 is the generated id of the imagePath variable, the same id that setVariable checks.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String imagePath = this.mImagePath;

        // Mask 0x3 covers both bits, so either a new path or a full invalidate re-applies the
        // text. The path is shown as plain label text, and a null path is passed straight to
        // setText.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, imagePath);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and stores nothing.
        if (30 == variableId) {
            setImagePath((java.lang.String) variable);
        } else {
            return false;
        }
        return true;
    }
}
