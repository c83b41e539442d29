/*
 * Binds a diet-type list layout to a DietTypesViewModel and keeps its progress view in step with
 * the model's isLoading LiveData. Setting the view model or a change in isLoading sets a bit in
 * mDirtyFlags and requests a rebind; executeBindings then takes and clears the bits, reads
 * isLoading again, re-registers the LiveData observer in slot 0 and sets the progress view to
 * VISIBLE or GONE. Bit 0x1 marks an isLoading change, 0x2 a new view model and 0x4 a full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.R;
import ir.norrenix.diet.plan.view.dietType.DietTypesViewModel;

public class DietTypesBinding4 extends DietTypesBinding3 {

    /**
     * Slots 2 to 9 come from this table; slots 0 and 1 have no entry and are used by the
     * constructor as a ConstraintLayout and the progress view.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.personalDietContainer, 2);
        viewIndexes.put(R.id.parent, 3);
        viewIndexes.put(R.id.personalImage, 4);
        viewIndexes.put(R.id.personalTitle, 5);
        viewIndexes.put(R.id.createZenveZo, 6);
        viewIndexes.put(R.id.dddd, 7);
        viewIndexes.put(R.id.days, 8);
        viewIndexes.put(R.id.recyclerView, 9);
    }

    public DietTypesBinding4(DataBindingComponent bindingComponent, View root) {
        // 10 is the array size, slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIndexes));
    }
    private DietTypesBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observer slot that isLoading uses.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (ir.norrenix.diet.utils.ProgressView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.progressView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x7 test in executeBindings, so a full invalidation always
                // reads isLoading again.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the isLoading LiveData registered in executeBindings.
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; any other ID is ignored and reports
        // no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(DietTypesViewModel viewModel) {
        // Only the flag update is done under the lock; the field itself is set outside it.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 113 is the same variable ID that setVariable routes to setViewModel.
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change arriving during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        boolean viewModelIsLoadingViewModelIsLoadingGetValue0g = false;
        int viewModelIsLoadingViewModelIsLoadingGetValue0g1 = 0;
        ir.norrenix.diet.plan.view.dietType.DietTypesViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Runs even when the model or its LiveData is null, so a stale observer is dropped
                // rather than left attached.
                updateLiveDataRegistration(0, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }

                // safeUnbox turns a null value into false, so a LiveData with no value yet counts
                // as not loading.
                viewModelIsLoadingViewModelIsLoadingGetValue0g = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            // 0x10 and 0x8 record the branch on the local copy only; mDirtyFlags is not changed.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsLoadingViewModelIsLoadingGetValue0g) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // the progress view is shown only while loading
            viewModelIsLoadingViewModelIsLoadingGetValue0g1 = ((viewModelIsLoadingViewModelIsLoadingGetValue0g) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: isLoading holding true gives VISIBLE; false or null gives GONE.
            this.progressView.setVisibility(viewModelIsLoadingViewModelIsLoadingGetValue0g1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other ID returns false so the caller knows this binding does not take that variable.
        if (113 == variableId) {
            setViewModel((DietTypesViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
