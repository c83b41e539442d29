/*
 * Drives the progress of a circular progress button from the view model's isLoading LiveData: true
 * gives progress 50, and false or a missing value gives 0. Setting the model, or an isLoading
 * change, sets a bit in mDirtyFlags and requests a rebind. executeBindings clears the bits,
 * re-reads the LiveData, moves its observer and calls CircularProgressButtonKt.setButtonProgress.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import adapters.CircularProgressButtonKt;
import ir.norrenix.diet.R;
import ir.norrenix.diet.home.view.members.bottomSheetHomeRequests.confirm.FenveVexRequestsConfirmViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public class FenveVexRequestsConfirmBinding2 extends FenveVexRequestsConfirmBinding {

    /**
     * Places the seven views with no binding expression in slots 2 to 8 of the mapped array; slot
     * 0 is the root and slot 1 is the remaining tagged view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.editImage, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(ir.dorravo.R.id.title, 4);
        sViewsWithIds.put(R.id.spacer, 5);
        sViewsWithIds.put(R.id.relativeLayout, 6);
        sViewsWithIds.put(R.id.hint, 7);
        sViewsWithIds.put(R.id.no, 8);
    }
    // bit 0: viewModel.isLoading changed, bit 1: viewModel set, bit 2: invalidate all
    public long mDirtyFlags = -1L;

    /**
     * Fills a 9-slot view array, using sViewsWithIds for slots 2 to 8, and passes it to the
     * private constructor.
     */
    public FenveVexRequestsConfirmBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private FenveVexRequestsConfirmBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is enough because only the isLoading LiveData is watched, in slot 0.
        // bindings[1] and bindings[8] are both CircularProgressButton, so their positions in the
        // argument list must not be swapped.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (CircularProgressButton) bindings[8]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.view.View) bindings[5]
                , (CircularProgressButton) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.declineButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Bit 2 lies inside the 0x7 mask, so the next pass re-reads isLoading and resets the button.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 1 is also inside 0x7, so swapping the model refreshes the button, and a null model
     * yields progress 0.
     */
    @Override
    public void setViewModel(FenveVexRequestsConfirmViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the LiveData value changed: this sets bit 0 and returns true so a rebind is
     * scheduled.
     */
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so a change during the pass is kept for the next
     * one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean ViewModelIsLoadingGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingInt5 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading = null;
        FenveVexRequestsConfirmViewModel ViewModel = this.viewModel;

        // 0x7 covers all three bits, so any pending change re-reads the model.
        if ((dirtyFlags & 0x7L) != 0) {


                if (ViewModel != null) {
                    // read viewModel.isLoading
                    ViewModelIsLoading = ViewModel.isLoading();
                }
                // Moves slot 0's observer to the current isLoading LiveData, or drops it when that
                // is null.
                updateLiveDataRegistration(0, ViewModelIsLoading);


                if (ViewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    ViewModelIsLoadingGet = ViewModelIsLoading.getValue();
                }
            // Example: an isLoading value of true gives 50, while false, a null value or a null
            // model gives 0.
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingInt5 = ViewDataBinding.safeUnbox(ViewModelIsLoadingGet) ? 50 : 0;
            if((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingInt5 != 0 ? 0x10L : 0x8L;
            }
        }
        // Uses the same 0x7 test as the block above, so the progress passed is the one just
        // computed.
        if ((dirtyFlags & 0x7L) != 0) {
            CircularProgressButtonKt.setButtonProgress(this.declineButton, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingInt5);
        }
    }

    /**
     * Only id 113 is taken, as the view model; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (113 == variableId) {
            setViewModel((FenveVexRequestsConfirmViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
