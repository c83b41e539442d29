/*
 * Drives the add-package bottom sheet from AddObnoLiaViewModel. Setters and LiveData callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, reads the count, description and title LiveData, and re-registers them under local ids 0
 * to 2. It then pushes the derived clickability, progress and hint text into the views. Each view
 * update is gated by a mask, so a change to one source touches only the views that depend on it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.norrenix.diet.R;
import ir.norrenix.diet.foodAndLog.obnoLia.view.obnoLia.bottomSheet.AddObnoLiaViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

import adapters.CircularProgressButtonKt;

/**
 * Binds the add-package bottom sheet to AddObnoLiaViewModel. Bits 0x1 to 0x10 are sources,
 * as the flag mapping lists. Bits 0x20 to 0x100 only record branch results.
 */
public class AddObnoLiaBottomSheetBindingImpl extends AddObnoLiaBottomSheetBinding  {

    /**
     * Maps layout ids to slot indices in the array that mapBindings fills. The constructor casts
     * each slot to a view type, so an index here must match the cast there.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.topView, 5);
        sViewsWithIds.put(R.id.report, 6);
        sViewsWithIds.put(R.id.spacerTop, 7);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to the full-rebind bit 0x10.
     */
    public long mDirtyFlags = -1L;

    public AddObnoLiaBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the array size: one slot for each index from 0 (the root ConstraintLayout) to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private AddObnoLiaBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData sources tracked, matching local ids 0 to 2 in onFieldChange
        // and updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (Button) bindings[3]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (View) bindings[7]
            , (CircularProgressButton) bindings[2]
            , (View) bindings[5]
            );
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.saveButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full pass; without it the views stay unbound until some source
        // changes.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites instead of OR-ing, because every mask in executeBindings contains 0x10,
            // so this bit alone stands for all sources.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is count, 1 is
        // description and 2 is title, and any other id is ignored. A true result makes the base
        // class schedule a rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelCount((LiveData<java.lang.Integer>) object, fieldId);
        case 1 :
            return onChangeViewModelDescriptionText((MutableLiveData<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeViewModelTitleText((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // a fieldId of 0 means the whole observable changed
    private boolean onChangeViewModelCount(LiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionText(MutableLiveData<java.lang.String> ViewModelDescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(MutableLiveData<java.lang.String> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 113 is the only variable id this layout accepts; any other id returns false without
        // storing anything.
        if (113 == variableId) {
            setViewModel((AddObnoLiaViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(AddObnoLiaViewModel ViewModel) {
        // The model is stored before its bit is set, so the pass that requestRebind triggers sees
        // the new model. Bit 0x8 is in both 0x19 and 0x1e, so every LiveData is read again and
        // re-registered from it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change arriving during this pass
            // sets fresh bits and is handled by a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddObnoLiaViewModel ViewModel = mViewModel;
        boolean submitButtonClickable = false;
        int viewModelCountIntValue;
        boolean viewModelCountIntValueEqualsInt0;
        java.lang.String addPackageHintText;

        // Example: if only the count changes, the flags are 0x1. The 0x19 block runs and the 0x1e
        // block does not, so the hint text is neither recomputed nor set.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    // read ViewModel.count
                    LiveData<java.lang.Integer> ViewModelCount = ViewModel != null ? ViewModel.getCount() : null;
                    updateLiveDataRegistration(0, ViewModelCount);
                    // A null model, null LiveData or null value all unbox to 0 here.
                    viewModelCountIntValue = safeUnbox(ViewModelCount != null ? ViewModelCount.getValue() : null);

                    viewModelCountIntValueEqualsInt0 = viewModelCountIntValue == 0;
                    boolean viewModelCountIntValueEqualsInt50 = viewModelCountIntValue == 50;
                    dirtyFlags |= viewModelCountIntValueEqualsInt0 ? 0x100L : 0x80L;
                    dirtyFlags |= viewModelCountIntValueEqualsInt50 ? 0x40L : 0x20L;
                    // Example: a count of 50 makes submit unclickable. A count of 0 makes save
                    // clickable below with progress 0. A count of 7 leaves submit clickable, save
                    // not, and sets progress 7.
                    submitButtonClickable = !viewModelCountIntValueEqualsInt50;
            } else {
                viewModelCountIntValue = 0;
                viewModelCountIntValueEqualsInt0 = false;
                submitButtonClickable = false;
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                    // read ViewModel.descriptionText and ViewModel.titleText
                    LiveData<java.lang.String> ViewModelDescriptionText = null;
                    LiveData<java.lang.String> ViewModelTitleText = null;
                    if (ViewModel != null) {
                        ViewModelDescriptionText = ViewModel.getDescriptionText();
                        ViewModelTitleText = ViewModel.getTitleText();
                    }
                    // Re-registering under the same ids moves the observer onto the current
                    // LiveData when the model is replaced, or drops it when null is passed.
                    updateLiveDataRegistration(1, ViewModelDescriptionText);
                    updateLiveDataRegistration(2, ViewModelTitleText);
                    java.lang.String ViewModelDescriptionTextGetValue = ViewModelDescriptionText != null ? ViewModelDescriptionText.getValue() : null;
                    java.lang.String ViewModelTitleTextGetValue = ViewModelTitleText != null ? ViewModelTitleText.getValue() : null;

                    // The hint resource is formatted with the description first and the title
                    // second; a missing value is passed to the formatter as null.
                    addPackageHintText = titleText.getResources().getString(R.string.add_package_hint, ViewModelDescriptionTextGetValue, ViewModelTitleTextGetValue);
            } else {
                addPackageHintText = null;
            }
        } else {
            viewModelCountIntValue = 0;
            viewModelCountIntValueEqualsInt0 = false;
            addPackageHintText = null;
        }

        // Uses the same mask, 0x19, as the count block, so clickability and progress change only
        // when the count, the model or the full-rebind bit is dirty.
        if ((dirtyFlags & 0x19L) != 0) {
            this.submitButton.setClickable(submitButtonClickable);
            this.saveButton.setClickable(viewModelCountIntValueEqualsInt0);
            CircularProgressButtonKt.setButtonProgress(this.saveButton, viewModelCountIntValue);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // titleText shows the formatted hint, not the raw title value.
            TextViewBindingAdapter.setText(this.titleText, addPackageHintText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ViewModel.getCount()
        flag 1 (0x2L): ViewModel.getDescriptionText()
        flag 2 (0x4L): ViewModel.getTitleText()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): ViewModel.getCount().getValue() == 50 is false
        flag 6 (0x40L): ViewModel.getCount().getValue() == 50 is true
        flag 7 (0x80L): ViewModel.getCount().getValue() == 0 is false
        flag 8 (0x100L): ViewModel.getCount().getValue() == 0 is true
    flag mapping end*/
}
