/*
 * Shows a FAQ screen's status views from a FaqViewModel: three LiveData<Boolean> values, loading,
 * loaded and empty, each set the visibility of one view (loadingView, arrowView, emptyStateView).
 * setViewModel or invalidateAll mark bits that make executeBindings re-read and re-observe all
 * three; a later change to one LiveData comes back through onFieldChange, marks only its own bit,
 * and the next pass updates only that view. Toolbar, search and list views are only mapped and
 * passed to the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.R;
import ir.norrenix.diet.faq.view.main.FaqViewModel;
import ir.norrenix.diet.utils.ProgressView;

public class FaqBinding2 extends FaqBinding {

    /**
     * View ids placed in slots 4 to 12 of the mapBindings array; slots 0 to 3 are the root and the
     * three tagged status views, so the size 13 passed below must exceed the largest slot.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.appBarLayout, 4);
        viewIdMap.put(R.id.toolbar, 5);
        viewIdMap.put(R.id.toolbarRel, 6);
        viewIdMap.put(R.id.badgeView, 7);
        viewIdMap.put(R.id.base_toolbar_title, 8);
        viewIdMap.put(R.id.back, 9);
        viewIdMap.put(R.id.editText, 10);
        viewIdMap.put(R.id.search, 11);
        viewIdMap.put(R.id.list, 12);
    }

    /**
     * Bits: 0x1 loading, 0x2 loaded, 0x4 empty, 0x8 view model, 0x10 full invalidation; the
     * constructor's invalidateAll replaces the all-ones start with 0x10.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final TextView emptyStateView;

    public FaqBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }

    // The views are mapped once and handed over, since they are needed before the super call
    private FaqBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (AppBarLayout) bindings[4], (ImageView) bindings[9], (View) bindings[7],
                (TextView) bindings[8], (TextView) bindings[10], (RecyclerView) bindings[12],
                (ProgressView) bindings[3], (ImageView) bindings[11], (ImageView) bindings[1],
                (Toolbar) bindings[5], (RelativeLayout) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Held in this class because slot 2 is not among the views passed to the base constructor.
        this.emptyStateView = (TextView) bindings[2];
        this.emptyStateView.setTag(null);
        this.loadingView.setTag(null);
        this.arrowView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so
        // these cases must stay in step with slots 0, 1 and 2 there; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelLoaded((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelEmpty((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<Boolean> viewModelLoading, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; returning true makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoaded(LiveData<Boolean> viewModelLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(LiveData<Boolean> viewModelEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FaqViewModel viewModel = this.viewModel;
        LiveData<Boolean> viewModelLoading = null;
        boolean viewModelEmptyGetValue = false;
        LiveData<Boolean> viewModelEmpty = null;
        boolean viewModelLoadingGetValue = false;
        LiveData<Boolean> viewModelLoaded = null;
        boolean viewModelLoadedGetValue = false;
        int viewVisibleViewGoneViewModelEmptyGetValue = 0;
        int viewVisibleViewGoneViewModelLoadedGetValue = 0;
        int viewVisibleViewGoneViewModelLoadingGetValue = 0;

        if ((dirtyFlags & 31l) != 0) {
            // Mask 25 is 0x10, 0x8 and 0x1, so this runs on full invalidation, a new view model or
            // a loading change; e.g. a loading change alone (0x1) skips the other two groups,
            // since 0x1 & 26 and 0x1 & 28 are both 0.
            if ((dirtyFlags & 25l) != 0) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                // Registers the binding as observer of this LiveData under slot 0, which is how
                // its later changes reach onFieldChange case 0; with no view model, null is
                // registered.
                updateLiveDataRegistration(0, viewModelLoading);

                // A missing view model, LiveData or value unboxes to false, so the view ends up
                // GONE.
                viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if ((dirtyFlags & 25l) != 0) {
                    dirtyFlags |= viewModelLoadingGetValue ? 64l : 32l;
                }

                // 0 is View.VISIBLE and 8 is View.GONE.
                viewVisibleViewGoneViewModelLoadingGetValue = viewModelLoadingGetValue ? 0 : 8;
            }
            if ((dirtyFlags & 26l) != 0) {
                if (viewModel != null) {
                    viewModelLoaded = viewModel.getLoaded();
                }
                updateLiveDataRegistration(1, viewModelLoaded);

                viewModelLoadedGetValue = ViewDataBinding.safeUnbox(viewModelLoaded != null ? viewModelLoaded.getValue() : null);
                if ((dirtyFlags & 26l) != 0) {
                    dirtyFlags |= viewModelLoadedGetValue ? 1024l : 512l;
                }

                viewVisibleViewGoneViewModelLoadedGetValue = viewModelLoadedGetValue ? 0 : 8;
            }
            if ((dirtyFlags & 28l) != 0) {
                if (viewModel != null) {
                    viewModelEmpty = viewModel.getEmpty();
                }
                updateLiveDataRegistration(2, viewModelEmpty);

                viewModelEmptyGetValue = ViewDataBinding.safeUnbox(viewModelEmpty != null ? viewModelEmpty.getValue() : null);
                if ((dirtyFlags & 28l) != 0) {
                    dirtyFlags |= viewModelEmptyGetValue ? 256l : 128l;
                }

                viewVisibleViewGoneViewModelEmptyGetValue = viewModelEmptyGetValue ? 0 : 8;
            }
        }
        // A view is only touched when its group was recomputed in this pass, so the others keep
        // their earlier visibility.
        if ((dirtyFlags & 28l) != 0) {
            this.emptyStateView.setVisibility(viewVisibleViewGoneViewModelEmptyGetValue);
        }
        if ((dirtyFlags & 25l) != 0) {
            this.loadingView.setVisibility(viewVisibleViewGoneViewModelLoadingGetValue);
        }
        if ((dirtyFlags & 26l) != 0) {
            this.arrowView.setVisibility(viewVisibleViewGoneViewModelLoadedGetValue);
        }
    }

    @Override
    public void setViewModel(FaqViewModel viewModel) {
        // Bit 0x8 lies in masks 25, 26 and 28, so the next pass re-fetches and re-observes all
        // three LiveData of the new view model; variable id 113 is reported to property listeners
        // first.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 113 is accepted; false tells the caller the variable does not belong to
        // this layout.
        if (113 == variableId) {
            setViewModel((FaqViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
