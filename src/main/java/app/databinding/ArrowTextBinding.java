/*
 * Binds a food row layout. A position and a food name come in through setPosition, setFoodName or
 * setVariable. Each setter marks a bit in mDirtyFlags and requests a rebind. executeBindings later
 * reads and clears those bits to decide which text views to refresh. The position is formatted
 * through the calorieCount string resource into the title view, and the name goes straight into
 * the subtitle view. Bit 0x1 is the position, 0x2 the name and 0x4 a full refresh, and all flag
 * access is synchronized on the instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;

public class ArrowTextBinding extends AbstractFoodItemBinding  {

    /**
     * Views found by id rather than by binding tag; the arrow view lands at index 3 of the array
     * that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending before the constructor narrows
     * it to the full-refresh bit.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.arrow, 3);
    }

    public ArrowTextBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree into a four-slot array, which the private constructor
        // then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ArrowTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.titleView.setTag(null);
        this.containerView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean onFieldChange(int fieldIndex, Object source, int propertyId) {
        return false;
    }

    @Override
    public void setFoodName(String value) {
        this.foodName = value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        requestRebind();
    }
    @Override
    public void setPosition(Integer value) {
        this.position = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Integer position = this.position;
        String foodName = this.foodName;
        String calorieString = null;
        // Example: after setPosition alone the flags are 0x1, so 0x1 & 0x5 is nonzero and the
        // title is rebuilt, while 0x1 & 0x6 is zero and the subtitle is left alone.
        long calorieFlags = dirtyFlags & 0x5L;
        if (calorieFlags != 0) {
            calorieString = this.titleView.getResources().getString(R.string.calorieCount, position);
        }
        long nameFlags = dirtyFlags & 0x6L;
        if (calorieFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, calorieString);
        }
        if (nameFlags != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, foodName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (63 == variableId) {
            setFoodName((String) variable);
        } else if (9 == variableId) {
            setPosition((Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
