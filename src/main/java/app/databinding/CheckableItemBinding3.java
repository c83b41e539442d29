/*
 * Binds a checkable list row: a checked flag drives the check box, a title is handed to an image
 * adapter for the icon, and a subtitle fills the badge text. Each setter stores its value, sets
 * one dirty bit and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose bits are set. The bits are 1 for subtitle, 2 for checked,
 * 4 for title and 8 for a full refresh.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapters.ImageBindingAdapter;
import ir.norrenix.diet.R;

public class CheckableItemBinding3 extends CheckableItemBinding2 {
    // Bit set of the bindings that still have to be executed
    public long mDirtyFlags = -1L;

    public CheckableItemBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the four tagged views into slots 0 to 3, and the private constructor
        // casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private CheckableItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CheckBox) bindings[3],
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (RelativeLayout) bindings[0]);

        this.checkBox.setTag(null);
        this.iconView.setTag(null);
        this.badgeText.setTag(null);
        // The binding tags only let mapBindings find these views, so they are cleared once the
        // views are held.
        this.container.setTag(null);

        // Lets the framework find this binding again from its root view.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking the snapshot and clearing it under one lock means a setter that runs during
            // this pass sets a bit for the next pass instead of losing it.
            mDirtyFlags = 0L;
        }

        String subtitle = this.mSubtitle;
        Boolean checked = this.mChecked;
        String title = this.mTitle;
        boolean checkedValue = false;

        // Mask 10 is checked (2) or full refresh (8). A null checked value unboxes to false, which
        // leaves the box unchecked.
        if ((dirtyFlags & 10) != 0) {
            checkedValue = ViewDataBinding.safeUnbox(checked);
        }

        if ((dirtyFlags & 10) != 0) {
            CompoundButtonBindingAdapter.setChecked(checkBox, checkedValue);
        }
        if ((dirtyFlags & 12) != 0) {
            // Mask 12 is title (4) or full refresh. The title string itself, not an icon id, is
            // what the adapter gets.
            ImageBindingAdapter.setMealEmoji(this.iconView, title);
        }
        if ((dirtyFlags & 9) != 0) {
            // Mask 9 is subtitle (1) or full refresh.
            TextViewBindingAdapter.setText(this.badgeText, subtitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void setChecked(Boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }
    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(63);
        requestRebind();
    }
    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(77);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false to tell the caller this layout has no such variable. A value
        // of the wrong type fails at the cast.
        if (46 == variableId) {
            setChecked((Boolean) variable);
        } else if (63 == variableId) {
            setTitle((String) variable);
        } else if (77 == variableId) {
            setSubtitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
