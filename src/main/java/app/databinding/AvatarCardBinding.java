/*
 * Binds a card layout with two images, two cards and two text views to six values kept in
 * base-class fields, and updates the views lazily. Each setter stores its value, ORs one bit into
 * dirtyFlags, notifies its property id and calls requestRebind. executeBindings later takes and
 * clears those bits under the instance lock and updates only the views whose input bits are set.
 * invalidateAll sets 0x40, which every mask in executeBindings includes, so the first pass after
 * construction updates every view. setVariable routes numeric ids to the setters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import adapters.ImageBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import ir.norrenix.diet.R;

/**
 * Routing as the code has it: setSelected stores expanded (bit 0x2, start card stroke), setEnabled
 * stores selected (0x8, end icon placeholder), setExpanded stores enabled (0x4, start icon
 * visibility), setSubtitle stores subtitle (0x1, titleText), setTitle stores title (0x20,
 * subtitleText), setDescription stores imageUrl (0x10, end icon image).
 */
public class AvatarCardBinding extends AvatarBaseBinding {

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40.
     * executeBindings resets it to zero after reading it, so a nonzero value means a pass is due.
     */
    public long dirtyFlags = -1;

    public final TextView titleText;

    public final TextView subtitleText;

    public AvatarCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, AvatarCardBinding.mapViews(bindingComponent, root));
    }

    /**
     * Slots 0, 1, 2 and 5 of the mapped array go to the base constructor, and slots 3 and 4 become
     * the two text fields. Tags are cleared on each bound view, and the root is tagged with this
     * binding so it can be looked up from the view.
     */
    private AvatarCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[2], (MaterialCardView) bindings[1], (MaterialCardView) bindings[0]);
        this.iconStart.setTag(null);
        this.iconEnd.setTag(null);
        this.cardStart.setTag(null);
        this.titleText = ((TextView) bindings[3]);
        this.titleText.setTag(null);
        this.subtitleText = ((TextView) bindings[4]);
        this.subtitleText.setTag(null);
        this.cardEnd.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Fills six slots from tagged views only; there are no includes and no id map.
     */
    private static Object[] mapViews(DataBindingComponent bindingComponent, View root) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null);
    }

    /**
     * No observable fields are registered (the local field count passed up is 0), so no field
     * change ever dirties this binding.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object data, int dataFlagId) {
        return false;
    }

    @Override
    public void setSelected(Boolean selected) {
        this.expanded = selected;
        // The OR is done under the same lock that executeBindings uses to read and clear the
        // flags, so a bit set during a pass is not lost.
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable maps to this setter. requestRebind only schedules
        // executeBindings; it does not run it here.
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.selected = enabled;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(88);
        requestRebind();
    }

    @Override
    public void setExpanded(Boolean expanded) {
        this.enabled = expanded;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(94);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Because 0x40 is in every mask, the next pass runs all five view updates whatever the
        // setters have done.
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        // Snapshot and clear happen together, so setters called during the pass set fresh bits for
        // the next one.
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float strCare = 0f;
        String stringSourcce = this.subtitle;
        Boolean objSecondaryButtonValue = this.expanded;
        Boolean objSubtitleValueEqObjTrue = this.enabled;
        Boolean objSubtitleValue = this.selected;
        String imageUrlValue = this.imageUrl;
        String s = this.title;
        Drawable objGetDrawable = null;

        long strokeMask = dirtyFlagsLocal & 0x42L;
        if (strokeMask != 0) {
            boolean expandedFlag = ViewDataBinding.safeUnbox(objSecondaryButtonValue);
            if (strokeMask != 0) {
                dirtyFlagsLocal |= expandedFlag ? 0x100L : 0x80L;
            }
            // Example: expanded is true, so "4" parses to 4f and the stroke width becomes 4. A
            // null value unboxes to false, which gives 0.
            strCare = Float.parseFloat(expandedFlag ? "4" : "0");
        }

        int objCard = 0;
        long iconMask = dirtyFlagsLocal & 0x44L;
        if (iconMask != 0) {
            boolean enabledFlag = ViewDataBinding.safeUnbox(objSubtitleValueEqObjTrue);
            if (iconMask != 0) {
                dirtyFlagsLocal |= enabledFlag ? 0x1000L : 0x800L;
            }
            // A null or false enabled value hides the start icon with GONE. Otherwise objCard
            // stays 0, which equals View.VISIBLE.
            if (!enabledFlag) {
                objCard = View.GONE;
            }
        }

        long imageMask = dirtyFlagsLocal & 0x58L;
        if (imageMask != 0) {
            boolean selectedFlag = ViewDataBinding.safeUnbox(objSubtitleValue);
            if (imageMask != 0) {
                dirtyFlagsLocal |= selectedFlag ? 0x400L : 0x200L;
            }
            // A true selected value picks the men placeholder, and false or null picks the women
            // one. The drawable is then passed along with imageUrl, so a change to either value
            // reruns this step.
            objGetDrawable = AppCompatResources.getDrawable(this.iconEnd.getContext(), selectedFlag ? R.drawable.ic_men_placeholder : R.drawable.ic_women_placeholder);
        }

        long titleMask = 0x60L & dirtyFlagsLocal;

        if ((dirtyFlagsLocal & 0x44L) != 0) {
            this.iconStart.setVisibility(objCard);
        }

        if ((dirtyFlagsLocal & 0x58L) != 0) {
            ImageBindingAdapter.loadWithPlaceholder(this.iconEnd, imageUrlValue, objGetDrawable);
        }

        if ((dirtyFlagsLocal & 0x42L) != 0) {
            this.cardStart.setStrokeWidth(Math.round(strCare));
        }

        // The subtitle value goes to titleText, not subtitleText.
        if ((dirtyFlagsLocal & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, stringSourcce);
        }

        // The title value goes to subtitleText.
        if (titleMask != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, s);
        }
    }

    @Override
    public void setDescription(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    /**
     * Returns false for an unknown id. A known id with a value of the wrong type fails on the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (55 == variableId) {
            setSelected((Boolean) variable);
        } else if (61 == variableId) {
            setEnabled((Boolean) variable);
        } else if (69 == variableId) {
            setSubtitle((String) variable);
        } else if (88 == variableId) {
            setTitle((String) variable);
        } else if (94 == variableId) {
            setExpanded((Boolean) variable);
        } else if (5 == variableId) {
            setDescription((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
