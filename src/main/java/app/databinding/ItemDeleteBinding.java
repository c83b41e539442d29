/*
 * Binds a deletable list row: a label shown in the title view, and an expanded flag that controls
 * the arrow and the divider. setExpanded and setLabel each store their value, mark dirty bit 0x2
 * or 0x1, notify observers and request a rebind, while invalidateAll sets 0x4 to refresh both.
 * executeBindings takes a snapshot of those bits and touches only the views tied to what changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;

public class ItemDeleteBinding extends ImageTextBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The delete view has an id but no expression, so it lands in slot 4 of a five-slot array.
        sViewsWithIds.put(R.id.delete, 4);
    }

    public long mDirtyFlags = -1L;

    public ItemDeleteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemDeleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ConstraintLayout) bindings[0],
                (ImageView) bindings[1], (TextView) bindings[3], (View) bindings[2]);
        this.container.setTag(null);
        this.arrowView.setTag(null);
        this.titleView.setTag(null);
        this.divider.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 35 and 30 match the ids the setters pass to notifyPropertyChanged. A value of the
            // wrong type throws ClassCastException, and an unknown id returns false.
            if (35 == variableId) {
                setExpanded((java.lang.Boolean) variable);
            }
            else if (30 == variableId) {
                setLabel((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setExpanded(@Nullable java.lang.Boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = this.label;
        int expandedViewGONEViewVISIBLE = 0;
        boolean ExpandedGetValue = false;
        java.lang.Boolean Expanded = this.expanded;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null Expanded unboxes to false, so null collapses the row exactly as false
                // does.
                ExpandedGetValue = ViewDataBinding.safeUnbox(Expanded);
            if((dirtyFlags & 0x6L) != 0) {
                if(ExpandedGetValue) {
                        dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
                    // Example: setExpanded(true) leaves 0x2, which makes the arrow clickable and
                    // sets the arrow and the divider VISIBLE; with false both become GONE and the
                    // arrow stops taking clicks. The label is not rewritten, because 0x2 does not
                    // match 0x5.
                    expandedViewGONEViewVISIBLE = ((ExpandedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.arrowView.setClickable(ExpandedGetValue);
            this.arrowView.setVisibility(expandedViewGONEViewVISIBLE);
            this.divider.setVisibility(expandedViewGONEViewVISIBLE);

        }
        // 0x5 matches a label change or a full invalidate.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, label);

        }
    }
}
