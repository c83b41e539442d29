/*
 * Binds a row's label text and enabled flag onto a layout with an icon, a text view and a divider.
 * Each setter stores its value, sets a dirty bit and asks for a rebind. executeBindings later
 * takes and clears the bits under the lock and only touches the views whose bits were set. The
 * arrow image has no expression and is reached through the id table.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ArrowToggleBinding extends BooleanTextBinding {

    /**
     * Maps the id of each view that carries no binding expression to its slot in the bindings
     * array; here only the arrow, at slot 4.
     */
    public static final SparseIntArray sViewsWithIds;

    // Pending rebind bits: 1 for the label, 2 for the enabled flag, 4 for all.
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.arrow, 4);
    }

    public ArrowToggleBinding(DataBindingComponent dataBindingComponent, View view) {
        // Five views are collected in one pass over the hierarchy, and no include table is passed.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    // Views are indexed by their position in the layout, as returned by mapBindings.
    private ArrowToggleBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[4], (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[3], (View) bindings[2]);
        // All bits are set at first, but invalidateAll at the end of the constructor replaces this
        // with the all-bit 4.
        this.dirtyFlags = -1L;
        this.iconImage.setTag(null);
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        this.divider.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        String str;
        // Copying and zeroing the bits under the lock means a setter running during the bind sets
        // fresh bits and gets its own later pass, so its change is not lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str2 = this.mLabel;
        Boolean bool = this.mEnabled;
        // 5 is 4|1, so the label is read only when it changed or everything is being rebound;
        // otherwise str stays null and is not applied below.
        if ((j & 5) != 0) {
            str = str2;
        } else {
            str = null;
        }
        boolean z = false;
        int i = 0;
        // 6 is 4|2. A null enabled unboxes to false, so the recipe icon becomes unclickable and
        // both the icon and the divider are hidden (8). True makes it clickable and shows both (0).
        if ((j & 6) != 0) {
            z = ViewDataBinding.safeUnbox(bool);
            if ((j & 6) != 0) {
                if (z) {
                    j |= 16 | 64;
                } else {
                    j |= 8 | 32;
                }
            }
            if (!z) {
                i = 8;
            }
        }
        if ((j & 6) != 0) {
            this.iconImage.setClickable(z);
            this.iconImage.setVisibility(i);
            this.divider.setVisibility(i);
        }
        if ((j & 5) != 0) {
            TextViewBindingAdapter.setText(this.textView, str);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // app.databinding.BooleanTextBinding
    public void setEnabled(Boolean bool) {
        this.mEnabled = bool;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override // app.databinding.BooleanTextBinding
    public void setLabel(String str) {
        this.mLabel = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered (the super call passes 0), so there is nothing to
        // mark dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, so a caller setting variables generically can tell that this
        // layout does not use them.
        if (35 == variableId) {
            setEnabled((Boolean) variable);
        } else if (30 == variableId) {
            setLabel((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
