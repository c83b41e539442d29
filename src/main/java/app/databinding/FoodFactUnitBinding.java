/*
 * Binds a radio row of one radio button and two text views to three values held in base-class
 * fields. setChecked sets bit 0x4, setSubtitle sets 0x2 and setDescription sets 0x1, and
 * invalidateAll sets 0x8, which each mask in executeBindings includes. executeBindings snapshots
 * and clears the bits under the lock, then writes checked to the radio button, title to titleText
 * and description to subtitleText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;

public class FoodFactUnitBinding extends FoodFactBaseBinding {

    /**
     * Views found by resource id rather than by binding tag: foodFactUnit goes into slot 4 and
     * editUnit into slot 5. Both are then passed to the base constructor as the LinearLayout and
     * the ImageView.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.foodFactUnit, 4);
        viewIdMap.put(R.id.editUnit, 5);
    }

    /**
     * Starts at -1 and is replaced with 0x8 by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

    public FoodFactUnitBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, FoodFactUnitBinding.mapViews(bindingComponent, root));
    }

    /**
     * Slot 0 is the RelativeLayout, slot 1 the RadioButton, and slots 2 and 3 the two TextViews.
     * Only the four tagged views have their tags cleared.
     */
    private FoodFactUnitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[5], (LinearLayout) bindings[4], (RelativeLayout) bindings[0], (RadioButton) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.radioContainer.setTag(null);
        this.radioButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] mapViews(DataBindingComponent bindingComponent, View root) {
        // Allocates six slots: four tagged views plus the two id-mapped ones.
        return ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object data, int dataFlagId) {
        return false;
    }

    @Override
    public void setChecked(Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(90);
        requestRebind();
    }

    /**
     * Stores the value in description despite the parameter's role in the name. Bit 0x2 routes it
     * to subtitleText.
     */
    @Override
    public void setSubtitle(String description) {
        this.description = description;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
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
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        java.lang.String s = null;
        boolean boolValueCheckedTrue = false;
        java.lang.String stringdescription = null;
        java.lang.Boolean objChecked = null;

        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        s = this.title;
        stringdescription = this.description;
        objChecked = this.checked;

        // Mask 0xC is the checked bit or the full-invalidate bit. A null checked value unboxes to
        // false, which leaves the radio button unchecked.
        if ((dirtyFlagsLocal & 0xCL) != 0) {
            boolValueCheckedTrue = ViewDataBinding.safeUnbox(objChecked);
        }

        if ((dirtyFlagsLocal & 0xCL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioButton, boolValueCheckedTrue);
        }
        // Mask 0x9 fires on the title bit 0x1 from setDescription or on 0x8.
        if ((dirtyFlagsLocal & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, s);
        }
        if ((dirtyFlagsLocal & 0xAL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, stringdescription);
        }
    }

    /**
     * Stores the value in title, so this setter drives titleText.
     */
    @Override
    public void setDescription(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (90 == variableId) {
            setChecked((Boolean) variable);
        } else if (109 == variableId) {
            setSubtitle((String) variable);
        } else if (30 == variableId) {
            setDescription((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
