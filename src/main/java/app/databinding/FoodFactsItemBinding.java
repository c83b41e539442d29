/*
 * Binds a selectable row of an icon and a label. Four setters each store a string or Boolean in an
 * inherited field, set one dirty bit and request a rebind; executeBindings later applies only what
 * those bits cover. The label text comes from setHint, and its color follows the selected flag.
 * The icon loads the setSubtitle value when the row is selected or the setTitle value otherwise,
 * with a placeholder drawable. No observable fields are registered, so changes arrive only through
 * the setters or setVariable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import ir.norrenix.diet.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FoodFactsItemBinding extends ItemSelectionBinding {

    @NonNull
    public final TextView labelView;
    /**
     * Bits: 0x1 setHint, 0x2 setSubtitle, 0x4 setTitle, 0x8 setSelected and 0x10 full refresh.
     * Higher bits are only set on the local copy in executeBindings.
     */
    public long dirtyFlags = -1L;

    public FoodFactsItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View iRoot) {
        // Three slots: the root LinearLayout is slot 0, the ImageView slot 1 and the TextView slot
        // 2.
        this(bindingComponent, iRoot, mapBindings(bindingComponent, iRoot, 3, null, null));
    }

    private FoodFactsItemBinding(DataBindingComponent bindingComponent, View iRoot, Object[] bindings) {
        super(bindingComponent, iRoot, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
        );
        this.iconView.setTag(null);
        // The label is assigned here from slot 2 because it is declared in this class, not in
        // ItemSelectionBinding.
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        this.rootLayout.setTag(null);
        iRoot.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 appears in every mask in executeBindings, so it re-applies the text, color and
            // image.
            dirtyFlags =  16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHint(@Nullable String iHint) {
        // Stored in the title field, which executeBindings shows as the label text under mask
        // 0x11.
        this.title = iHint;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean iSelected) {
        this.selected = iSelected;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String iSubtitle) {
        this.subtitle = iSubtitle;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String iTitle) {
        // Stored in the hint field, which is the icon URL when the row is not selected.
        this.hint = iTitle;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int iLocalFieldId, Object iObject, int iFieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Takes and clears the flags under the lock, so setter calls made during the pass mark
            // bits for the next pass.
            this.dirtyFlags = 0L;
        }
        String imageUrl = null;
        String title = this.title;
        String subtitle = this.subtitle;
        String hint = this.hint;
        Boolean selected = this.selected;
        boolean isSelected = false;
        int textColor;
        if ((dirtyFlags & 0x1eL) != 0) {
            // A null selected value unboxes to false.
            isSelected = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x1eL) != 0) {
                if (isSelected) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (isSelected) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                // Example: selected true gives blue_label_dark_nux, while false or null gives
                // tertiary_text_nux.
                textColor = ViewDataBinding.getColorFromResource(this.labelView, isSelected ? R.color.blue_label_dark_nux : R.color.tertiary_text_nux);
            } else {
                textColor = 0;
            }
        } else {
            textColor = 0;
        }

        if ((dirtyFlags & 0x1eL) != 0) {
            if (isSelected) {
                // Example: selected true loads the setSubtitle value, and false or null loads the
                // setTitle value. A change to any of the three values, or a full refresh, reloads
                // the image.
                imageUrl = subtitle;
            } else {
                imageUrl = hint;
            }
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            ImageView imageView = this.iconView;
            ImageBindingAdapter.loadWithPlaceholder(imageView, imageUrl, AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_placeholder_nux));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, title);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.labelView.setTextColor(textColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // These ids are the same ones each setter passes to notifyPropertyChanged. Any other id
        // returns false.
        if (69 == variableId) {
            setHint((String) variable);
        } else if (90 == variableId) {
            setSelected((Boolean) variable);
        } else if (91 == variableId) {
            setSubtitle((String) variable);
        } else if (22 == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
