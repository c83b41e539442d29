/*
 * Drives a CircularProgressButton's progress from a HomeLeaveViewModel's isLoading LiveData.
 * setViewModel sets dirty bit 2, onFieldChange sets bit 1 when the observed LiveData fires, and
 * invalidateAll sets bit 4; each leads to a rebind. executeBindings then takes the flags,
 * re-registers the LiveData in observer slot 0 and pushes the computed progress to cancelButton
 * through a binding adapter. Every method that touches mDirtyFlags does so inside synchronized
 * (this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.CircularProgressButtonKt;
import ir.norrenix.diet.R;
import ir.norrenix.diet.home.view.members.bottomSheetLeave.HomeLeaveViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public class HomeLeaveBinding extends HomeLeaveBindingBase {

    /**
     * Maps view ids to slots in the nine-entry array from mapBindings. Slots 0 and 1 have no
     * entry, and the constructor reads them as the root RelativeLayout and a
     * CircularProgressButton.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.editImage, 2);
        viewIdIndex.put(R.id.close, 3);
        viewIdIndex.put(ir.dorravo.R.id.title, 4);
        viewIdIndex.put(R.id.spacer, 5);
        viewIdIndex.put(R.id.relativeLayout, 6);
        viewIdIndex.put(R.id.hint, 7);
        viewIdIndex.put(R.id.no, 8);
    }

    public HomeLeaveBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills an array of 9 views, which the private
        // constructor casts slot by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdIndex));
    }

    private HomeLeaveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (TextView) bindings[7]
                , (CircularProgressButton) bindings[1]
                , (RelativeLayout) bindings[6]
                , (View) bindings[5]
                , (CircularProgressButton) bindings[8]
                , (TextView) bindings[4]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        this.cancelButton.setTag(null);
        root.setTag(R.id.dataBinding,  this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying then clearing under the lock means a change that arrives during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int cancelButtonIsLoadingInt0 = 0;
        HomeLeaveViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        java.lang.Boolean viewModelIsLoadingGetAndroidxDatabindingViewDataBindingBoxBoolean = null;

        // Mask 7 covers bits 1, 2 and 4: isLoading changed, view model replaced, or full
        // invalidation.
        if ((dirtyFlags & 7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
            // Re-pointing slot 0 on each pass drops the observer on an old view model's LiveData;
            // with null it observes nothing.
            updateLiveDataRegistration(0, viewModelIsLoading);

            if (viewModelIsLoading != null) {
                // read viewModel.isLoading.getValue()
                viewModelIsLoadingGetAndroidxDatabindingViewDataBindingBoxBoolean = viewModelIsLoading.getValue();
            }

                // safeUnbox maps null to false, so with no view model or an unset LiveData the
                // progress stays 0.
                viewModelIsLoadingGet = ViewDataBinding.safeUnbox(viewModelIsLoadingGetAndroidxDatabindingViewDataBindingBoxBoolean);
            if((dirtyFlags & 7L) != 0) {
                if(viewModelIsLoadingGet) {
                        dirtyFlags |= 16L;
                }
                else {
                        dirtyFlags |= 8L;
                }
            }

                // progress is 50 while loading, 0 otherwise
                if (viewModelIsLoadingGet) {
                    cancelButtonIsLoadingInt0 = 50;
                }
        }
        if ((dirtyFlags & 7L) != 0) {
            // This runs on every pass matching the mask, so setting the view model to null resets
            // the button: viewModel null, LiveData null, value false, progress 0.
            CircularProgressButtonKt.setButtonProgress(this.cancelButton, cancelButtonIsLoadingInt0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which replaces the all-ones starting value. Bit 4 alone
            // still passes the mask 7 test, so the whole binding is recomputed.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        LiveData viewModelIsLoading = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setViewModel(HomeLeaveViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isLoading().getValue() ? 50 : 0
        flag 4 (0x10L): viewModel.isLoading().getValue() ? 50 : 0
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false, telling the caller this layout has no such variable. A value of
        // another type for id 113 fails the cast with ClassCastException.
        if (113 == variableId) {
            setViewModel((HomeLeaveViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
