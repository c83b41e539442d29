/*
 * Binds an edit sheet for one food entry to an EditObnoLiaFoodViewModel. Six LiveData fields of
 * the view model (food name, quantity, saving flag, unit text, amount text, max quantity) are
 * registered as local fields 0 to 5, and a change in field n sets bit 1<<n of dirtyFlags.
 * setViewModel sets 0x40 and invalidateAll sets 0x80. executeBindings takes the mask, reads only
 * the LiveData whose bits affect a view, derives visibility and enabled state, and writes the
 * results into the text views, the edit field and two progress buttons. Text typed into the edit
 * field flows back through textChangeListener.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import adapters.CircularProgressButtonKt;
import adapters.EditTextKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.norrenix.diet.R;
import ir.norrenix.diet.foodAndLog.obnoLia.view.create.bottomSheetEdit.EditObnoLiaFoodViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public class ObnoLiaFoodBinding extends EditZenveZoBinding {

    /**
     * Maps view ids to indices 6 to 12 of the array mapBindings returns. Indices 0 to 5 are not
     * looked up by id.
     */
    public static final SparseIntArray viewIds;

    /**
     * -1 marks every bit dirty until invalidateAll narrows the mask to 0x80.
     */
    public long dirtyFlags = -1L;
    // writes the edited text back into the view model's amount
    public InverseBindingListener textChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Nothing is written when no view model or no amountText LiveData is present. Text
            // typed before setViewModel is therefore not propagated.
            String inputEditTextString = TextViewBindingAdapter.getTextString(inputEdit);
            EditObnoLiaFoodViewModel viewModel = ObnoLiaFoodBinding.this.mViewModel;
            boolean viewModelNotNull = (viewModel != null);
            if (viewModelNotNull) {
                MutableLiveData<String> amountText = viewModel.amountText;
                boolean amountTextNotNull = (amountText != null);
                if (amountTextNotNull) {
                    // Setting the value notifies slot 4. That sets bit 0x10, and the next pass
                    // writes the same text back into the edit field.
                    amountText.setValue(inputEditTextString);
                }
            }
        }
    };

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.topView, 6);
        viewIds.put(R.id.spacer, 7);
        viewIds.put(R.id.relativeLayout, 8);
        viewIds.put(R.id.linearLayout, 9);
        viewIds.put(R.id.spinner, 10);
        viewIds.put(R.id.spacer2, 11);
        viewIds.put(R.id.containerButtons, 12);
    }

    public ObnoLiaFoodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIds));
    }

    /**
     * A local field count of 6 matches the six slots handled in onFieldChange.
     */
    private ObnoLiaFoodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
                , (TextView) bindings[2]
                , (LinearLayout) bindings[12]
                , (CircularProgressButton) bindings[5]
                , (EditText) bindings[3]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[8]
                , (View) bindings[7]
                , (View) bindings[11]
                , (Spinner) bindings[10]
                , (CircularProgressButton) bindings[4]
                , (TextView) bindings[1]
                , (View) bindings[6]
        );
        this.titleText.setTag(null);
        this.saveButton.setTag(null);
        this.inputEdit.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.cancelButton.setTag(null);
        this.errorText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // From here on the local copy of the mask is used. Bits OR-ed into it below only steer
        // this pass and are never stored back.
        EditObnoLiaFoodViewModel viewModel = mViewModel;
        String foodName;
        int quantity;
        boolean quantityIsMax;
        boolean isSaving;
        String unitText;
        int unitTextVisibility;
        String amountText;
        LiveData viewModelMaxQuantity;
        Integer maxQuantityValue;
        int maxQuantity;
        boolean quantityIsZero;
        // 0xff spans the six LiveData bits, the view-model bit 0x40 and the setup bit 0x80. Every
        // group mask below includes 0xc0, so setViewModel or invalidateAll re-reads each LiveData.
        if ((dirtyFlags & 0xffL) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                LiveData viewModelFoodName;
                if (viewModel != null) {
                    viewModelFoodName = viewModel.foodName;
                } else {
                    viewModelFoodName = null;
                }
                // Re-points slot 0 at the current LiveData. With a null view model the slot
                // receives null and foodName stays null.
                updateLiveDataRegistration(0, viewModelFoodName);
                if (viewModelFoodName != null) {
                    foodName = (String) viewModelFoodName.getValue();
                } else {
                    foodName = null;
                }
            } else {
                foodName = null;
            }
            if ((dirtyFlags & 0xe2L) != 0L) {
                LiveData viewModelQuantity;
                if (viewModel != null) {
                    viewModelQuantity = viewModel.quantity;
                } else {
                    viewModelQuantity = null;
                }
                updateLiveDataRegistration(1, viewModelQuantity);
                // safeUnbox turns a null quantity into 0, so a missing view model or an unset
                // value behaves as quantity 0.
                quantity = safeUnbox(viewModelQuantity != null ? (Integer) viewModelQuantity.getValue() : null);
                long quantityFlags = dirtyFlags & 0xc2L;
                if (quantityFlags != 0L) {
                    // quantityIsZero controls the cancel button's clickability later. Bits 8192
                    // and 4096 only record which way the test went.
                    quantityIsZero = quantity == 0;
                    if (quantityFlags != 0L) {
                        dirtyFlags |= quantityIsZero ? 8192L : 4096L;
                    }
                } else {
                    quantityIsZero = false;
                }
                // The 50 test feeds the enabled state of the edit field. Quantity 50 disables it
                // outright. Any other quantity sets 0x100 below, which hands the decision to the
                // maxQuantity test.
                quantityIsMax = quantity == 50;
                if ((dirtyFlags & 0xe2L) != 0L) {
                    if (quantityIsMax) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                quantity = 0;
                quantityIsMax = false;
                quantityIsZero = false;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                LiveData viewModelIsSaving;
                if (viewModel != null) {
                    viewModelIsSaving = viewModel.isSaving;
                } else {
                    viewModelIsSaving = null;
                }
                updateLiveDataRegistration(2, viewModelIsSaving);
                // A null saving flag unboxes to false.
                isSaving = safeUnbox(viewModelIsSaving != null ? (Boolean) viewModelIsSaving.getValue() : null);
            } else {
                isSaving = false;
            }
            long unitTextFlags = dirtyFlags & 0xc8L;
            if (unitTextFlags != 0L) {
                LiveData viewModelUnitText;
                if (viewModel != null) {
                    viewModelUnitText = viewModel.unitText;
                } else {
                    viewModelUnitText = null;
                }
                updateLiveDataRegistration(3, viewModelUnitText);
                if (viewModelUnitText != null) {
                    unitText = (String) viewModelUnitText.getValue();
                } else {
                    unitText = null;
                }
                String unitTextTrim;
                if (unitText != null) {
                    unitTextTrim = unitText.trim();
                } else {
                    unitTextTrim = null;
                }
                // A unit text that is null, empty or only whitespace counts as missing and hides
                // the title view. Example: " g " trims to "g", which has length 1, so the view is
                // shown with the untrimmed text. "  " trims to "", so the view is GONE.
                boolean hasUnitText = (unitTextTrim != null ? unitTextTrim.length() : 0) > 0;
                if (unitTextFlags != 0L) {
                    dirtyFlags |= hasUnitText ? 2048L : 1024L;
                }
                unitTextVisibility = hasUnitText ? View.VISIBLE : View.GONE;
            } else {
                // 0 equals View.VISIBLE, but this value is only applied when bit 0x8, 0x40 or 0x80
                // is set, and in that case the branch above computed it.
                unitTextVisibility = 0;
                unitText = null;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                LiveData viewModelAmountText;
                if (viewModel != null) {
                    viewModelAmountText = viewModel.amountText;
                } else {
                    viewModelAmountText = null;
                }
                updateLiveDataRegistration(4, viewModelAmountText);
                if (viewModelAmountText != null) {
                    amountText = (String) viewModelAmountText.getValue();
                } else {
                    amountText = null;
                }
            } else {
                amountText = null;
            }
            // Runs on the max-quantity bit, the view-model bit or setup. maxQuantity sets the save
            // button's progress.
            if ((dirtyFlags & 0xe0L) != 0L) {
                if (viewModel != null) {
                    viewModelMaxQuantity = viewModel.maxQuantity;
                } else {
                    viewModelMaxQuantity = null;
                }
                updateLiveDataRegistration(5, viewModelMaxQuantity);
                if (viewModelMaxQuantity != null) {
                    maxQuantityValue = (Integer) viewModelMaxQuantity.getValue();
                } else {
                    maxQuantityValue = null;
                }
                maxQuantity = safeUnbox(maxQuantityValue);
            } else {
                viewModelMaxQuantity = null;
                maxQuantityValue = null;
                maxQuantity = 0;
            }
        } else {
            // None of the LiveData, view-model or setup bits is set, so every derived value takes
            // its default and none of the view updates below runs.
            foodName = null;
            quantity = 0;
            isSaving = false;
            amountText = null;
            unitTextVisibility = 0;
            unitText = null;
            viewModelMaxQuantity = null;
            quantityIsMax = false;
            maxQuantityValue = null;
            maxQuantity = 0;
            quantityIsZero = false;
        }
        boolean maxQuantityReached;
        // Runs only when quantity was not 50. It reads maxQuantity again and re-registers slot 5.
        // When the LiveData is null it falls back to the value read earlier, and a null value
        // becomes 0.
        if ((dirtyFlags & 0x100L) != 0L) {
            if (viewModel != null) {
                viewModelMaxQuantity = viewModel.maxQuantity;
            }
            updateLiveDataRegistration(5, viewModelMaxQuantity);
            maxQuantity = safeUnbox(viewModelMaxQuantity != null ? (Integer) viewModelMaxQuantity.getValue() : maxQuantityValue);
            maxQuantityReached = maxQuantity == 50;
        } else {
            maxQuantityReached = false;
        }
        // Input stays enabled unless quantity is 50 or maxQuantity is 50. Example: quantity 10
        // with maxQuantity 50 disables the field, while quantity 10 with maxQuantity 40 enables
        // it. Bits 32768 and 16384 only record the outcome.
        long inputFlags = dirtyFlags & 0xe2L;
        boolean inputEnabled;
        if (inputFlags != 0L) {
            if (quantityIsMax) {
                maxQuantityReached = true;
            }
            if (inputFlags != 0L) {
                dirtyFlags |= maxQuantityReached ? 32768L : 16384L;
            }
            inputEnabled = !maxQuantityReached;
        } else {
            inputEnabled = false;
        }

        if ((dirtyFlags & 0xc8L) != 0L) {
            this.titleText.setVisibility(unitTextVisibility);
            TextViewBindingAdapter.setText(this.titleText, unitText);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            // The save button shows maxQuantity as its progress, while the cancel button below
            // shows quantity.
            CircularProgressButtonKt.setButtonProgress(this.saveButton, maxQuantity);
        }
        if ((dirtyFlags & 0xe2L) != 0L) {
            this.inputEdit.setEnabled(inputEnabled);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            TextViewBindingAdapter.setText(this.inputEdit, amountText);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            EditTextKt.hideKeyboard(this.inputEdit, isSaving);
        }
        if ((dirtyFlags & 0x80L) != 0L) {
            // Only invalidateAll sets 0x80, so the watcher is installed on the setup pass and not
            // again when the view model or data change.
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, textChangeListener);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            // The cancel button is clickable only while quantity is 0.
            this.cancelButton.setClickable(quantityIsZero);
            CircularProgressButtonKt.setButtonProgress(this.cancelButton, quantity);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // errorText displays the food name from slot 0.
            TextViewBindingAdapter.setText(this.errorText, foodName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone forces a full pass, because every group mask in executeBindings includes
            // it. It also attaches the text watcher.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Routes by slot number to a handler. Each handler accepts only variableId 0, sets its slot's
     * bit and returns true, which asks the binding to rebind. Unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFoodName((MutableLiveData<String>) variable, variableId);
            case 1 :
                return onChangeViewModelQuantity((LiveData<Integer>) variable, variableId);
            case 2 :
                return onChangeViewModelIsSaving((LiveData<Boolean>) variable, variableId);
            case 3 :
                return onChangeViewModelUnitText((MutableLiveData<String>) variable, variableId);
            case 4 :
                return onChangeViewModelAmountText((MutableLiveData<String>) variable, variableId);
            case 5 :
                return onChangeViewModelMaxQuantity((LiveData<Integer>) variable, variableId);
        }
        return false;
    }
    private boolean onChangeViewModelFoodName(MutableLiveData<String> ViewModelFoodName, int variableId) {
        if (variableId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuantity(LiveData<Integer> ViewModelQuantity, int variableId) {
        if (variableId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSaving(LiveData<Boolean> ViewModelIsSaving, int variableId) {
        if (variableId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnitText(MutableLiveData<String> ViewModelUnitText, int variableId) {
        if (variableId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmountText(MutableLiveData<String> ViewModelAmountText, int variableId) {
        if (variableId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaxQuantity(LiveData<Integer> ViewModelMaxQuantity, int variableId) {
        if (variableId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Setting 0x40 makes the next pass re-read all six LiveData, since every group mask includes
     * it. notifyPropertyChanged uses 113, the same id that setVariable matches.
     */
    @Override
    public void setViewModel(@Nullable EditObnoLiaFoodViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    /**
     * Any id other than 113 returns false, telling the caller that this binding does not hold that
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (113 == variableId) {
            setViewModel((EditObnoLiaFoodViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
