/*
 * Binds a package search screen to a SearchPackageViewModel, whose three LiveData<Boolean> values
 * control the visibility of a loading-more progress bar, an empty text and a shimmer layout.
 * setViewModel stores the model and raises bit 0x8, and each LiveData change arrives through
 * onFieldChange and raises its own bit. executeBindings clears the flags under the lock, re-reads
 * and re-registers only the LiveData whose mask is dirty, maps each value to VISIBLE or GONE and
 * applies it. The constructor also binds seventeen included placeholder layouts and calls
 * invalidateAll, which queues a full first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import ir.norrenix.diet.R;
import ir.norrenix.diet.plan.view.changePackage.search.SearchPackageViewModel;

public class SearchPackageBindingImpl extends SearchPackageBinding  {

    /**
     * Lets mapBindings find the list RecyclerView by its id and put it in slot 22.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 22);
    }

    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;
    public final ProgressBar loadingMoreProgress;

    public SearchPackageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 23-slot array: slot 0 holds the ConstraintLayout, slots 1 to 21 hold
        // the other mapped views and includes, and slot 22 holds the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private SearchPackageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The count of 3 tells the base class to keep three LiveData observer slots, numbered 0 to
        // 2, matching onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 3
                , (RecyclerView) bindings[22],   (AppCompatTextView) bindings[3],   (ShimmerFrameLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        // Slots 5 to 21 hold included placeholder layouts. Each present one is passed to
        // PlaceholderBinding.bind, and a null slot is skipped rather than failing.
        if (bindings[5] != null) PlaceholderBinding.bind((View) bindings[5]);
        if (bindings[14] != null) PlaceholderBinding.bind((View) bindings[14]);
        if (bindings[15] != null) PlaceholderBinding.bind((View) bindings[15]);
        if (bindings[16] != null) PlaceholderBinding.bind((View) bindings[16]);
        if (bindings[17] != null) PlaceholderBinding.bind((View) bindings[17]);
        if (bindings[18] != null) PlaceholderBinding.bind((View) bindings[18]);
        if (bindings[19] != null) PlaceholderBinding.bind((View) bindings[19]);
        if (bindings[20] != null) PlaceholderBinding.bind((View) bindings[20]);
        if (bindings[21] != null) PlaceholderBinding.bind((View) bindings[21]);
        if (bindings[6] != null) PlaceholderBinding.bind((View) bindings[6]);
        if (bindings[7] != null) PlaceholderBinding.bind((View) bindings[7]);
        if (bindings[8] != null) PlaceholderBinding.bind((View) bindings[8]);
        if (bindings[9] != null) PlaceholderBinding.bind((View) bindings[9]);
        if (bindings[10] != null) PlaceholderBinding.bind((View) bindings[10]);
        if (bindings[11] != null) PlaceholderBinding.bind((View) bindings[11]);
        if (bindings[12] != null) PlaceholderBinding.bind((View) bindings[12]);
        if (bindings[13] != null) PlaceholderBinding.bind((View) bindings[13]);
        // The progress bar is held here rather than in the base class, taken from slot 4 and
        // cleared of its tag like the others.
        this.loadingMoreProgress = (ProgressBar) bindings[4];
        this.loadingMoreProgress.setTag(null);
        this.emptyText.setTag(null);
        this.shimmerLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be retrieved later from
        // the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every read mask (0x19, 0x1a and 0x1c), so the first pass reads
                // all three LiveData and registers an observer for each.
                mDirtyFlags = 0x10L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for isLoadingMore, 1 for
        // isEmpty and 2 for isLoading. A true return makes the base class schedule a rebind, and
        // an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoadingMore((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmpty((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingMore(LiveData<Boolean> ViewModelIsLoadingMore, int fieldId) {
        // Only fieldId 0 sets the bit; any other id returns false and causes no rebind. The same
        // rule holds for the two handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(LiveData<Boolean> ViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SearchPackageViewModel ViewModel) {
        // The field is written before the bit is raised so the next pass reads the new model. 0x8
        // appears in all three masks, so a new model re-reads and re-registers all three LiveData.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // 113 is the same variable id that setVariable accepts for this model.
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start at 0, which equals View.VISIBLE. Each one is applied only when its
        // own mask is dirty, so an unread default never reaches a view.
        int viewModelIsLoadingMoreViewVISIBLEViewGONE = 0;
        int viewModelIsEmptyViewVISIBLEViewGONE = 0;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        SearchPackageViewModel viewModel = this.viewModel;

        // 0x1f is the union of bits 0 to 4, so this block is skipped only when nothing it reads is
        // pending.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Boolean> viewModelIsLoadingMore = null;
                if (viewModel != null) {
                    // read viewModel.isLoadingMore
                    viewModelIsLoadingMore = viewModel.isLoadingMore();
                }
                // Re-registering slot 0 moves the observer to the current LiveData, or drops it
                // when the model or its LiveData is null.
                updateLiveDataRegistration(0, viewModelIsLoadingMore);

                // read viewModel.isLoadingMore.getValue()
                boolean viewModelIsLoadingMoreGetValue = ViewDataBinding.safeUnbox(viewModelIsLoadingMore != null ? viewModelIsLoadingMore.getValue() : null);
                // Records in the local copy only which branch was taken: 0x40 for true and 0x20
                // for false.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsLoadingMoreGetValue) {
                            dirtyFlags |= 0x40L;
                    } else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // For example, isLoadingMore true gives VISIBLE, while false or null gives GONE.
                viewModelIsLoadingMoreViewVISIBLEViewGONE = (viewModelIsLoadingMoreGetValue) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<Boolean> viewModelIsEmpty = null;
                if (viewModel != null) {
                    // read viewModel.isEmpty
                    viewModelIsEmpty = viewModel.isEmpty();
                }
                // Re-registers slot 1 to the current isEmpty LiveData, so later changes to it
                // raise bit 0x2.
                updateLiveDataRegistration(1, viewModelIsEmpty);

                // read viewModel.isEmpty.getValue()
                boolean viewModelIsEmptyGetValue = ViewDataBinding.safeUnbox(viewModelIsEmpty != null ? viewModelIsEmpty.getValue() : null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsEmptyGetValue) {
                            dirtyFlags |= 0x100L;
                    } else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // For example, isEmpty true shows the empty text, while false or null removes it
                // with GONE.
                viewModelIsEmptyViewVISIBLEViewGONE = (viewModelIsEmptyGetValue) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Re-registers slot 2 to the current isLoading LiveData, so later changes to it
                // raise bit 0x4.
                updateLiveDataRegistration(2, viewModelIsLoading);

                // read viewModel.isLoading.getValue()
                boolean viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x400L;
                    } else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // While isLoading is true the shimmer layout is VISIBLE; false or null makes it
                // GONE.
                viewModelIsLoadingViewVISIBLEViewGONE = (viewModelIsLoadingGetValue) ? (View.VISIBLE) : (View.GONE);
            }
        }
        // Each view is set only when its mask is dirty. For example, if only isEmpty changed, the
        // flags are 0x2, so only emptyText updates and the other two keep their visibility.
        if ((dirtyFlags & 0x19L) != 0) {
            this.loadingMoreProgress.setVisibility(viewModelIsLoadingMoreViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.emptyText.setVisibility(viewModelIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.shimmerLayout.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoadingMore()
        flag 1 (0x2L): viewModel.isEmpty()
        flag 2 (0x4L): viewModel.isLoading()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isLoadingMore().getValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isLoadingMore().getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isEmpty().getValue() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isEmpty().getValue() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isLoading().getValue() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.isLoading().getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 113 returns false, so a caller can tell the variable does not belong
        // to this layout.
        if (113 == variableId) {
            setViewModel((SearchPackageViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
