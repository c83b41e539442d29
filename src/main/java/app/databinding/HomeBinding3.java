/*
 * Binds the home screen to a HomeViewModel. Its loading LiveData switches between a shimmer
 * placeholder and the recycler list. Its showProgress LiveData shows the included headerContent
 * binding only while loading is false. Dirty bits record what changed: 1 for the header binding, 2
 * for showProgress, 4 for loading, 8 for a new view model and 16 for a full invalidation.
 * onFieldChange and setViewModel set these bits. executeBindings consumes them, re-registers the
 * LiveData observers, updates visibilities and finally runs the header's own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import adapters.CardBindingAdapter;
import ir.norrenix.diet.R;
import ir.norrenix.diet.home.view.HomeViewModel;

public class HomeBinding3 extends HomeBinding2 {
    /**
     * Records that layout slot 1 includes home_tab_kitchen_onboarding_b, whose binding is placed
     * in slot 8 of the 23-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(23);
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    static {
        sIncludes.setIncludes(1, new String[]{"home_tab_kitchen_onboarding_b"}, new int[]{8}, new int[]{R.layout.home_tab_kitchen_onboarding_b});
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        // Views found by id get fixed slots 9 through 22.
        sViewsWithIds2.put(R.id.spacerView, 9);
        sViewsWithIds.put(R.id.containerCards, 10);
        sViewsWithIds.put(R.id.recipeBook, 11);
        sViewsWithIds.put(R.id.image1, 12);
        sViewsWithIds.put(R.id.peopleAtHome, 13);
        sViewsWithIds.put(R.id.image3, 14);
        sViewsWithIds.put(R.id.kitchen, 15);
        sViewsWithIds.put(R.id.image2, 16);
        sViewsWithIds.put(R.id.shoppingList, 17);
        sViewsWithIds.put(R.id.image4, 18);
        sViewsWithIds.put(ir.dorravo.R.id.title, 19);
        sViewsWithIds.put(R.id.seeMore, 20);
        sViewsWithIds.put(R.id.toolbar, 21);
        sViewsWithIds.put(R.id.homeText, 22);
    }

    public HomeBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private HomeBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves the observer ids that onFieldChange dispatches on: 0
        // for the header binding, 1 for showProgress and 2 for loading.
        super(bindingComponent, root, 3, (LinearLayout) bindings[10], (MaterialCardBinding) bindings[8], (TextView) bindings[22], (ImageView) bindings[12], (ImageView) bindings[16], (ImageView) bindings[14], (ImageView) bindings[18], (CardView) bindings[15], (RecyclerView) bindings[2], (MaterialCardView) bindings[5], (CardView) bindings[13], (CardView) bindings[11], (View) bindings[20], (ShimmerFrameLayout) bindings[3], (CardView) bindings[17], (View) bindings[9], (View) bindings[19], (Toolbar) bindings[21]);
        MaterialCardBinding materialCardBinding = (MaterialCardBinding) bindings[8];
        if (materialCardBinding != null) {
            // Marks the included header binding as contained by this one; a null slot is skipped.
            setContainedBinding(materialCardBinding);
        }
        this.cardTwo.setTag(null);
        CoordinatorLayout container = (CoordinatorLayout) bindings[0];
        container.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        constraintLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[4];
        linearLayout.setTag(null);
        // Slots 6 and 7 hold plain included views; each is bound with ContainerImageBinding only
        // when present.
        if (bindings[6] != null) {
            ContainerImageBinding.bind((View) bindings[6]);
        }
        if (bindings[7] != null) {
            ContainerImageBinding.bind((View) bindings[7]);
        }
        this.recyclerList.setTag(null);
        this.shimmerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 matches masks 30, 28 and 16 in executeBindings, so every visibility and the
            // card corners are recomputed. The header binding is invalidated too, so it redraws in
            // the same pass.
            this.dirtyFlags = 16;
        }
        this.headerContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports work pending only in the included header binding, checked after this
        // binding's lock is released.
        if (this.headerContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Each id matches a local field slot: 0 is the header binding, 1 is showProgress and 2 is
        // loading, as registered in executeBindings.
        if (localFieldId == 0) {
            return onChangeHeaderContent((MaterialCardBinding) obj, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData) obj, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeViewModelLoading((LiveData) obj, fieldId);
    }

    private boolean onChangeHeaderContent(MaterialCardBinding headerContent2, int fieldId) {
        // Only a whole-object change (fieldId 0) marks the header dirty; any other field id
        // returns false and leaves the flags untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData viewModelShowProgress, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelLoading(LiveData<Boolean> viewModelLoading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData observation needs a lifecycle owner, so the owner is forwarded to the included
        // binding as well.
        this.headerContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        // Announces the change under the same variable id that setVariable accepts for the view
        // model.
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeViewModel variableViewModel = this.viewModel;
        int shimmerVisibility;
        boolean notLoading;
        int recyclerVisibility;
        // Mask 30 covers bits 2, 4, 8 and 16. A showProgress change alone (bit 2) enters this
        // block to recompute the header, but it fails mask 28, so the shimmer and list keep their
        // current visibility.
        if ((dirtyFlagsLocal & 30) != 0) {
            LiveData loading = variableViewModel != null ? variableViewModel.getLoading() : null;
            // Moves observation to the current loading LiveData as local field 2. With no view
            // model this is null, and safeUnbox turns the missing value into false.
            updateLiveDataRegistration(2, loading);
            boolean isLoading = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
            if ((dirtyFlagsLocal & 28) != 0) {
                long withVisibilityFlag;
                long otherFlag;
                if (isLoading) {
                    withVisibilityFlag = dirtyFlagsLocal | 1024;
                    otherFlag = 4096;
                } else {
                    withVisibilityFlag = dirtyFlagsLocal | 512;
                    otherFlag = 2048;
                }
                dirtyFlagsLocal = withVisibilityFlag | otherFlag;
            }
            if ((dirtyFlagsLocal & 28) != 0) {
                // 0 is VISIBLE and 8 is GONE: while loading, the shimmer shows and the list is
                // hidden; otherwise the reverse.
                shimmerVisibility = isLoading ? 0 : 8;
                if (isLoading) {
                    recyclerVisibility = 8;
                } else {
                    recyclerVisibility = 0;
                }
            } else {
                shimmerVisibility = 0;
                recyclerVisibility = 0;
            }
            notLoading = !isLoading;
            if ((dirtyFlagsLocal & 30) != 0) {
                // Bit 64 marks the not-loading case that needs showProgress; while loading, bit 32
                // is set instead.
                if (notLoading) {
                    dirtyFlagsLocal |= 64;
                } else {
                    dirtyFlagsLocal |= 32;
                }
            }
        } else {
            notLoading = false;
            shimmerVisibility = 0;
            recyclerVisibility = 0;
        }
        boolean showProgress;
        // showProgress is only read when not loading
        if ((64 & dirtyFlagsLocal) != 0) {
            LiveData showProgressData;
            if (variableViewModel != null) {
                showProgressData = variableViewModel.getShowProgress();
            } else {
                showProgressData = null;
            }
            // Registers showProgress as local field 1, matching the dispatch in onFieldChange.
            updateLiveDataRegistration(1, showProgressData);
            showProgress = ViewDataBinding.safeUnbox(showProgressData != null ? (Boolean) showProgressData.getValue() : null);
        } else {
            showProgress = false;
        }
        long progressDirty = dirtyFlagsLocal & 30;
        int progressVisibility;
        if (progressDirty != 0) {
            // Loading forces showProgress to false, so the header can appear only when loading is
            // false.
            if (!notLoading) {
                showProgress = false;
            }
            if (progressDirty != 0) {
                dirtyFlagsLocal |= showProgress ? 256 : 128;
            }
            // Example: loading false and showProgress true give progressVisibility 0, so the
            // header shows. Loading true gives 8 (GONE).
            progressVisibility = showProgress ? 0 : 8;
        } else {
            progressVisibility = 0;
        }
        if ((30 & dirtyFlagsLocal) != 0) {
            this.headerContent.getRoot().setVisibility(progressVisibility);
        }
        if ((28 & dirtyFlagsLocal) != 0) {
            this.recyclerList.setVisibility(recyclerVisibility);
            this.shimmerLayout.setVisibility(shimmerVisibility);
        }
        // Corner radii are set only on a full invalidation; the first two radius arguments use
        // margin_24 and the last two use margin_0.
        if ((dirtyFlagsLocal & 16) != 0) {
            MaterialCardView cardTwo = this.cardTwo;
            CardBindingAdapter.setCornerRadii(cardTwo, cardTwo.getResources().getDimension(R.dimen.margin_24), this.cardTwo.getResources().getDimension(R.dimen.margin_24), this.cardTwo.getResources().getDimension(R.dimen.margin_0), this.cardTwo.getResources().getDimension(R.dimen.margin_0), null, null);
        }
        // Runs last so the included header applies its own pending changes in the same pass.
        executeBindingsOn(this.headerContent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 113 is the variable id this binding maps to the view model; any other id returns false.
        if (113 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
