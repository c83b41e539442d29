/*
 * Shows a count in labelText through EditTextBindingAdapter.setTimeText and a rating in valueText
 * formatted with R.string.weightKG. Bit 1 marks setCount, bit 2 marks setRating and bit 4 a full
 * invalidation. executeBindings updates each text only when its own bit or bit 4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.EditTextBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;

public class WeightBinding extends NumericBinding2 {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        // Only the arrow image is looked up by id, into slot 3 of the four-slot array.
        sViewsWithIds2.put(R.id.arrow, 3);
    }

    public WeightBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private WeightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 fits because both inputs are plain variables, so onFieldChange
        // has nothing to report.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (RelativeLayout) bindings[0]);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public void setCount(Long count) {
        this.count = count;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 17 is the variable id setVariable maps to count; setRating uses 117 the same way.
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public void setRating(Float rating) {
        this.rating = rating;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(117);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Long count = this.count;
        Float rating = this.rating;
        String weightText = null;
        // Mask 5 is bits 1 and 4. safeUnbox turns a null count into 0, so setTimeText still
        // receives a number.
        long countDirty = 5 & dirtyFlagsLocal;
        long longCount = countDirty != 0 ? ViewDataBinding.safeUnbox(count) : 0;
        // Mask 6 is bits 2 and 4. Example: setRating alone leaves the flags at 2, so countDirty is
        // 0 and only valueText is reformatted.
        long ratingDirty = dirtyFlagsLocal & 6;
        if (ratingDirty != 0) {
            weightText = this.valueText.getResources().getString(R.string.weightKG, rating);
        }
        if (countDirty != 0) {
            EditTextBindingAdapter.setTimeText(this.labelText, longCount);
        }
        if (ratingDirty != 0) {
            TextViewBindingAdapter.setText(this.valueText, weightText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Values are cast to Long or Float as they arrive; any other id returns false and nothing
        // is stored.
        if (17 == variableId) {
            setCount((Long) variable);
        } else if (117 == variableId) {
            setRating((Float) variable);
        } else {
            return false;
        }
        return true;
    }
}
