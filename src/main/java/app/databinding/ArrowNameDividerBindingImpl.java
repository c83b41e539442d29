/*
 * Binds one caption string to a text view in a layout that also has an arrow image and a divider.
 * setCaption stores the value, sets bit 0x1 and requests a rebind. executeBindings then copies the
 * caption into captionView when either the caption bit or the full-rebind bit 0x2 is dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.norrenix.diet.R;

public class ArrowNameDividerBindingImpl extends CaptionBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.arrowName, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }

    public long mDirtyFlags = -1L;

    public ArrowNameDividerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ArrowNameDividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields: the caption is a plain string, so nothing is registered and
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (View) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.captionView.setTag(null);
        // rootLayout is the root ConstraintLayout at index 0. Its tag is cleared along with the
        // caption view's before the root is tagged with this binding.
        this.rootLayout.setTag(null);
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
            mDirtyFlags = 0x2L;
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
        // 104 is the only accepted variable id. A null caption is passed straight to setText.
        if (104 == variableId) {
            setCaption((java.lang.String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setCaption(java.lang.String Caption) {
        this.caption = Caption;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a caption set during this pass schedules
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String Caption = caption;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.captionView, Caption);
        }
    }
    /* flag mapping
        flag 0 (0x1L): caption
        flag 1 (0x2L): null
    flag mapping end*/
}
