/*
 * Drives a meal list screen from three LiveData values of MealListViewModel, observed in slots 0
 * to 2, after mapping eight views. Three of those views are kept as this class's own fields: a
 * progress bar, the meal list container and a message text. In dirtyFlags, 1, 2 and 4 mark
 * isEmpty, message and isLoading changes, 8 a new view model and 0x10 a full invalidation.
 * executeBindings consumes them under the lock and updates only the views whose mask matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.R;
import ir.norrenix.diet.main.tribuneV2.sharePost.meal.mealList.view.MealListViewModel;

public class MealListBinding2 extends MealListBinding {

    /**
     * Bound from positions 1 to 3 of the mapped array; those positions are not in viewIndexMap,
     * and their tags are cleared once assigned.
     */
    public final ProgressBar pbProgress;
    public final ConstraintLayout clMealList;
    public final TextView tvMessage;

    public MealListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIndexMap));
    }

    private MealListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observable slots for isEmpty, message and isLoading; positions 4 to 7 go
        // to the MealListBinding fields.
        super(bindingComponent, root, 3, (AppBarLayout) bindings[4], (TextView) bindings[5],
                (RecyclerView) bindings[6], (TextView) bindings[7]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.pbProgress = (ProgressBar) bindings[1];
        this.pbProgress.setTag(null);
        this.clMealList = (ConstraintLayout) bindings[2];
        this.clMealList.setTag(null);
        this.tvMessage = (TextView) bindings[3];
        this.tvMessage.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Sets 0x10 so the first pass reads all three LiveData values.
        invalidateAll();
    }

    /*
     * Fields
     */
    public final static SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.appBarLayout, 4);
        viewIndexMap.put(R.id.discard, 5);
        viewIndexMap.put(R.id.recyclerView, 6);
        viewIndexMap.put(R.id.shareCalorie, 7);
    }

    /*
     * Expressions
     */
    @Override
    public void setViewModel(MealListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in all three masks, so a new view model re-reads and re-registers every
            // LiveData.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and zeroing the field inside the lock lets changes that arrive during the
            // pass set fresh bits for the next one.
            this.dirtyFlags = 0L;
        }
        // view model
        MealListViewModel viewModel = this.viewModel;
        int mealListVisibility;
        int progressVisibility;
        String viewModelMessage;

        // Mask 0x1f covers every change bit; when none is set, all three views keep their state
        // because the update checks below also fail.
        if ((dirtyFlags & 0x1fL) != 0L) {
            long isEmptyFlags = dirtyFlags & 0x19L;
            if (isEmptyFlags != 0L) {
                // view model.isEmpty
                LiveData viewModelIsEmpty = viewModel != null ? viewModel.isEmpty() : null;
                updateLiveDataRegistration(0, viewModelIsEmpty);
                // A null view model, LiveData or value unboxes to false. clMealList is VISIBLE
                // when isEmpty is true and GONE when it is false.
                boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmpty = ViewDataBinding.safeUnbox(viewModelIsEmpty != null ? (Boolean) viewModelIsEmpty.getValue() : null);
                if (isEmptyFlags != 0L) {
                    dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmpty ? 0x100L : 0x80L;
                }
                mealListVisibility = androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmpty ? View.VISIBLE : View.GONE;
            } else {
                mealListVisibility = 0;
            }

            if ((dirtyFlags & 0x1aL) != 0L) {
                // view model.message
                LiveData viewModelMessage1 = viewModel != null ? viewModel.getMessage() : null;
                updateLiveDataRegistration(1, viewModelMessage1);
                // A null message is passed straight to setText for tvMessage.
                viewModelMessage = viewModelMessage1 != null ? (String) viewModelMessage1.getValue() : null;
            } else {
                viewModelMessage = null;
            }

            long isLoadingFlags = dirtyFlags & 0x1cL;
            if (isLoadingFlags != 0L) {
                // view model.isLoading
                LiveData viewModelIsLoading = viewModel != null ? viewModel.isLoading() : null;
                updateLiveDataRegistration(2, viewModelIsLoading);
                // For example, isLoading true shows pbProgress, while false or null hides it with
                // View.GONE.
                boolean viewModelIsLoading1 = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null);
                if (isLoadingFlags != 0L) {
                    dirtyFlags |= viewModelIsLoading1 ? 0x40L : 0x20L;
                }
                progressVisibility = viewModelIsLoading1 ? View.VISIBLE : View.GONE;
            } else {
                progressVisibility = 0;
            }
        } else {
            mealListVisibility = 0;
            progressVisibility = 0;
            viewModelMessage = null;
        }

        // Each view is touched only when its own bits changed, so a message update leaves both
        // visibilities alone.
        if ((dirtyFlags & 0x1cL) != 0L) {
            this.pbProgress.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            this.clMealList.setVisibility(mealListVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(this.tvMessage, viewModelMessage);
        }
    }

    /*
     * Dirty Flag
     */
    public long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the 0x10 set by the constructor, means a pass is still
            // due.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slot n sets bit 1 << n for fieldId 0; any other slot or field id returns false without
        // marking anything dirty.
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                        changed = true;
                    }
                }
                return changed;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
        }
        return false;

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 113 is handled, by casting to MealListViewModel; other ids return
        // false.
        if (113 == variableId) {
            setViewModel((MealListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
