/*
 * Binds a quick-add food log form to a QuickAddFoodLogViewModel through four observed LiveData: a
 * meal index that sets input enabling and the submit button's clickability and progress, an
 * add-success flag passed to the keyboard-hiding adapter, and amount and description strings that
 * two-way bind the two EditTexts. foodNameInput is paired with amount and quantityInput with
 * description, in both directions, and the amount also picks titleView's text color. setViewModel
 * or invalidateAll mark bits that re-read every LiveData; later changes return through
 * onFieldChange and refresh only their own group.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.CircularProgressButtonKt;
import adapters.EditTextKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;
import ir.norrenix.diet.foodAndLog.foodLog.view.quickAdd.QuickAddFoodLogViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public class QuickAddFoodLogBinding2 extends QuickAddFoodLogBinding {

    /**
     * Ids placed in slots 5 to 13 of the mapBindings array; slots 0 to 4 are the root and the
     * tagged views, so the size 14 passed below must exceed slot 13.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.header, 5);
        viewIdMap.put(R.id.topView, 6);
        viewIdMap.put(R.id.report, 7);
        viewIdMap.put(R.id.spacerTop, 8);
        viewIdMap.put(R.id.spacer, 9);
        viewIdMap.put(R.id.relativeLayout, 10);
        viewIdMap.put(R.id.linearLayout, 11);
        viewIdMap.put(R.id.spacer2, 12);
        viewIdMap.put(R.id.discardOrDelete, 13);
    }

    // Two-way binding: writes the first input back into the view model's amount
    public InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Text from foodNameInput goes into amount; with no view model or no amount LiveData
            // the edit is not stored.
            String amountText = TextViewBindingAdapter.getTextString(foodNameInput);
            QuickAddFoodLogViewModel quickAddFoodLogViewModel = viewModel;
            if (quickAddFoodLogViewModel != null) {
                MutableLiveData<String> amount = quickAddFoodLogViewModel.getAmount();
                if (amount != null) {
                    amount.setValue(amountText);
                }
            }
        }
    };
    // Two-way binding: writes the second input back into the view model's description
    public InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Text from quantityInput goes into description, matching the setText at the end of
            // executeBindings that fills this input from description.
            String descriptionText = TextViewBindingAdapter.getTextString(quantityInput);
            QuickAddFoodLogViewModel quickAddFoodLogViewModel = viewModel;
            if (quickAddFoodLogViewModel != null) {
                MutableLiveData<String> description = quickAddFoodLogViewModel.getDescription();
                if (description != null) {
                    description.setValue(descriptionText);
                }
            }
        }
    };

    /**
     * Bits: 0x1 meal index, 0x2 add success, 0x4 amount, 0x8 description, 0x10 view model, 0x20
     * full invalidation; the constructor's invalidateAll sets it to 0x20.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final TextView titleView;

    public QuickAddFoodLogBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewIdMap));
    }

    // The views are mapped once and handed over, since they are needed before the super call
    private QuickAddFoodLogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (Button) bindings[13], (EditText) bindings[2], (EditText) bindings[1],
                (RelativeLayout) bindings[5], (RelativeLayout) bindings[11], (RelativeLayout) bindings[10],
                (TextView) bindings[7], (View) bindings[9], (View) bindings[12], (View) bindings[8],
                (CircularProgressButton) bindings[4], (View) bindings[6]);
        this.foodNameInput.setTag(null);
        this.quantityInput.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Held in this class because slot 3 is not among the views passed to the base constructor.
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.submitButton.setTag(null);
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
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 to 3 must match the slots given to updateLiveDataRegistration in
        // executeBindings; each handler returns true, asking for a rebind, only for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMealIndex((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelAddSuccess((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelAmount((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelDescription((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMealIndex(LiveData<Integer> viewModelMealIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddSuccess(LiveData<Boolean> viewModelAddSuccess, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(MutableLiveData<String> viewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(MutableLiveData<String> viewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the flags under the lock and zeroing them means a LiveData change during this
            // pass marks bits for the following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        QuickAddFoodLogViewModel viewModel = this.viewModel;
        LiveData<Integer> viewModelMealIndex = null;
        String viewModelAmountGetValue = null;
        LiveData<String> viewModelAmount = null;
        int viewModelMealIndexGetValue = 0;
        String viewModelDescriptionGetValue = null;
        LiveData<Boolean> viewModelAddSuccess = null;
        LiveData<String> viewModelDescription = null;
        int textColor = 0;
        boolean isNotMealIndex50 = false;
        boolean viewModelAddSuccessGetValue = false;
        boolean viewModelAmountNotNull = false;
        boolean isMealIndex0 = false;

        if ((dirtyFlags & 63l) != 0) {
            // Mask 49 is 0x1, 0x10 and 0x20, so a meal index change, a new view model or full
            // invalidation recomputes this group; masks 50, 52 and 56 pair 0x10 and 0x20 with 0x2,
            // 0x4 and 0x8 in the same way.
            if ((dirtyFlags & 49l) != 0) {
                if (viewModel != null) {
                    viewModelMealIndex = viewModel.getMealIndex();
                }
                updateLiveDataRegistration(0, viewModelMealIndex);

                // A missing view model, LiveData or value unboxes to 0, which is then treated as
                // meal index 0.
                viewModelMealIndexGetValue = ViewDataBinding.safeUnbox(viewModelMealIndex != null ? viewModelMealIndex.getValue() : null);
                isMealIndex0 = viewModelMealIndexGetValue == 0;
                boolean isMealIndex50 = viewModelMealIndexGetValue == 50;
                if ((dirtyFlags & 49l) != 0) {
                    dirtyFlags |= isMealIndex0 ? 0x2000l : 0x1000l;
                }
                if ((dirtyFlags & 49l) != 0) {
                    dirtyFlags |= isMealIndex50 ? 0x800l : 0x400l;
                }
                // E.g. index 0 enables both inputs and makes the submit button clickable; index 50
                // disables both inputs and leaves the button unclickable; any other index, say 7,
                // keeps the inputs enabled but the button unclickable.
                isNotMealIndex50 = !isMealIndex50;
            }
            if ((dirtyFlags & 50l) != 0) {
                if (viewModel != null) {
                    viewModelAddSuccess = viewModel.getAddSuccess();
                }
                updateLiveDataRegistration(1, viewModelAddSuccess);

                viewModelAddSuccessGetValue = ViewDataBinding.safeUnbox(viewModelAddSuccess != null ? viewModelAddSuccess.getValue() : null);
            }
            if ((dirtyFlags & 52l) != 0) {
                if (viewModel != null) {
                    viewModelAmount = viewModel.getAmount();
                }
                updateLiveDataRegistration(2, viewModelAmount);

                if (viewModelAmount != null) {
                    viewModelAmountGetValue = viewModelAmount.getValue();
                }
                // Bit 0x200 is set only for a non-null amount, and the emptiness check after these
                // groups relies on it.
                viewModelAmountNotNull = viewModelAmountGetValue != null;
                boolean isUrgent = (dirtyFlags & 52l) != 0;
                if (isUrgent) {
                    if (viewModelAmountNotNull) {
                        dirtyFlags |= 0x200l;
                    }
                    else {
                        dirtyFlags |= 0x100l;
                    }
                }
            }
            if ((dirtyFlags & 56l) != 0) {
                if (viewModel != null) {
                    viewModelDescription = viewModel.getDescription();
                }
                updateLiveDataRegistration(3, viewModelDescription);

                if (viewModelDescription != null) {
                    viewModelDescriptionGetValue = viewModelDescription.getValue();
                }
            }
        }
        // Computed outside the groups but used only when 0x4, 0x10 or 0x20 is set; e.g. "12" has
        // 0x200 set and is not equal to "", so true; "" fails the equalsIgnoreCase test, so false;
        // null never sets 0x200, so false.
        boolean viewModelAmountNotEmpty = (dirtyFlags & 512l) != 0
                && !(viewModelAmountGetValue != null ? viewModelAmountGetValue.equalsIgnoreCase("") : false);

        if ((dirtyFlags & 52l) != 0) {
            viewModelAmountNotEmpty = viewModelAmountNotNull && viewModelAmountNotEmpty;
            if ((dirtyFlags & 52l) != 0) {
                dirtyFlags |= viewModelAmountNotEmpty ? 0x80l : 0x40l;
            }
            // A non-empty amount colors titleView with primary_text, anything else with
            // secondary_text.
            textColor = ViewDataBinding.getColorFromResource(this.titleView, viewModelAmountNotEmpty ? R.color.primary_text : R.color.secondary_text);
        }
        if ((dirtyFlags & 49l) != 0) {
            this.foodNameInput.setEnabled(isNotMealIndex50);
            this.quantityInput.setEnabled(isNotMealIndex50);
            this.submitButton.setClickable(isMealIndex0);
            // The raw meal index goes to the progress adapter, so the button's state follows the
            // same value that gates the inputs.
            CircularProgressButtonKt.setButtonProgress(this.submitButton, viewModelMealIndexGetValue);
        }
        if ((dirtyFlags & 52l) != 0) {
            TextViewBindingAdapter.setText(this.foodNameInput, viewModelAmountGetValue);
            this.titleView.setTextColor(textColor);
        }
        if ((dirtyFlags & 50l) != 0) {
            // Both inputs receive the same add-success value.
            EditTextKt.hideKeyboard(this.foodNameInput, viewModelAddSuccessGetValue);
            EditTextKt.hideKeyboard(this.quantityInput, viewModelAddSuccessGetValue);
        }
        // Watchers are attached only on full invalidation (0x20), e.g. the first pass after the
        // constructor, not on each text update.
        if ((dirtyFlags & 32) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.foodNameInput, null, null, null, this.firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.quantityInput, null, null, null, this.secondTextListener);
        }
        if ((dirtyFlags & 56l) != 0) {
            TextViewBindingAdapter.setText(this.quantityInput, viewModelDescriptionGetValue);
        }
    }

    @Override
    public void setViewModel(QuickAddFoodLogViewModel viewModel) {
        // Bit 0x10 lies in all four group masks, so the next pass re-reads and re-observes all
        // four LiveData of the new model; variable id 113 is reported to property listeners before
        // the rebind request.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10l;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, telling the caller it is not a variable of this
        // layout.
        if (113 == variableId) {
            setViewModel((QuickAddFoodLogViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
