/*
 * Binds two Integer resource variables, an icon and a title, to the title text view of a counter
 * item by passing both to EditTextBindingAdapter.setWeekRangeText. Each setter records a dirty bit
 * and requests a rebind. executeBindings later takes and clears the bits under the lock, and it
 * pushes the values only if bit 0x1, 0x2 or 0x4 is set. invalidateAll sets 0x4, so a full rebind
 * always reaches the adapter.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.EditTextBindingAdapter;
import ir.norrenix.diet.R;

public class CounterItemBinding extends ToolbarIconBinding {

    /**
     * Dirty bits are 0x1 for the icon, 0x2 for the title and 0x4 for a full rebind; starting at -1
     * makes hasPendingBindings true before the first pass.
     */
    public long mDirtyFlags = -1L;

    public CounterItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are two binding slots, and both are filled from the views' binding tags because no
        // id table is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private CounterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]
                );
        this.container.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setIconRes(Integer iconRes) {
        this.iconRes = iconRes;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer iconRes = this.iconRes;
        Integer titleRes = this.titleRes;
        int titleResInt = 0;
        int iconResInt = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null Integer into 0, so an unset resource reaches the adapter as
            // 0.
            iconResInt = ViewDataBinding.safeUnbox(iconRes);
            titleResInt = ViewDataBinding.safeUnbox(titleRes);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            EditTextBindingAdapter.setWeekRangeText(this.titleView, titleResInt, iconResInt);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public void setTitleRes(Integer titleRes) {
        this.titleRes = titleRes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 118 and 116 are the ids the icon and title setters pass to notifyPropertyChanged; any
        // other id returns false and changes nothing.
        if (118 == variableId) {
            setIconRes((Integer) variable);
        } else if (116 == variableId) {
            setTitleRes((Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
