/*
 * Binds a layout of text views to two view models held in the untyped fields mRecordsModel and
 * mViewModel. A header string is formatted from the first model's name LiveData. A label and a
 * value text follow the second model's loading, status-color, countdown and text LiveData. Each of
 * the five LiveData objects is observed under a local field id from 0 to 4, and a change sets its
 * own bit in mDirtyFlags, while invalidateAll sets the full-rebind bit 0x80. executeBindings takes
 * and clears the bits, recomputes only the groups whose masks match and re-registers the observers
 * it read. It then applies text, visibility, clickability and color to the views.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import ir.norrenix.diet.R;

public class VerifyCodeBinding6 extends MultiTextBinding {

    /**
     * Only two untagged views are listed, at slots 4 and 5. Slots 0 to 3 hold the root layout and
     * the three text views whose tags the constructor clears.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.titleVerify, 4);
        viewIds.put(R.id.wrongPhone, 5);
    }

    public VerifyCodeBinding6(DataBindingComponent bindingComponent, View root) {
        // Six slots, one past the largest index 5 in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }
    private VerifyCodeBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 matches the five local field ids 0 to 4 dispatched in onFieldChange. Every slot
        // passed here must hold a TextView, or the cast fails.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags of the located views. Then the binding is linked to the root and a first
        // full bind is requested.
        this.labelView.setTag(null);
        ((TextView) this.headerLayout).setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((TextView) this.valueView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is part of every mask in executeBindings, so this one bit recomputes
                // every bound value.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set. Only executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids above 4 return false and cause no rebind. Each cast assumes the LiveData type that
        // executeBindings registered under that id.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoadingLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelStatusColorLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelCountdownLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelNameLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTempStringLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole value changed
    private boolean onChangeViewModelIsLoadingLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoadingLiveData, int fieldId) {
        // Only a whole-value change sets the bit and reports the change as handled. The four
        // handlers below follow the same rule, each for its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusColorLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelStatusColorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountdownLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCountdownLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTempStringLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelTempStringLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes arriving during this pass set
        // new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameLiveData = null;
        // Both models are cast on every pass, before any flag is checked. A non-null object of
        // another type in mRecordsModel or mViewModel throws ClassCastException even when nothing
        // that depends on it changed.
        ir.norrenix.diet.user.view.UserRegistrationShareViewModel viewModel = (ir.norrenix.diet.user.view.UserRegistrationShareViewModel) mRecordsModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTempStringLiveData = null;
        int viewModelStatusColorLiveDataGetValueDescriptor = 0;
        int viewModelIsLoadingLiveDataGetValueViewVISIBLEViewINVISIBLE = 0;
        java.lang.Integer viewModelCountdownLiveDataGetValueUnboxed = null;
        boolean viewModelCountdownLiveDataGetValueEquals0 = false;
        java.lang.String viewModelNameLiveDataGetValue = null;
        ir.norrenix.diet.user.view.verifyCode.VerifyFragmentViewModel viewModel2 = (ir.norrenix.diet.user.view.verifyCode.VerifyFragmentViewModel) mViewModel;
        java.lang.String viewHeaderLayoutResourcesGetStringVersionCodesJELLY_BEANHandleRESPONSE = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCountdownLiveData = null;
        boolean viewModelCountdownLiveDataGetValueEquals0_viewModelCountdownLiveDataGetValueUnboxedEquals1 = false;
        java.lang.String tempString = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoadingLiveData = null;
        java.lang.String viewValueViewResourcesGetStringVersionCodesJELLY_BEANHandleRESPONSECountdown = null;
        java.lang.String viewValueViewResourcesGetStringVersionCodesJELLY_BEANHandleRESPONSECountdownViewModelCountdownLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelStatusColorLiveData = null;
        java.lang.Integer viewModelStatusColorLiveDataGetValue = null;
        java.lang.String viewValueViewResourcesGetStringVersionCodesJELLY_BEANHandleRESPONSECountdownViewModelCountdownLiveDataGetValueViewValueViewResourcesGetStringVersionCodesJELLY_BEANHandleRESPONSESendCodeAgain = null;
        java.lang.Boolean viewModelIsLoadingLiveDataGetValueUnboxed = null;

        // 0xa8 is full rebind 0x80, the records-model bit 0x20 or the name bit 0x8, and only the
        // header text depends on these.
        if ((dirtyFlags & 0xa8L) != 0) {



                if (viewModel != null) {
                    // read RecordsModel.nameLiveData
                    viewModelNameLiveData = viewModel.getNameLiveData();
                }
                // Registering field 3 to the current name LiveData makes later name changes set
                // bit 0x8.
                updateLiveDataRegistration(3, viewModelNameLiveData);


                // When the model, its LiveData or the value is missing, null is the format
                // argument passed to getString for the header.
                if (viewModelNameLiveData != null) {
                    // read RecordsModel.nameLiveData.getValue()
                    viewModelNameLiveDataGetValue = viewModelNameLiveData.getValue();
                }


                // read headerLayout.getResources().getString(R.string.verify_code_sen_to_phone_number, RecordsModel.nameLiveData.getValue())
                viewHeaderLayoutResourcesGetStringVersionCodesJELLY_BEANHandleRESPONSE = (((TextView) headerLayout).getResources().getString(ir.norrenix.diet.R.string.verify_code_sen_to_phone_number, viewModelNameLiveDataGetValue));
        }
        // 0xd7 gathers every bit the verify view model drives. Each inner group then checks its
        // own mask: full rebind, the viewModel bit 0x40, and its LiveData's bit.
        if ((dirtyFlags & 0xd7L) != 0) {


                if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel2 != null) {
                            // read viewModel.isLoadingLiveData
                            viewModelIsLoadingLiveData = viewModel2.isLoadingLiveData();
                        }
                        updateLiveDataRegistration(0, viewModelIsLoadingLiveData);


                        // safeUnbox turns a null Boolean into false. With no value, the label is
                        // set INVISIBLE, which keeps its space in the layout.
                        if (viewModelIsLoadingLiveData != null) {
                            // read viewModel.isLoadingLiveData.getValue()
                            viewModelIsLoadingLiveDataGetValueUnboxed = viewModelIsLoadingLiveData.getValue();
                        }
                        // read viewModel.isLoadingLiveData.getValue() ? VISIBLE : INVISIBLE
                        viewModelIsLoadingLiveDataGetValueViewVISIBLEViewINVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingLiveDataGetValueUnboxed)) ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel2 != null) {
                            // read viewModel.statusColorLiveData
                            viewModelStatusColorLiveData = viewModel2.getStatusColorLiveData();
                        }
                        updateLiveDataRegistration(1, viewModelStatusColorLiveData);


                        if (viewModelStatusColorLiveData != null) {
                            // read viewModel.statusColorLiveData.getValue()
                            viewModelStatusColorLiveDataGetValue = viewModelStatusColorLiveData.getValue();
                        }
                        // A null color unboxes to 0, which as an ARGB color int is fully
                        // transparent.
                        viewModelStatusColorLiveDataGetValueDescriptor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatusColorLiveDataGetValue);
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel2 != null) {
                            // read viewModel.countdownLiveData
                            viewModelCountdownLiveData = viewModel2.getCountdownLiveData();
                        }
                        updateLiveDataRegistration(2, viewModelCountdownLiveData);


                        // safeUnbox maps a null countdown to 0, so a missing countdown is treated
                        // the same as a finished one.
                        if (viewModelCountdownLiveData != null) {
                            // read viewModel.countdownLiveData.getValue()
                            viewModelCountdownLiveDataGetValueUnboxed = viewModelCountdownLiveData.getValue();
                        }


                        // read viewModel.countdownLiveData.getValue() == 0
                        viewModelCountdownLiveDataGetValueEquals0 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountdownLiveDataGetValueUnboxed)) == (0);
                    // Bit 0x100 is set only for a non-zero countdown, and it gates the formatting
                    // of the retry string further down. Example: a countdown of 30 sets 0x100 and
                    // 0x400, and 0 sets 0x200 and 0x800.
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(viewModelCountdownLiveDataGetValueEquals0) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read viewModel.countdownLiveData.getValue() == 0 ? true : false
                        viewModelCountdownLiveDataGetValueEquals0_viewModelCountdownLiveDataGetValueUnboxedEquals1 = ((viewModelCountdownLiveDataGetValueEquals0) ? (true) : (false));
                }
                // 0xd0 is full rebind, the viewModel bit or the text bit 0x10, and only the label
                // text uses this value.
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel2 != null) {
                            // read viewModel.tempStringLiveData
                            viewModelTempStringLiveData = viewModel2.getTempStringLiveData();
                        }
                        updateLiveDataRegistration(4, viewModelTempStringLiveData);


                        if (viewModelTempStringLiveData != null) {
                            // read viewModel.tempStringLiveData.getValue()
                            tempString = viewModelTempStringLiveData.getValue();
                        }
                }
        }
        // The value text is clickable exactly when the countdown is 0 or null.
        if ((dirtyFlags & 0xc4L) != 0) {

            ((TextView) this.valueView).setClickable(viewModelCountdownLiveDataGetValueEquals0_viewModelCountdownLiveDataGetValueUnboxedEquals1);
        }
        // Formatting happens only when 0x100 was set in this pass, so the Integer passed to
        // retry_send_code is never null. For a countdown of 30 it is formatted with 30.
        if ((dirtyFlags & 0x100L) != 0) {



                // read valueView.getResources().getString(R.string.retry_send_code, viewModelCountdownLiveDataGetValueUnboxed)
                viewValueViewResourcesGetStringVersionCodesJELLY_BEANHandleRESPONSECountdown = (((TextView) valueView).getResources().getString(ir.norrenix.diet.R.string.retry_send_code, viewModelCountdownLiveDataGetValueUnboxed));
        }
        // Starts from the retry string, which is null when the countdown is 0, and replaces it
        // with send_code_again in that case. Example: a countdown of 0 shows send_code_again and
        // is clickable, while 12 shows retry_send_code with 12 and is not clickable.
        if ((dirtyFlags & 0xc4L) != 0) {



                // read valueView.getResources().getString(R.string.retry_send_code, viewModelCountdownLiveDataGetValueUnboxed)
                viewValueViewResourcesGetStringVersionCodesJELLY_BEANHandleRESPONSECountdownViewModelCountdownLiveDataGetValue = ((viewValueViewResourcesGetStringVersionCodesJELLY_BEANHandleRESPONSECountdown));
                // read valueView.getResources().getString(R.string.send_code_again)
                viewValueViewResourcesGetStringVersionCodesJELLY_BEANHandleRESPONSECountdownViewModelCountdownLiveDataGetValueViewValueViewResourcesGetStringVersionCodesJELLY_BEANHandleRESPONSESendCodeAgain = (((TextView) valueView).getResources().getString(ir.norrenix.diet.R.string.send_code_again));

            if (viewModelCountdownLiveDataGetValueEquals0) {

                    viewValueViewResourcesGetStringVersionCodesJELLY_BEANHandleRESPONSECountdownViewModelCountdownLiveDataGetValue = viewValueViewResourcesGetStringVersionCodesJELLY_BEANHandleRESPONSECountdownViewModelCountdownLiveDataGetValueViewValueViewResourcesGetStringVersionCodesJELLY_BEANHandleRESPONSESendCodeAgain;
            }
        }
        // Each view property is applied only when its own mask matched. A change in one LiveData
        // therefore touches only the views that depend on it.
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, tempString);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.labelView.setVisibility(viewModelIsLoadingLiveDataGetValueViewVISIBLEViewINVISIBLE);
        }
        // The header is rewritten only for the name group, so countdown or loading changes never
        // reformat it.
        if ((dirtyFlags & 0xa8L) != 0) {

            TextViewBindingAdapter.setText((TextView) this.headerLayout, viewHeaderLayoutResourcesGetStringVersionCodesJELLY_BEANHandleRESPONSE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText((TextView) this.valueView, viewValueViewResourcesGetStringVersionCodesJELLY_BEANHandleRESPONSECountdownViewModelCountdownLiveDataGetValue);
        }
        // A status-color change alone sets only the value text's color. Its text and clickability
        // are reapplied only when the countdown mask matches.
        if ((dirtyFlags & 0xc2L) != 0) {

            ((TextView) this.valueView).setTextColor(viewModelStatusColorLiveDataGetValueDescriptor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    // The shared and the verify view models executeBindings reads; no setter stores them.
    public Object mRecordsModel;
    /**
     * Assigning either field directly sets no dirty bit and requests no rebind. The new model is
     * read only on the next pass, for example one started by invalidateAll.
     */
    public Object mViewModel;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoadingLiveData
        flag 1 (0x2L): viewModel.statusColorLiveData
        flag 2 (0x4L): viewModel.countdownLiveData
        flag 3 (0x8L): RecordsModel.nameLiveData
        flag 4 (0x10L): viewModel.tempStringLiveData
        flag 5 (0x20L): RecordsModel
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): valueView.getResources().getString(R.string.retry_send_code, viewModelCountdownLiveDataGetValueUnboxed)
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
