/*
 * Binds a titled row: the title and subtitle go into two text views, and a checked flag shows or
 * hides the divider. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the matching
 * views. The bits are 1 subtitle, 2 checked, 4 title and 8 full refresh.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.norrenix.diet.R;

public class TitledRowBinding extends LabeledTextBinding {
    // Bit set of the bindings that still have to be executed
    public long mDirtyFlags = -1L;
    /**
     * The parent constructor does not take the divider, so this class keeps its own reference from
     * slot 3.
     */
    public final View divider;

    public TitledRowBinding(DataBindingComponent bindingComponent, View root) {
        // The four tagged views are the container, title, subtitle and divider, in slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private TitledRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[0],
                (TextView) bindings[1],
                (TextView) bindings[2]);

        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Setters that run during this pass set fresh bits for the next pass instead of being
            // lost.
            mDirtyFlags = 0L;
        }

        String subtitle = this.mSubtitle;
        Boolean checked = this.mChecked;
        String title = this.mTitle;
        int uiCheckedViewState = 0;

        if ((dirtyFlags & 10) != 0) {
            // A null checked value unboxes to false, which hides the divider.
            boolean checkedValue = ViewDataBinding.safeUnbox(checked);
            if ((dirtyFlags & 10) != 0) {
                // Only records the branch in the local copy, since bits 16 and 32 are in none of
                // the masks below.
                dirtyFlags |= checkedValue ? 32 : 16;
            }
            if (!checkedValue) {
                // uiCheckedViewState starts at 0, which is View.VISIBLE, so a checked row keeps
                // the divider. A value of false or null sets GONE.
                uiCheckedViewState = View.GONE;
            }
        }

        if ((dirtyFlags & 10) != 0) {
            divider.setVisibility(uiCheckedViewState);
        }
        if ((dirtyFlags & 12) != 0) {
            // Mask 12 is title (4) or full refresh (8), and mask 9 below is subtitle (1) or full
            // refresh.
            TextViewBindingAdapter.setText(titleView, title);
        }
        if ((dirtyFlags & 9) != 0) {
            TextViewBindingAdapter.setText(subtitleView, subtitle);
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
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }
    @Override
    public void setChecked(Boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(97);
        requestRebind();
    }
    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id maps to one setter, and any other id returns false.
        if (111 == variableId) {
            setSubtitle((String) variable);
        } else if (97 == variableId) {
            setChecked((Boolean) variable);
        } else if (31 == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
