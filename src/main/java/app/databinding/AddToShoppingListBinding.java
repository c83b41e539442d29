/*
 * Binds a shopping-list sheet to ViewModelAddRecipeFoodToShoppingList. setViewModel stores the
 * model and marks it dirty. executeBindings then reads the model's selected-count LiveData and
 * registers an observer on it, so later count changes arrive through onFieldChange, which marks
 * the count dirty and lets the library schedule another executeBindings. A positive count shows
 * the count badge with its number and makes the card clickable and blue; zero or null hides the
 * badge, greys the card and turns clicks off. Dirty bits are 0x1 for the count, 0x2 for the view
 * model and 0x4 for a full rebind, and mDirtyFlags is read and cleared under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;
import ir.norrenix.diet.recipe.view.nux.recipeDetail.bottomSheet.shoppingList.ViewModelAddRecipeFoodToShoppingList;

public class AddToShoppingListBinding extends ShoppingListAddFoodBindingBase {

    /**
     * Maps layout ids to slots in the array that mapBindings returns; slots 0 to 3 have no entry
     * here, so the casts in the private constructor depend on both this table and the layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.editImage, 5);
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(ir.dorravo.R.id.title, 7);
        sViewsWithIds.put(R.id.topView, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.add, 10);
    }

    public final androidx.cardview.widget.CardView mboundView2;
    public final android.widget.TextView mboundView3;

    public AddToShoppingListBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots, indexes 0 through 10, matching the highest index used in sViewsWithIds and
        // in the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private AddToShoppingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, the one updateLiveDataRegistration
        // uses for the selected count.
        super(bindingComponent, root, 1, (TextView) bindings[10], (ImageView) bindings[6], (ImageView) bindings[5],
                (RelativeLayout) bindings[4], (RecyclerView) bindings[9], (CardView) bindings[1],
                (TextView) bindings[7], (View) bindings[8]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.cardView.setTag(null);
        // Stores the binding on its root view so it can later be looked up from that view.
        root.setTag(R.id.dataBinding, this);
        // Ends with a full rebind request, which replaces the all-ones initial mDirtyFlags with
        // 0x4 so the first executeBindings updates every bound view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // Only slot 0 is ever registered, so any other slot id returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelectedCount((MutableLiveData<Integer>) variable, variableId);
        }
        return false;
    }

    private boolean onChangeViewModelSelectedCount(MutableLiveData<Integer> ViewModelSelectedCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // A change in the observed LiveData value sets bit 0x1; returning true tells
                    // the caller a rebind is needed.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ir.norrenix.diet.recipe.view.nux.recipeDetail.bottomSheet.shoppingList.ViewModelAddRecipeFoodToShoppingList ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 113 is the same variable id that setVariable accepts.
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ViewModelAddRecipeFoodToShoppingList viewModel = mViewModel;
        String selectedCountText = null;
        int countVisibility = View.VISIBLE;
        // 0x7 covers the count, model and full-rebind bits, and any of them forces the count to be
        // read again.
        final long viewModelFlags = dirtyFlags & 0x7L;
        boolean hasSelection;
        int cardColor;
        if (viewModelFlags != 0) {
            final LiveData<Integer> selectedCount = (viewModel != null) ? viewModel.getSelectedCount() : null;
            // Re-registers slot 0 on every pass, so swapping the view model moves the observer to
            // the new model's LiveData, and a null model leaves slot 0 with nothing to observe.
            updateLiveDataRegistration(0, selectedCount);
            final Integer selectedCountValue = (selectedCount != null) ? selectedCount.getValue() : null;
            // safeUnbox turns a null value into 0, so a missing count reads as no selection. For
            // example, a value of 3 gives the text "3" and hasSelection true, while null gives
            // null text and hasSelection false.
            final int count = ViewDataBinding.safeUnbox(selectedCountValue);
            if (selectedCountValue != null) {
                selectedCountText = selectedCountValue.toString();
            }
            hasSelection = count > 0;
            if (viewModelFlags != 0) {
                if (hasSelection) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x100L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L | 0x80L;
                }
            }
            // The card colour follows hasSelection: blue_label_secondary_nux for a positive count,
            // disable_gray_nux otherwise.
            cardColor = ViewDataBinding.getColorFromResource(cardView,
                    hasSelection ? R.color.blue_label_secondary_nux : R.color.disable_gray_nux);
            // A count of 0 hides the badge even though its text is still set to "0".
            if (!hasSelection) {
                countVisibility = View.GONE;
            }
        } else {
            hasSelection = false;
            cardColor = 0;
        }

        // Views are touched only when some bit was dirty, so a pass with no pending bits leaves
        // them as they were.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView2.setVisibility(countVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, selectedCountText);
            this.cardView.setClickable(hasSelection);
            this.cardView.setCardBackgroundColor(cardColor);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (113 == variableId) {
            setViewModel((ir.norrenix.diet.recipe.view.nux.recipeDetail.bottomSheet.shoppingList.ViewModelAddRecipeFoodToShoppingList) variable);
        } else {
            return false;
        }
        return true;
    }
}
