/*
 * Fills a meal-suggestion card with two formatted strings: a suggestion built from mealName into
 * the action view, and a calorie line built from calorieCount into the label view. The public
 * fields are read at bind time. invalidateAll sets 0x4, which matches both masks, so calling it is
 * what makes new field values appear. setVariable and onFieldChange store nothing and observe
 * nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;

public class SuggestPackageBinding2 extends MultiTextBinding  {

    /**
     * The parent, the recycler view and the change-package button take slots 3 to 5 of a six-slot
     * array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.buttonChangePackage2, 5);
    }

    public long mDirtyFlags = -1L;

    // The values executeBindings shows; nothing observes them.
    public String mealName;
    public Integer calorieCount;

    public SuggestPackageBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SuggestPackageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0, (Button) bindings[5], (TextView) bindings[1],
                (RelativeLayout) bindings[3], (RecyclerView) bindings[4], (TextView) bindings[2]);
        this.labelView.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        ((TextView) this.actionView).setTag(null);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;

        return variableSet;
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
        String mealName = (String) this.mealName;
        Integer calorieCount = (Integer) this.calorieCount;
        String calorieText = null;
        // Example: after invalidateAll the flags are 0x4, which matches 0x5, so
        // R.string.suggestPackageForeMeal is formatted with the current mealName; a null mealName
        // is passed on as a null argument.
        String suggestionText = (dirtyFlags & 0x5L) != 0
                ? ((TextView) this.actionView).getResources().getString(R.string.suggestPackageForeMeal, mealName)
                : null;
        // 0x6 also matches 0x4, so the calorie string is formatted with calorieCount in the same
        // pass.
        if ((dirtyFlags & 0x6L) != 0) {
            calorieText = this.labelView.getResources().getString(R.string.calorieCount, calorieCount);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, calorieText);

        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText((TextView) this.actionView, suggestionText);

        }
    }
}
