package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ir.norrenix.diet.BR;
import ir.norrenix.diet.R;

/**
 * Binds item_diet_package, one package row of DietMealAdapter: the primary text in messageText, the
 * status (secondary text) in extraText, and the row's controls by the day's paid state (iconVisible) and
 * the status. The other flags and the count are kept as set.
 */
public class ItemDietPackageBinding extends ProfileActionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirmButton, 1);
        sViewsWithIds.put(R.id.wrapper, 2);
        sViewsWithIds.put(R.id.cancelButton, 3);
        sViewsWithIds.put(R.id.actionsLayout, 4);
        sViewsWithIds.put(R.id.messageText, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.itemList, 7);
        sViewsWithIds.put(R.id.extraButton, 8);
        sViewsWithIds.put(R.id.extraText, 9);
    }

    /**
     * 0x1 badgeVisible, 0x2 iconVisible, 0x4 dividerVisible, 0x8 primaryText, 0x10 secondaryText,
     * 0x20 count, 0x40 full rebind.
     */
    private long mDirtyFlags = -1;

    public ItemDietPackageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemDietPackageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The layout has no RelativeLayout for the base's seventh view.
        super(bindingComponent, root, 0, (Button) bindings[1], (LinearLayout) bindings[2],
                (Button) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[5],
                (LinearLayout) bindings[6], null, (RecyclerView) bindings[7], (Button) bindings[8],
                (TextView) bindings[9]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.badgeVisible == variableId) {
            setBadgeVisible((Boolean) variable);
        } else if (BR.iconVisible == variableId) {
            setIconVisible((Boolean) variable);
        } else if (BR.dividerVisible == variableId) {
            setDividerVisible((Boolean) variable);
        } else if (BR.primaryText == variableId) {
            setPrimaryText((String) variable);
        } else if (BR.secondaryText == variableId) {
            setSecondaryText((String) variable);
        } else if (BR.count == variableId) {
            setCount((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setBadgeVisible(@Nullable Boolean badgeVisible) {
        this.mBadgeVisible = badgeVisible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.badgeVisible);
        super.requestRebind();
    }

    @Override
    public void setIconVisible(@Nullable Boolean iconVisible) {
        this.mIconVisible = iconVisible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.iconVisible);
        super.requestRebind();
    }

    @Override
    public void setDividerVisible(@Nullable Boolean dividerVisible) {
        this.mDividerVisible = dividerVisible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dividerVisible);
        super.requestRebind();
    }

    @Override
    public void setPrimaryText(@Nullable String primaryText) {
        this.mPrimaryText = primaryText;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.primaryText);
        super.requestRebind();
    }

    @Override
    public void setSecondaryText(@Nullable String secondaryText) {
        this.mSecondaryText = secondaryText;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.secondaryText);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.mCount = count;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, this.mPrimaryText);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The status in words; a status other than pending or consumed shows as sent.
            String status = this.mSecondaryText;
            if ("pending".equals(status)) status = getRoot().getResources().getString(R.string.diet_status_pending);
            else if ("consumed".equals(status)) status = getRoot().getResources().getString(R.string.diet_status_consumed);
            TextViewBindingAdapter.setText(this.extraText, status);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // iconVisible is the day's paid state (the adapter's showDivider, TorlaLinViewModel.isDietNotStarted): a
            // locked day shows no foods and no actions but the buy button (and the cheat day, whose screen has its
            // own lock). A pending package is marked eaten, a consumed one skipped.
            boolean paid = Boolean.TRUE.equals(this.mIconVisible);
            boolean eaten = "consumed".equals(this.mSecondaryText);
            int content = paid ? View.VISIBLE : View.GONE;
            this.wrapper.setVisibility(content);
            this.cancelButton.setVisibility(content);
            this.actionsLayout.setVisibility(paid && !eaten ? View.VISIBLE : View.GONE);
            this.confirmButton.setVisibility(paid && eaten ? View.VISIBLE : View.GONE);
            this.extraButton.setVisibility(paid ? View.GONE : View.VISIBLE);
        }
    }
}
