/*
 * Binds a recently-used package list screen to RecentlyPackageViewModel. The view model's isEmpty
 * LiveData controls whether titleText is shown. Dirty bits are 0x1 for an isEmpty change, 0x2 for
 * a new view model and 0x4 for a full rebind. Whenever any of them is set, executeBindings fetches
 * isEmpty again, re-registers it in slot 0 and sets titleText to VISIBLE when the value is true
 * and GONE otherwise. setVariable accepts only id 113.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import ir.norrenix.diet.R;
import ir.norrenix.diet.plan.view.changePackage.recently.RecentlyPackageViewModel;

public class RecentlyPackageBinding2 extends RecentlyPackageBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 2);
    }

    public long mDirtyFlags = -1L;

    public RecentlyPackageBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: the root at 0, titleText at tag 1 and the list at 2 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private RecentlyPackageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single local field slot, 0, holds the isEmpty LiveData registration.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind bit, so the first pass reads isEmpty from whatever
                // view model is set by then.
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
    public void setViewModel(RecentlyPackageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marking 0x2 makes the next pass fetch isEmpty from the new view model and replace
            // the slot 0 registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmpty((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(LiveData ViewModelIsEmpty, int fieldId) {
        // Only fieldId 0 sets the 0x1 bit. Other ids return false and do not trigger a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelIsEmpty = null;
        int viewModelIsEmptyGetValueViewVISIBLEViewGONE = 0;
        boolean viewModelIsEmptyValue = false;
        RecentlyPackageViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                // With no view model, the LiveData stays null, and the registration call below
                // empties slot 0.
                if (viewModel != null) {
                    viewModelIsEmpty = viewModel.isEmpty();
                }
                updateLiveDataRegistration(0, viewModelIsEmpty);
                // safeUnbox maps a null LiveData or null value to false.
                viewModelIsEmptyValue = ViewDataBinding.safeUnbox(viewModelIsEmpty != null ? (Boolean) viewModelIsEmpty.getValue() : null);
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsEmptyValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // For example, isEmpty true shows titleText, while false or null hides it with
                // GONE.
                viewModelIsEmptyGetValueViewVISIBLEViewGONE = ((viewModelIsEmptyValue) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.titleText.setVisibility(viewModelIsEmptyGetValueViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (113 == variableId) {
            setViewModel((RecentlyPackageViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
