/*
 * Binds two nullable Integer variables, a badge level and a badge count, into one text view
 * through EditTextBindingAdapter.setWeekRangeText, which receives the count first and the level
 * second. Each setter stores its value, sets its dirty bit under the instance lock (level 0x1,
 * count 0x2) and asks for a rebind. executeBindings later takes and clears the bits in one locked
 * step. It redraws the text when 0x1, 0x2 or the full-refresh bit 0x4 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.EditTextBindingAdapter;
import ir.norrenix.diet.R;

public class DualValueBinding extends BadgeBinding  {

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to
     * 0x4.
     */
    public long mDirtyFlags = -1;

    public DualValueBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private DualValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (TextView) bindings[1]
        );
        this.container.setTag(null);
        this.badgeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("RestrictedApi")
    public void setBadgeLevel(@Nullable Integer badgeLevel) {
        this.mBadgeLevel = badgeLevel;
        synchronized(this) {
                this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    @SuppressWarnings("RestrictedApi")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer badgeLevel = this.mBadgeLevel;
        java.lang.Integer badgeCount = this.mBadgeCount;

        int badgeLevelInt5 = 0;
        int badgeCountInt5 = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null Integer into 0, so an unset level or count reaches the
            // adapter as 0.
            badgeLevelInt5 = ViewDataBinding.safeUnbox(badgeLevel);
            badgeCountInt5 = ViewDataBinding.safeUnbox(badgeCount);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            EditTextBindingAdapter.setWeekRangeText(this.badgeText, badgeCountInt5, badgeLevelInt5);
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
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @SuppressWarnings("RestrictedApi")
    @Override
    public void setBadgeCount(@Nullable Integer badgeCount) {

        this.mBadgeCount = badgeCount;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 118 and 116 are the ids each setter reports through notifyPropertyChanged; any other id
        // returns false, telling the caller this layout has no such variable.
        if (118 == variableId) {
            setBadgeLevel((Integer) variable);
        } else if (116 == variableId) {
            setBadgeCount((Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
