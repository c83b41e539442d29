/*
 * Fills a list item from two variables. A badge count is formatted into the calorieCount string
 * for titleView, and a label is shown as is in actionView. Each setter sets its own bit and
 * requests a rebind. executeBindings then recomputes only the text whose source bit, or the
 * full-rebind bit 0x4, is dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.dorravo.R;

public class CalorieCountItemBindingImpl extends StatusBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indices 3 to 6 are looked up by id; index 0 is the root and 1 and 2 are the two bound
        // text views.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(ir.norrenix.diet.R.id.view, 4);
        sViewsWithIds.put(ir.norrenix.diet.R.id.edit, 5);
        sViewsWithIds.put(ir.norrenix.diet.R.id.add, 6);
    }
    public long mDirtyFlags = -1L;

    public CalorieCountItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private CalorieCountItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields: both variables are plain values, so onFieldChange has nothing to
        // handle. The cast arguments must follow the order of the superclass constructor's
        // parameters.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (ImageView) bindings[5]
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[3]
            , (View) bindings[4]
            );
        this.titleView.setTag(null);
        this.containerLayout.setTag(null);
        this.actionView.setTag(null);
        root.setTag(ir.norrenix.diet.R.id.dataBinding, this);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 76 is the label and 8 is the badge count; any other id returns false.
        if (76 == variableId) {
            setLabel((java.lang.String) variable);
        } else if (8 == variableId) {
            setBadgeCount((java.lang.Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setBadgeCount(java.lang.Integer BadgeCount) {
        this.badgeCount = BadgeCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
    @Override
    public void setLabel(java.lang.String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Label = label;
        java.lang.Integer BadgeCount = badgeCount;
        java.lang.String calorieCountText = null;

        // Example: setBadgeCount(3) sets 0x2, so mask 0x6 matches and the title is reformatted
        // with 3. Mask 0x5 does not match, so actionView keeps its text.
        if ((dirtyFlags & 0x6L) != 0) {
                // The Integer goes to the formatter as a format argument as is, so a null badge
                // count is passed as null, not 0.
                calorieCountText = this.titleView.getResources().getString(ir.norrenix.diet.R.string.calorieCount, BadgeCount);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, calorieCountText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.actionView, Label);
        }
    }
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): badgeCount
        flag 2 (0x4L): null
    flag mapping end*/
}
