/*
 * Binds a titled row layout whose label shows the title variable and whose icon is shown or hidden
 * by the visible variable. Each setter ORs a change bit into mDirtyFlags (1 for title, 2 for
 * visible), notifies property listeners and requests a rebind. executeBindings later takes and
 * clears the bits under the lock and updates only the views whose bits are set. invalidateAll sets
 * bit 4, which both masks include, so the call in the constructor makes the first pass write both
 * the label and the icon.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;

public class ArrowItemBinding extends TitledItemBinding {

    /**
     * Puts the arrow view at slot 3 of the bindings array; the other slots are filled from the
     * layout's binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, read and written only while synchronized on this binding.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrow, 3);
    }

    public ArrowItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Gathers four views into an array, which the private constructor passes to the superclass
        // in the superclass's parameter order.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private ArrowItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[3], (ImageView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        // Clears the binding tags that were used to find these views during mapping.
        this.icon.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        // Lets the root view be mapped back to this binding later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String titleValue = this.title;
        Boolean visibleValue = this.visible;
        // Non-zero when visible changed (bit 2) or a full rebind is pending (bit 4).
        long visibleDirty = 6 & dirtyFlags;
        int visibility = 0;
        boolean isVisible = false;
        if (visibleDirty != 0) {
            // safeUnbox turns a null visible into false.
            isVisible = ViewDataBinding.safeUnbox(visibleValue);
            if (visibleDirty != 0) {
                if (isVisible) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // the icon is hidden (GONE) unless visible is true
            if (!isVisible) {
                visibility = 8;
            }
        }
        long visibilityDirty = dirtyFlags & 6;
        if (visibilityDirty != 0) {
            this.icon.setVisibility(visibility);
        }
        // Bit 1 or bit 4; e.g. after only setTitle the flags are 1, so 1 & 6 is 0 and the icon is
        // left alone, while 1 & 5 is 1 and the label is rewritten.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.label, titleValue);
        }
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
            // Assigns rather than ORs, because bit 4 alone already selects every view update.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given zero observable local fields, so there are no field changes to
        // react to.
        return false;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    public void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(96);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two known variable ids and false for any other; a value of the
        // wrong type fails the cast in the setter call.
        if (32 == variableId) {
            setTitle((String) variable);
        } else if (96 == variableId) {
            setVisible((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
