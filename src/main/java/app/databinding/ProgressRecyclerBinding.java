/*
 * Shows a progress view only while the isLoading LiveData<Boolean> of JalnoRexViewModel holds
 * true, and hides it with GONE otherwise. The observer on isLoading, setViewModel and
 * invalidateAll set the bits 0x1, 0x2 and 0x4 of mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits and re-registers the observer on the current LiveData. It then updates
 * the visibility if any of the three bits is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import ir.norrenix.diet.R;
import ir.norrenix.diet.foodAndLog.food.view.unit.JalnoRexViewModel;
import ir.norrenix.diet.utils.ProgressView;

public class ProgressRecyclerBinding extends JalnoRexBinding  {

    /**
     * Maps view ids to bindings array slots 2 to 6; slots 0 and 1, the root and the progress view,
     * are the tagged views cleared with setTag(null) in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.topView, 3);
        sViewsWithIds.put(R.id.report, 4);
        sViewsWithIds.put(R.id.spacer, 5);
                sViewsWithIds.put(R.id.recyclerView, 6);
            }

    public long mDirtyFlags = -1;

    public ProgressRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the array size, one more than the highest slot 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ProgressRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observer slot count; slot 0 holds the isLoading registration.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[2], (ProgressView) bindings[1]
        , (RecyclerView) bindings[6], (TextView) bindings[4]
        , (View) bindings[5]
        , (View) bindings[3]
        );
        this.progressView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("RestrictedApi")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock keeps changes that arrive
            // mid-pass for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JalnoRexViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelIsLoadingGetValue = false;
        LiveData<java.lang.Boolean> viewModelIsLoading = null;
        boolean viewModelIsLoadingInt5 = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Registering on every pass follows the view model to its current isLoading
                // LiveData, or to none when there is no view model.
                updateLiveDataRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                viewModelIsLoadingInt5 = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsLoadingInt5) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a null view model or a LiveData holding null gives false after safeUnbox,
            // so the progress view is GONE; true gives VISIBLE.
            this.progressView.setVisibility(((viewModelIsLoadingInt5) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside the 0x7 mask, so a full refresh always redoes the visibility.
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }
    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot returns false and reports no change.
        switch (localFieldId) {
            case 0 :
            {
                return onChangeViewModelIsLoading((LiveData<java.lang.Boolean>) object, fieldId);
            }
        }
        return false ;
    }

    private boolean onChangeViewModelIsLoading(LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @SuppressWarnings("RestrictedApi")
    @Override
    public void setViewModel(@Nullable JalnoRexViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 113 matches the id setViewModel reports through notifyPropertyChanged; other ids return
        // false.
        if (113 == variableId) {
            setViewModel((JalnoRexViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
