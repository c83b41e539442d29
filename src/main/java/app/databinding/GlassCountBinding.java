/*
 * Shows a timestamp and a glass count in a row bound through NumericBinding. setCount and
 * setTimestamp each store their value, set their dirty bit, notify observers of the property id
 * and request a rebind. executeBindings then rewrites only the text whose bit, or the
 * full-invalidate bit 0x4, is set. No LiveData is observed, so the local field count is 0 and
 * onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.EditTextBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;

public class GlassCountBinding extends NumericBinding  {

    /**
     * Only the arrow has an id without a binding expression, and it goes to slot 3 of a four-slot
     * array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrow, 3);
    }

    public long mDirtyFlags = -1L;

    public GlassCountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private GlassCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[1],
                (TextView) bindings[2], (RelativeLayout) bindings[0]);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit and matches both masks in executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 115 and 17 are the same property ids the setters pass to notifyPropertyChanged. The
            // value is cast directly, so a wrong type throws ClassCastException, and any other id
            // returns false.
            if (115 == variableId) {
                setCount((java.lang.Integer) variable);
            }
            else if (17 == variableId) {
                setTimestamp((java.lang.Long) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        requestRebind();
    }
    @Override
    public void setTimestamp(@Nullable java.lang.Long Timestamp) {
        this.timestamp = Timestamp;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long Timestamp = this.timestamp;
        java.lang.Integer Count = this.count;
        java.lang.String glassCountText = null;
        // safeUnbox turns a null timestamp into 0L. The value is computed only when bit 0x1 or 0x4
        // is set; otherwise it stays 0L.
        long TimestampGetValueConvertedTimestampValue =
                (dirtyFlags & 0x5L) != 0 ? ViewDataBinding.safeUnbox(Timestamp) : 0L;

        // Example: setCount(3) on its own leaves flags 0x2, which matches 0x6 but not 0x5. The
        // subtitle is therefore formatted from R.string.glassCount with 3, and the title is left
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {

                    glassCountText = this.subtitleText.getResources().getString(R.string.glassCount, Count);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Formatting the time is left to the project adapter, which receives the unboxed
            // value.
            EditTextBindingAdapter.setTimeText(this.titleText, TimestampGetValueConvertedTimestampValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, glassCountText);
        }
    }
}
