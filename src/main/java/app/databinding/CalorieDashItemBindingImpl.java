/*
 * Shows a title formatted into the calorieDashAmount string in titleView, and a subtitle as is in
 * messageView. setTitle and setSubtitle each set one bit and request a rebind. executeBindings
 * formats and sets only the texts whose source bit, or the full-rebind bit 0x4, is dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.norrenix.diet.R;

public class CalorieDashItemBindingImpl extends ProfileFieldsBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the arrow image is looked up by id; index 0 is the root and 1 and 2 are the bound
        // text views.
        sViewsWithIds.put(R.id.arrow, 3);
    }
    public long mDirtyFlags = -1L;

    public CalorieDashItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private CalorieDashItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.titleView.setTag(null);
        this.containerLayout.setTag(null);
        this.messageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        // Variable id 69 maps to the subtitle and 8 to the title; any other id returns false.
        if (69 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else if (8 == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setSubtitle(java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        // The title bit 0x2 falls only in mask 0x6, so setting the title leaves the message view
        // untouched.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Subtitle = subtitle;
        java.lang.String Title = title;
        java.lang.String calorieDashAmountText = null;

        if ((dirtyFlags & 0x6L) != 0) {
                // The title is a format argument of calorieDashAmount, not the shown text itself;
                // a null title is passed to the formatter as is.
                calorieDashAmountText = titleView.getResources().getString(R.string.calorieDashAmount, Title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, calorieDashAmountText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: after invalidateAll the flags are 0x4, which matches both 0x6 and 0x5, so
            // both texts are set on the first pass.
            TextViewBindingAdapter.setText(this.messageView, Subtitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): subtitle
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
