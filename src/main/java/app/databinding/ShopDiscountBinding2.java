/*
 * Binds a discount-code bottom sheet to a ShopDiscountViewModel with two-way text binding and a
 * progress-aware submit button. The view model's progress and discountCode LiveData are observed
 * in slots 0 and 1; their changes set bits 0x1 and 0x2, a new view model sets 0x4 and
 * invalidateAll sets 0x8. executeBindings reads only the LiveData whose bits are dirty, pushes the
 * code into the input and the progress into the button, and attaches discountCodeListener so edits
 * in the input flow back into discountCode.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import adapters.CircularProgressButtonKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;
import ir.norrenix.diet.shop.viewNew.bottomSheets.discount.ShopDiscountViewModel;

public class ShopDiscountBinding2 extends ShopDiscountBinding {

    /**
     * Slots 3 to 9 come from this table; slots 0 to 2 have no entry and are used by the
     * constructor as a RelativeLayout, the input field and the submit button.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.editImage, 3);
        viewIndexes.put(R.id.close, 4);
        viewIndexes.put(ir.dorravo.R.id.title, 5);
        viewIndexes.put(R.id.spacer, 6);
        viewIndexes.put(R.id.relativeLayout, 7);
        viewIndexes.put(R.id.hint, 8);
        viewIndexes.put(R.id.commentInputLayout, 9);
    }

    public ShopDiscountBinding2(DataBindingComponent bindingComponent, View root) {
        // 10 is the array size, slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIndexes));
    }
    private ShopDiscountBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves observer slots 0 for progress and 1 for discountCode.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[6]
            , (ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.inputEditText.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.submitButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask executeBindings tests (0xd, 0xe and 0x8), so a full
                // invalidation runs every read and view update.
                mDirtyFlags = 0x8L;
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
                // viewModel.progress changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // viewModel.discountCode changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void setViewModel(ShopDiscountViewModel viewModel) {
        // A new view model affects both LiveData reads, which is why 0x4 is part of both masks 0xd
        // and 0xe.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 113 is the same variable ID that setVariable routes to setViewModel.
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step lets changes arriving during this
            // pass set fresh bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelProgress = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDiscountCode = null;
        java.lang.String viewModelDiscountCodeGetValue = null;
        int viewModelProgressInt0 = 0;
        boolean submitButtonViewModelProgressViewModelProgress0g1 = false;
        java.lang.Integer viewModelProgressGetValue = null;
        ir.norrenix.diet.shop.viewNew.bottomSheets.discount.ShopDiscountViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers a progress change, a new view model or a full invalidation; a
            // discountCode change alone (0x2) skips this read.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // Runs even with a null LiveData, which drops the previous observer in slot 0.
                    updateLiveDataRegistration(0, viewModelProgress);

                    if (viewModelProgress != null) {
                        // read viewModel.progress.getValue()
                        viewModelProgressGetValue = viewModelProgress.getValue();
                    }

                    // A null progress value unboxes to 0.
                    viewModelProgressInt0 = ViewDataBinding.safeUnbox(viewModelProgressGetValue);

                    // the submit button is clickable only while no progress is shown
                    submitButtonViewModelProgressViewModelProgress0g1 = (viewModelProgressInt0) == (0);
                // 0x20 and 0x10 record the branch on the local copy only; mDirtyFlags is not
                // changed.
                if((dirtyFlags & 0xdL) != 0) {
                    if(submitButtonViewModelProgressViewModelProgress0g1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
            // 0xe covers a discountCode change, a new view model or a full invalidation; a
            // progress change alone skips this read.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.discountCode
                        viewModelDiscountCode = viewModel.getDiscountCode();
                    }
                    updateLiveDataRegistration(1, viewModelDiscountCode);

                    if (viewModelDiscountCode != null) {
                        // read viewModel.discountCode.getValue()
                        viewModelDiscountCodeGetValue = viewModelDiscountCode.getValue();
                    }
            }
        }
        if ((0xeL & dirtyFlags) != 0) {
            // TextViewBindingAdapter.setText leaves the field untouched when the text already
            // matches, so writing back an edit does not reset the input's cursor.
            TextViewBindingAdapter.setText(this.inputEditText, viewModelDiscountCodeGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only when 0x8 is set; setTextWatcher replaces any watcher it set before, so
            // repeated invalidations do not stack listeners.
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, discountCodeListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: progress 0 leaves the button clickable; progress 40 makes it unclickable
            // and passes 40 to setButtonProgress.
            this.submitButton.setClickable(submitButtonViewModelProgressViewModelProgress0g1);
            CircularProgressButtonKt.setButtonProgress(this.submitButton, viewModelProgressInt0);
        }
    }
    // writes the edited text back into viewModel.discountCode
    public androidx.databinding.InverseBindingListener discountCodeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current input text as a String.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputEditText);
            ir.norrenix.diet.shop.viewNew.bottomSheets.discount.ShopDiscountViewModel viewModel = ShopDiscountBinding2.this.viewModel;
            // With no view model or no discountCode LiveData the edit is not stored, though the
            // input still shows it.
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDiscountCode = viewModel.getDiscountCode();
                if (viewModelDiscountCode != null) {
                    // Setting the value notifies the slot 1 observer, which sets 0x2 and rebinds
                    // the same text, which setText then skips as unchanged.
                    viewModelDiscountCode.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other ID returns false.
        if (113 == variableId) {
            setViewModel((ShopDiscountViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
