/*
 * Binds the verification-code screen to two view models. A VerifyFragmentViewModel supplies the
 * loading state, countdown, status color, entered code and a temporary string, and a
 * UserRegistrationShareViewModel supplies a name that is formatted into errorText. Each of the six
 * LiveData values has its own observer slot, 0 to 5, and a change calls onFieldChange, which sets
 * that slot's dirty bit. executeBindings then re-reads only the LiveData whose bits are dirty and
 * pushes the results into the input layout, timer text, resend button and code field.
 * codeChangeCallback writes typed text back into the verifyCode LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.CircularProgressButtonKt;
import ir.norrenix.diet.R;
import ir.norrenix.diet.user.view.UserRegistrationShareViewModel;
import ir.norrenix.diet.user.view.verifyCode.VerifyFragmentViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public class VerifyCodeBindingImpl2 extends VerifyCodeBinding  {

    /**
     * Indices 6 to 10 are views without expressions; index 0 is the root and indices 1 to 5 are
     * the views that receive values.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.bentoLogo, 6);
        viewIdMap.put(R.id.appName, 7);
        viewIdMap.put(R.id.containerCodeInputLayout, 8);
        viewIdMap.put(R.id.errorCode, 9);
        viewIdMap.put(R.id.changePhoneNumberButton, 10);
    }

    /**
     * Bits 0x1 to 0x20 follow LiveData slots 0 to 5, 0x40 marks shareViewModel, 0x80
     * verifyViewModel and 0x100 a full rebind; the initial -1 is replaced by 0x100 in the
     * constructor.
     */
    public long dirtyFlags = -1;

    public VerifyCodeBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }
    private VerifyCodeBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the local field count, one observer slot for each LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 6
                , (TextView) bindings[7]
                , (AppCompatImageView) bindings[6]
                , (CircularProgressButton) bindings[10]
                , (TextInputLayout) bindings[2]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[4]
                , (CircularProgressButton) bindings[5]
                , (AppCompatImageView) bindings[9]
                , (TextView) bindings[1]
                , (TextInputEditText) bindings[3]
                );
        this.codeInputLayout.setTag(null);
        this.timerText.setTag(null);
        this.resendButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.errorText.setTag(null);
        this.codeEdit.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which every source mask in executeBindings
                // includes.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setVerifyViewModel(ir.norrenix.diet.user.view.verifyCode.VerifyFragmentViewModel VerifyViewModel) {
        this.verifyViewModel = VerifyViewModel;
        synchronized(this) {
            // 0x80 is in every verifyViewModel mask (0x181, 0x182, 0x184, 0x190, 0x1a0), so a new
            // view model re-reads all five of its LiveData and moves the observers in slots 0, 1,
            // 2, 4 and 5 to them.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setShareViewModel(ir.norrenix.diet.user.view.UserRegistrationShareViewModel ShareViewModel) {
        this.shareViewModel = ShareViewModel;
        synchronized(this) {
            // 0x40 appears only in mask 0x148, so a new share view model re-registers slot 3 and
            // refreshes errorText.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the index passed to updateLiveDataRegistration; each case casts the
        // object to that slot's LiveData type and returns true when it marked a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVerifyViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVerifyViewModelCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVerifyViewModelStatusColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeShareViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVerifyViewModelVerifyCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVerifyViewModelTempString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVerifyViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> VerifyViewModelIsLoading, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; any other field id returns false.
        if (fieldId == ir.norrenix.diet.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyViewModelCount(androidx.lifecycle.LiveData<java.lang.Integer> VerifyViewModelCount, int fieldId) {
        if (fieldId == ir.norrenix.diet.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyViewModelStatusColor(androidx.lifecycle.LiveData<java.lang.Integer> VerifyViewModelStatusColor, int fieldId) {
        if (fieldId == ir.norrenix.diet.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ShareViewModelName, int fieldId) {
        if (fieldId == ir.norrenix.diet.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyViewModelVerifyCode(androidx.lifecycle.MutableLiveData<java.lang.String> VerifyViewModelVerifyCode, int fieldId) {
        if (fieldId == ir.norrenix.diet.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyViewModelTempString(androidx.lifecycle.LiveData<java.lang.String> VerifyViewModelTempString, int fieldId) {
        if (fieldId == ir.norrenix.diet.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserRegistrationShareViewModel shareViewModel = this.shareViewModel;
        VerifyFragmentViewModel verifyViewModel = this.verifyViewModel;
        String phoneNumberText = null;
        boolean verifyViewModelIsLoadingValue = false;
        Integer verifyViewModelCountGetValue = null;
        boolean countIsZero = false;
        int verifyViewModelStatusColorValue = 0;
        String verifyViewModelVerifyCodeGetValue = null;
        boolean codeComplete = false;
        int buttonProgress = 0;
        String verifyViewModelTempStringGetValue = null;

        // Mask 0x148 covers the name LiveData, the share view model and a full rebind; with no
        // view model or no name value, the format argument is null.
        if ((dirtyFlags & 0x148L) != 0) {
            LiveData<String> shareViewModelName = null;
            if (shareViewModel != null) {
                shareViewModelName = shareViewModel.getNameLiveData();
            }
            // Registering on each pass moves the slot-3 observer to the current view model's
            // LiveData, or clears it when that LiveData is null.
            updateLiveDataRegistration(3, shareViewModelName);
            String shareViewModelNameGetValue = shareViewModelName != null ? shareViewModelName.getValue() : null;
            phoneNumberText = errorText.getResources().getString(R.string.verify_code_sen_to_phone_number, shareViewModelNameGetValue);
        }

        // Mask 0x1b7 is the union of the five verifyViewModel masks below, so none of them is
        // tested when nothing from that model is dirty.
        if ((dirtyFlags & 0x1b7L) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<Boolean> verifyViewModelIsLoading = null;
                if (verifyViewModel != null) {
                    verifyViewModelIsLoading = verifyViewModel.isLoadingLiveData();
                }
                updateLiveDataRegistration(0, verifyViewModelIsLoading);
                // A missing view model or an unset value becomes false through safeUnbox.
                verifyViewModelIsLoadingValue = ViewDataBinding.safeUnbox(verifyViewModelIsLoading != null ? verifyViewModelIsLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<Integer> verifyViewModelCount = null;
                if (verifyViewModel != null) {
                    verifyViewModelCount = verifyViewModel.getCountdownLiveData();
                }
                updateLiveDataRegistration(1, verifyViewModelCount);
                if (verifyViewModelCount != null) {
                    verifyViewModelCountGetValue = verifyViewModelCount.getValue();
                }
                // A null count unboxes to 0 and is treated as finished; for example, 30 keeps the
                // retry text, while 0 or null shows send_code_again.
                countIsZero = ViewDataBinding.safeUnbox(verifyViewModelCountGetValue) == 0;
                if ((dirtyFlags & 0x182L) != 0) {
                    if(countIsZero) {
                            // Bits 0x800 to 0x4000 only record the branch in the local copy;
                            // 0x2000 marks the nonzero case that is read below.
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<Integer> verifyViewModelStatusColor = null;
                if (verifyViewModel != null) {
                    verifyViewModelStatusColor = verifyViewModel.getStatusColorLiveData();
                }
                updateLiveDataRegistration(2, verifyViewModelStatusColor);
                // A null color unboxes to 0, which is a fully transparent color int.
                verifyViewModelStatusColorValue = ViewDataBinding.safeUnbox(verifyViewModelStatusColor != null ? verifyViewModelStatusColor.getValue() : null);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                MutableLiveData<String> verifyViewModelVerifyCode = null;
                if (verifyViewModel != null) {
                    verifyViewModelVerifyCode = verifyViewModel.getVerifyCodeLiveData();
                }
                updateLiveDataRegistration(4, verifyViewModelVerifyCode);
                if (verifyViewModelVerifyCode != null) {
                    verifyViewModelVerifyCodeGetValue = verifyViewModelVerifyCode.getValue();
                }
                // the code is complete once it has four characters
                codeComplete = (verifyViewModelVerifyCodeGetValue != null ? verifyViewModelVerifyCodeGetValue.length() : 0) == 4;
                if ((dirtyFlags & 0x190L) != 0) {
                    if(codeComplete) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                // Example: a code of 1234 gives 0 and a clickable resend button, while 12 or null
                // gives -2 and an unclickable one.
                buttonProgress = codeComplete ? 0 : -2;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<String> verifyViewModelTempString = null;
                if (verifyViewModel != null) {
                    verifyViewModelTempString = verifyViewModel.getTempStringLiveData();
                }
                updateLiveDataRegistration(5, verifyViewModelTempString);
                if (verifyViewModelTempString != null) {
                    verifyViewModelTempStringGetValue = verifyViewModelTempString.getValue();
                }
            }
        }

        // Bit 0x2000 is set only for a nonzero count, so the countdown value is formatted into
        // retry_send_code only in that case.
        String timerTextValue = (dirtyFlags & 0x2000L) != 0
                ? timerText.getResources().getString(R.string.retry_send_code, verifyViewModelCountGetValue)
                : null;
        // A zero count swaps in send_code_again; outside mask 0x182 the value is nulled, and it is
        // only used inside that mask.
        if ((dirtyFlags & 0x182L) != 0) {
            if (countIsZero) {
                timerTextValue = timerText.getResources().getString(R.string.send_code_again);
            }
        } else {
            timerTextValue = null;
        }

        if ((dirtyFlags & 0x181L) != 0) {
            // Loading turns both error display and helper text on in the input layout, and turns
            // them off when loading ends.
            this.codeInputLayout.setErrorEnabled(verifyViewModelIsLoadingValue);
            this.codeInputLayout.setHelperTextEnabled(verifyViewModelIsLoadingValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The temp string becomes the error content description, not visible text.
            this.codeInputLayout.setErrorContentDescription(verifyViewModelTempStringGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // timerText is clickable only once the count reaches 0 or is null.
            this.timerText.setClickable(countIsZero);
            TextViewBindingAdapter.setText(this.timerText, timerTextValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The status color is applied to timerText whenever its LiveData, the view model or a
            // full rebind is dirty.
            this.timerText.setTextColor(verifyViewModelStatusColorValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.resendButton.setClickable(codeComplete);
            // The resend button is clickable only with a complete code, and the progress value
            // goes to the CircularProgressButtonKt adapter.
            CircularProgressButtonKt.setButtonProgress(this.resendButton, buttonProgress);
            // TextViewBindingAdapter.setText skips text that already matches, so writing back the
            // code the user typed does not reset the field or loop through the callback.
            TextViewBindingAdapter.setText(this.codeEdit, verifyViewModelVerifyCodeGetValue);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            // errorText shows the formatted name string from the share view model.
            TextViewBindingAdapter.setText(this.errorText, phoneNumberText);
        }
        // Only a full rebind (bit 0x100) attaches the watcher, so it is installed once after
        // construction or invalidateAll, not on every change.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeChangeCallback);
        }
    }

    // two-way binding: writes the edited code back into verifyViewModel.verifyCode
    public androidx.databinding.InverseBindingListener codeChangeCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(codeEdit);
            ir.norrenix.diet.user.view.verifyCode.VerifyFragmentViewModel verifyViewModel = VerifyCodeBindingImpl2.this.verifyViewModel;
            boolean verifyViewModelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> verifyViewModelVerifyCode = null;

            // Without a view model or a verifyCode LiveData, the typed text is dropped.
            verifyViewModelJavaLangObjectNull = (verifyViewModel) != (null);
            if (verifyViewModelJavaLangObjectNull) {
                verifyViewModelVerifyCode = verifyViewModel.getVerifyCodeLiveData();
                if (verifyViewModelVerifyCode != null) {
                    // setValue must run on the main thread; the new value then reaches
                    // onFieldChange through the slot-4 observer and schedules a rebind.
                    verifyViewModelVerifyCode.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 113 and 92 are the generated ids for verifyViewModel and shareViewModel; other ids
        // return false.
        if (113 == variableId) {
            setVerifyViewModel((ir.norrenix.diet.user.view.verifyCode.VerifyFragmentViewModel) variable);
        } else if (92 == variableId) {
            setShareViewModel((ir.norrenix.diet.user.view.UserRegistrationShareViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
