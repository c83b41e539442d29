/*
 * Binds a bottom sheet for choosing a grocery food to its view model. Five LiveData values (date
 * text, can-confirm flag, title, selected food and loading flag) each own a slot and a dirty bit.
 * executeBindings reads and clears the bits, reloads only the matching values, then writes input
 * texts, the message text and two visibilities. The selected food's description, unit description
 * and name fill three inputs, with missing descriptions written as empty strings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.norrenix.diet.R;
import ir.norrenix.diet.home.data.remote.models.grocery.FoodGrocery;
import ir.norrenix.diet.home.view.grocery.bottomSheetSelectGroceryFood.SelectGroceryFoodViewModel;
import ir.norrenix.diet.utils.ProgressView;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public class SelectGroceryFoodBinding2 extends SelectGroceryFoodBinding {

    /**
     * Bits 0x1 to 0x10 mark slots 0 to 4 (date, can confirm, title, selected food, loading) as
     * changed. Bit 0x20 means a new view model and 0x40 a full rebind. The field starts with all
     * bits set until invalidateAll assigns 0x40.
     */
    public long mDirtyFlags = -1L;

    /**
     * Slots 9 to 18 are filled by id lookup; slots 0 to 8 come from tagged views in the layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editImage, 9);
        sViewsWithIds.put(R.id.close, 10);
        sViewsWithIds.put(R.id.spacer, 11);
        sViewsWithIds.put(R.id.relativeLayout, 12);
        sViewsWithIds.put(R.id.containerName, 13);
        sViewsWithIds.put(R.id.containerUnit, 14);
        sViewsWithIds.put(R.id.amountInputLayout, 15);
        sViewsWithIds.put(R.id.unitInputLayout, 16);
        sViewsWithIds.put(R.id.descriptionInputLayout, 17);
        sViewsWithIds.put(R.id.submit, 18);
    }

    public SelectGroceryFoodBinding2(DataBindingComponent bindingComponent, View root) {
        // 19 is the bindings array size, covering slots 0 through 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private SelectGroceryFoodBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 matches slots 0 to 4 used by updateLiveDataRegistration.
        super(bindingComponent, root, 5, (TextInputLayout) bindings[15],
                (ImageView) bindings[10], (TextInputLayout) bindings[6],
                (TextInputLayout) bindings[13], (LinearLayout) bindings[14],
                (TextInputLayout) bindings[17], (ImageView) bindings[9], (TextInputEditText) bindings[3],
                (TextInputEditText) bindings[5], (TextInputEditText) bindings[2], (TextInputEditText) bindings[4],
                (TextInputEditText) bindings[7], (ProgressView) bindings[8], (RelativeLayout) bindings[12],
                (View) bindings[11], (CircularProgressButton) bindings[18], (TextView) bindings[1],
                (TextInputLayout) bindings[16]
        );
        this.amountLayout.setTag(null);
        this.nameInput.setTag(null);
        this.quantityInput.setTag(null);
        this.unitInput.setTag(null);
        this.priceInput.setTag(null);
        this.noteInput.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.progressView.setTag(null);
        this.messageText.setTag(null);

        // Stores this binding on the root view so it can be looked up again from that view.
        root.setTag(R.id.dataBinding, this);
        // Leaves only bit 0x40 pending, which every mask below includes, so the first pass writes
        // every bound view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so updates that arrive during this pass
        // trigger another.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SelectGroceryFoodViewModel vm = this.viewModel;
        String vmDateGetValue = null;
        String amountText = null;
        String vmTitleGetValue = null;
        String foodDescription = null;
        String foodUnitDescription = null;
        String foodName = null;
        boolean hasDescription = false;
        boolean hasUnitDescription = false;
        int amountLayoutVisibility = 0;
        int progressVisibility = 0;

        // 127 is 0x7f, all seven bits. Each inner mask is one data bit plus 0x20 and 0x40; for
        // example, 97 is 0x40 | 0x20 | 0x1 for the date.
        if ((dirtyFlags & 127L) != 0) {
            if ((dirtyFlags & 97L) != 0) {
                LiveData vmDate = null;
                if (vm != null) {
                    vmDate = vm.getDateText();
                }
                // Slot 0 observes the current date LiveData. With no view model, null is
                // registered and the date text stays null.
                updateLiveDataRegistration(0, vmDate);
                if (vmDate != null) {
                    vmDateGetValue = (String) vmDate.getValue();
                }
            }
            if ((dirtyFlags & 98L) != 0) {
                LiveData vmCanConfirm = null;
                if (vm != null) {
                    vmCanConfirm = vm.getCanConfirm();
                }
                updateLiveDataRegistration(1, vmCanConfirm);
                // A missing LiveData or value unboxes to false.
                boolean canConfirm = ViewDataBinding.safeUnbox(vmCanConfirm != null ? (Boolean) vmCanConfirm.getValue() : null);
                if (canConfirm) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                }
                // The flag chooses the resource id rather than a format argument: true picks
                // amountAndDate and shows amountLayout (0), false picks amount_value and hides it
                // (8, View.GONE).
                amountText = messageText.getResources().getString(canConfirm ? R.string.amountAndDate : R.string.amount_value);
                amountLayoutVisibility = canConfirm ? 0 : 8;
            }
            if ((dirtyFlags & 100L) != 0) {
                LiveData vmTitle = null;
                if (vm != null) {
                    vmTitle = vm.getTitle();
                }
                updateLiveDataRegistration(2, vmTitle);
                if (vmTitle != null) {
                    vmTitleGetValue = (String) vmTitle.getValue();
                }
            }
            if ((dirtyFlags & 104L) != 0) {
                LiveData vmSelectedFood = null;
                if (vm != null) {
                    vmSelectedFood = vm.getSelectedFood();
                }
                updateLiveDataRegistration(3, vmSelectedFood);
                FoodGrocery selectedFood = null;
                if (vmSelectedFood != null) {
                    selectedFood = (FoodGrocery) vmSelectedFood.getValue();
                }
                // A null selected food leaves description, unit description and name all null.
                if (selectedFood != null) {
                    foodDescription = selectedFood.getDescription();
                    foodUnitDescription = selectedFood.getUnitDescription();
                    foodName = selectedFood.getName();
                }
                hasDescription = foodDescription != null;
                // For example, a food whose unit description is null gives hasUnitDescription
                // false. priceText then becomes an empty string, while quantityText still shows
                // the description.
                hasUnitDescription = foodUnitDescription != null;
                dirtyFlags |= hasDescription ? 0x100L : 0x80L;
                dirtyFlags |= hasUnitDescription ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 112L) != 0) {
                LiveData vmIsLoading = null;
                if (vm != null) {
                    vmIsLoading = vm.isLoading();
                }
                updateLiveDataRegistration(4, vmIsLoading);
                // A missing LiveData or value counts as not loading, so the progress view gets 8
                // (View.GONE).
                boolean isLoading = ViewDataBinding.safeUnbox(vmIsLoading != null ? (Boolean) vmIsLoading.getValue() : null);
                dirtyFlags |= isLoading ? 0x4000L : 0x2000L;
                progressVisibility = isLoading ? 0 : 8;
            }
        }
        String quantityText = null;
        String priceText = null;
        // This relies on hasDescription and hasUnitDescription from the block under the same 104
        // mask. Outside that mask, both texts stay null and are not written.
        if ((dirtyFlags & 104L) != 0) {
            // missing food texts are shown as empty strings
            quantityText = hasDescription ? foodDescription : "";
            priceText = hasUnitDescription ? foodUnitDescription : "";
        }
        if ((dirtyFlags & 98L) != 0) {
            this.amountLayout.setVisibility(amountLayoutVisibility);
            TextViewBindingAdapter.setText(this.messageText, amountText);
        }
        if ((dirtyFlags & 100L) != 0) {
            // The title LiveData feeds nameInput.
            TextViewBindingAdapter.setText(this.nameInput, vmTitleGetValue);
        }
        if ((dirtyFlags & 104L) != 0) {
            // quantityInput shows the description, unitInput the name, and priceInput the unit
            // description. The name gets no empty-string default, so null can be written.
            TextViewBindingAdapter.setText(this.quantityInput, quantityText);
            TextViewBindingAdapter.setText(this.unitInput, foodName);
            TextViewBindingAdapter.setText(this.priceInput, priceText);
        }
        if ((dirtyFlags & 97L) != 0) {
            // The date text feeds noteInput.
            TextViewBindingAdapter.setText(this.noteInput, vmDateGetValue);
        }
        if ((dirtyFlags & 112L) != 0) {
            this.progressView.setVisibility(progressVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops other pending bits, but 0x40 alone passes every mask in
            // executeBindings.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 are cast to MutableLiveData and slot 4 to LiveData. The handler for slot n
        // sets bit 1 << n.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDate((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelCanConfirm((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedFood((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDate(androidx.lifecycle.MutableLiveData ViewModelDate, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks a whole-value change. Other ids return false and schedule nothing,
            // and the handlers below do the same.
            case 0: {
                synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCanConfirm(androidx.lifecycle.MutableLiveData ViewModelCanConfirm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSelectedFood(androidx.lifecycle.MutableLiveData ViewModelSelectedFood, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel( SelectGroceryFoodViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // 113 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(113);
        // Bit 0x20 enters every inner mask, so all five LiveData values are re-read from the new
        // view model.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves the view model unchanged.
        if (113 == variableId) {
            setViewModel((SelectGroceryFoodViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
