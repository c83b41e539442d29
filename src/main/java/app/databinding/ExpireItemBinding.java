/*
 * Binds an expiry list item. Five values (enabled, hint, label, selected and subtitle) arrive
 * through setters or setVariable, and each one marks its own dirty bit; executeBindings later
 * pushes only the changed values into the views. The subtitle fills the title text and also
 * controls whether the container shows. The label controls whether the icon shows, selected
 * controls whether the radio button shows, and enabled decides whether that button is checked. Bit
 * 0x20 means a full rebind, so every mask below includes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;

public class ExpireItemBinding extends EditUnitBindingBase  {

    /**
     * These views have an id but no binding tag, so they are looked up by id: expire goes to slot
     * 6 and editUnit to slot 7 of the eight-slot array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expire, 6);
        sViewsWithIds.put(R.id.editUnit, 7);
    }

    public ExpireItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills an array of 8 views; slots 0 to 5 come
        // from the views the layout tagged for binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ExpireItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (TextView) bindings[4]
                , (ImageView) bindings[7]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[2]
                , (RadioButton) bindings[1]
                , (ConstraintLayout) bindings[0]
                );
        // Clearing the tags removes the lookup markers. The root is then tagged with this object
        // so the binding can be found again from the view.
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.descriptionText.setTag(null);
        this.radioButton.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind of every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of ORing into them, because 0x20 on its own
                // already selects every block in executeBindings.
                mDirtyFlags = 0x20L;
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so every change
        // reported here is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together under the lock means a setter called during this
        // pass keeps its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enabled = mEnabled;
        String hint = mHint;
        String label = mLabel;
        Boolean selected = mSelected;
        String subtitle = mSubtitle;
        // Checked follows enabled, not selected; a null enabled unboxes to false.
        boolean radioButtonChecked = (dirtyFlags & 0x21L) != 0 ? ViewDataBinding.safeUnbox(enabled) : false;
        boolean labelIsNull = false;
        boolean subtitleIsNull = false;
        int radioButtonVisibility = 0;
        int iconVisibility = 0;
        int containerVisibility = 0;


        // Bits 0x40 and above only record which branch was taken during this pass. 0x400 marks a
        // non-null label, which lets the emptiness check below run.
        if ((dirtyFlags & 0x24L) != 0) {

                labelIsNull = label == null;
            if((dirtyFlags & 0x24L) != 0) {
                if(labelIsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {

                boolean selectedUnboxed = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x28L) != 0) {
                if(selectedUnboxed) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                radioButtonVisibility = selectedUnboxed ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x30L) != 0) {

                subtitleIsNull = subtitle == null;
            if((dirtyFlags & 0x30L) != 0) {
                if(subtitleIsNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // the emptiness checks only run for values that are not null
        boolean subtitleIsEmpty = (dirtyFlags & 0x4000L) != 0 && subtitle != null ? subtitle.equalsIgnoreCase("") : false;
        boolean labelIsEmpty = (dirtyFlags & 0x400L) != 0 && label != null ? label.equalsIgnoreCase("") : false;
        if ((dirtyFlags & 0x24L) != 0) {

                boolean labelIsNullOrEmpty = labelIsNull ? true : labelIsEmpty;
            if((dirtyFlags & 0x24L) != 0) {
                if(labelIsNullOrEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // Example: setLabel("") sets 0x4. The label is not null, so 0x400 is set,
                // labelIsEmpty becomes true and the icon becomes GONE.
                iconVisibility = labelIsNullOrEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x30L) != 0) {

                boolean subtitleIsNullOrEmpty = subtitleIsNull ? true : subtitleIsEmpty;
            if((dirtyFlags & 0x30L) != 0) {
                if(subtitleIsNullOrEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // A null or empty subtitle hides the whole container, even though titleText is
                // still filled with that same subtitle.
                containerVisibility = subtitleIsNullOrEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x24L) != 0) {

                icon.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                TextViewBindingAdapter.setText(titleText, subtitle);
                container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {

                TextViewBindingAdapter.setText(descriptionText, hint);
        }
        if ((dirtyFlags & 0x28L) != 0) {

                radioButton.setVisibility(radioButtonVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {

                CompoundButtonBindingAdapter.setChecked(this.radioButton, radioButtonChecked);
        }
    }
    /**
     * Each setter stores its value, ORs in one dirty bit (0x1 here), notifies listeners with the
     * id that setVariable routes to it, and requests a rebind. Several setter calls before the
     * next frame are handled by a single executeBindings pass.
     */
    @Override
    public void setEnabled(Boolean _enabled) {
        this.mEnabled = _enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        requestRebind();
    }
    @Override
    public void setSelected(Boolean _selected) {
        this.mSelected = _selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(102);
        requestRebind();
    }
    @Override
    public void setSubtitle(String _subtitle) {
        this.mSubtitle = _subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }
    @Override
    public void setHint(String _hint) {
        this.mHint = _hint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }
    @Override
    public void setLabel(String _label) {
        this.mLabel = _label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Routes a generic variable id to its typed setter and returns false for ids this layout does
     * not use. A value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (49 == variableId) {
            setEnabled((Boolean) variable);
        } else if (102 == variableId) {
            setSelected((Boolean) variable);
        } else if (28 == variableId) {
            setSubtitle((String) variable);
        } else if (69 == variableId) {
            setHint((String) variable);
        } else if (21 == variableId) {
            setLabel((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
