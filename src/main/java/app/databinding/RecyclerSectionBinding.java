/*
 * Binds a list section with a header title, an empty-state text and a RecyclerView. setTitle and
 * setCount store their value, set one dirty bit under the lock, notify the property id and request
 * a rebind, and setVariable routes ids 56 and 10 to those two setters. executeBindings takes and
 * clears the bits, then sets the header text and the visibility of emptyText from the count.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;

public class RecyclerSectionBinding extends RecyclerFragmentBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ir.norrenix.diet.R.id.relHeader, 3);
        sViewsWithIds.put(ir.norrenix.diet.R.id.recyclerView, 4);
    }
    public long mDirtyFlags = -1L;

    public RecyclerSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the tagged views in 0 to 2, relHeader at 3 and recyclerView at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RecyclerSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: title and count change only through the setters, never through
        // observation.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (RecyclerView) bindings[4]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.container.setTag(null);
        this.emptyText.setTag(null);
        this.headerText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is part of both masks in executeBindings (0x5 and 0x6), so the next pass sets
            // both the header text and the emptyText visibility.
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
    public void setCount(@Nullable Integer Count) {
        // The value is stored before its bit is set, so the pass that the bit triggers reads the
        // new count.
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 56 is the same id that setVariable maps to setCount.
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 10 is the same id that setVariable maps to setTitle.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleJava_lang_String = mTitle;
        java.lang.Integer countJava_lang_Integer = mCount;
        int countJava_lang_IntegerIntCountCountJava_lang_Integer9GONEVISIBLE = 0;
        boolean countJava_lang_IntegerInt9 = false;

        if ((dirtyFlags & 0x6L) != 0) {

                // safeUnbox turns a null count into 0, so null behaves like a count of 0, and 0 >
                // 9 is false.
                countJava_lang_IntegerInt9 = ViewDataBinding.safeUnbox(countJava_lang_Integer) > 9;
                if((dirtyFlags & 0x6L) != 0) {
                    if(countJava_lang_IntegerInt9) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // emptyText is VISIBLE only when the count is above 9; for example, a count of 12
                // gives VISIBLE, while 9, 0 or null gives GONE.
                countJava_lang_IntegerIntCountCountJava_lang_Integer9GONEVISIBLE = countJava_lang_IntegerInt9 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.emptyText.setVisibility(countJava_lang_IntegerIntCountCountJava_lang_Integer9GONEVISIBLE);
        }
        // 0x5 is the title bit plus the full rebind, so a call to setCount alone (0x2) leaves the
        // header text as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, titleJava_lang_String);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // flag mapping
    // flag 0 (0x1L): title
    // flag 1 (0x2L): count
    // flag 2 (0x4L): null
    // flag 3 (0x8L): countJava_lang_IntegerInt9
    // flag 4 (0x10L): countJava_lang_IntegerInt9

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, which tells the caller the variable does not belong to this
        // layout.
        if (56 == variableId) {
            setCount((Integer) variable);
        } else if (10 == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
