/*
 * Drives a verification-code screen from two view models. VerifyFragmentViewModel supplies
 * loading, countdown, status-color, code and helper-string LiveData, and
 * UserRegistrationShareViewModel supplies a name LiveData used in a message. The setters and
 * onFieldChange only set bits in mDirtyFlags and schedule a rebind, while executeBindings reads
 * the mask, re-registers each LiveData it needs in its observer slot, derives view values and
 * writes them. Text typed into codeEdit flows back to the code LiveData through
 * codeChangeListener, which is attached on each full refresh, so the code makes a round trip
 * between view and view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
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

public class VerifyCodeBinding4 extends VerifyCodeBinding  {

    /**
     * Slots 0 to 5 have no entry here; slot 0 is cast to the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.bentoLogo, 6);
        sViewsWithIds.put(R.id.appName, 7);
        sViewsWithIds.put(R.id.containerCodeInputLayout, 8);
        sViewsWithIds.put(R.id.errorCode, 9);
        sViewsWithIds.put(R.id.changePhoneNumberButton, 10);
    }

    public VerifyCodeBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private VerifyCodeBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of LiveData observer slots, numbered 0 to 5 to match the cases of
        // onFieldChange and the first argument of each updateLiveDataRegistration call.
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
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.errorText.setTag(null);
        this.codeEdit.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is the full-refresh bit; it is part of every mask in executeBindings
                // and alone triggers attaching the text watcher. Bits 0x1 to 0x20 are the six
                // LiveData slots, and 0x40 and 0x80 are the two view models.
                mDirtyFlags = 0x100L;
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
    public void setShareViewModel(@Nullable UserRegistrationShareViewModel ShareViewModel) {
        this.shareViewModel = ShareViewModel;
        synchronized(this) {
            // Bit 0x40 falls in mask 0x148, so after a new share view model its name LiveData is
            // looked up again and re-registered in slot 3.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(92);
        requestRebind();
    }
    @Override
    public void setVerifyViewModel(@Nullable VerifyFragmentViewModel VerifyViewModel) {
        this.verifyViewModel = VerifyViewModel;
        synchronized(this) {
            // Bit 0x80 is in every verify-model mask (0x181, 0x182, 0x184, 0x190, 0x1a0), so a new
            // verify view model refetches and re-registers all five of its LiveData.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a LiveData was registered in by updateLiveDataRegistration;
        // each case sets that slot's bit, and a true result asks ViewDataBinding for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVerifyViewModelIsLoadingLiveData((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeVerifyViewModelCountdownLiveData((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeVerifyViewModelStatusColorLiveData((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeShareViewModelNameLiveData((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeVerifyViewModelVerifyCodeLiveData((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeVerifyViewModelTempStringLiveData((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVerifyViewModelIsLoadingLiveData(LiveData<Boolean> VerifyViewModelIsLoadingLiveData, int fieldId) {
        // fieldId 0 stands for a change of the whole observed value; any other id leaves the mask
        // alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyViewModelCountdownLiveData(LiveData<Integer> VerifyViewModelCountdownLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyViewModelStatusColorLiveData(LiveData<Integer> VerifyViewModelStatusColorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareViewModelNameLiveData(MutableLiveData<String> ShareViewModelNameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyViewModelVerifyCodeLiveData(MutableLiveData<String> VerifyViewModelVerifyCodeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyViewModelTempStringLiveData(LiveData<String> VerifyViewModelTempStringLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Work continues on the local copy; a LiveData change during this pass sets a new bit
            // in the cleared field and causes another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingIncludedVariableNamestringsString = null;
        java.lang.String shareViewModelNameLiveDataD = null;
        // The view models are read once into locals so the whole pass uses the same objects even
        // if a setter runs meanwhile.
        UserRegistrationShareViewModel shareViewModel = this.shareViewModel;
        LiveData<java.lang.Integer> verifyViewModelCountdownLiveData = null;
        java.lang.Integer verifyViewModelCountdownLiveDataD = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVerifyViewModelCountdownLiveDataD0 = false;
        MutableLiveData<java.lang.String> verifyViewModelVerifyCodeLiveData = null;
        int verifyViewModelStatusColorLiveDataInt0D0 = 0;
        LiveData<java.lang.String> shareViewModelNameLiveData = null;
        VerifyFragmentViewModel verifyViewModel = this.verifyViewModel;
        java.lang.String verifyViewModelVerifyCodeLiveDataD = null;
        java.lang.Boolean verifyViewModelIsLoadingLiveDataD = null;
        java.lang.String verifyViewModelTempStringLiveDataD = null;
        LiveData<java.lang.Boolean> verifyViewModelIsLoadingLiveData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVerifyViewModelIsLoadingLiveDataD0 = false;
        int verifyViewModelVerifyCodeLiveDataDLength = 0;
        boolean verifyViewModelVerifyCodeLiveDataDLength4 = false;
        LiveData<java.lang.String> verifyViewModelTempStringLiveData = null;
        LiveData<java.lang.Integer> verifyViewModelStatusColorLiveData = null;
        java.lang.Integer verifyViewModelStatusColorLiveDataD = null;

        // Mask 0x148 covers the share model, its name LiveData and the full-refresh bit.
        if ((dirtyFlags & 0x148L) != 0) {
                if (shareViewModel != null) {
                    shareViewModelNameLiveData = shareViewModel.getNameLiveData();
                }
                // Registering in slot 3 replaces any earlier LiveData in that slot, and passing
                // null when the view model is absent drops the observation.
                updateLiveDataRegistration(3, shareViewModelNameLiveData);

                if (shareViewModelNameLiveData != null) {
                    shareViewModelNameLiveDataD = shareViewModelNameLiveData.getValue();
                }

                // The message is formatted even when the name value is null, with null passed as
                // the format argument.
                androidXDatabindingIncludedVariableNamestringsString = errorText.getResources().getString(R.string.verify_code_sen_to_phone_number, shareViewModelNameLiveDataD);
        }
        // Mask 0x1b7 is the union of the five verify-model masks below, so this block is skipped
        // when only share-model bits are set.
        if ((dirtyFlags & 0x1b7L) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {

                    if (verifyViewModel != null) {
                        verifyViewModelIsLoadingLiveData = verifyViewModel.isLoadingLiveData();
                    }
                    updateLiveDataRegistration(0, verifyViewModelIsLoadingLiveData);

                    if (verifyViewModelIsLoadingLiveData != null) {
                        verifyViewModelIsLoadingLiveDataD = verifyViewModelIsLoadingLiveData.getValue();
                    }

                    // safeUnbox turns a null Boolean into false, so a missing loading value
                    // disables the error and helper text.
                    androidxDatabindingViewDataBindingSafeUnboxVerifyViewModelIsLoadingLiveDataD0 = androidx.databinding.ViewDataBinding.safeUnbox(verifyViewModelIsLoadingLiveDataD);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (verifyViewModel != null) {
                        verifyViewModelCountdownLiveData = verifyViewModel.getCountdownLiveData();
                    }
                    updateLiveDataRegistration(1, verifyViewModelCountdownLiveData);

                    // A missing countdown LiveData or value unboxes to 0 below, which counts as
                    // finished.
                    if (verifyViewModelCountdownLiveData != null) {
                        verifyViewModelCountdownLiveDataD = verifyViewModelCountdownLiveData.getValue();
                    }

                    // countdown finished
                    androidxDatabindingViewDataBindingSafeUnboxVerifyViewModelCountdownLiveDataD0 = androidx.databinding.ViewDataBinding.safeUnbox(verifyViewModelCountdownLiveDataD) == 0;
                // Branch bits record which timer text applies: 0x1000 and 0x4000 for a finished
                // countdown, 0x800 and 0x2000 otherwise; 0x2000 is what later allows formatting
                // the retry text.
                if ((dirtyFlags & 0x182L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVerifyViewModelCountdownLiveDataD0) {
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

                    if (verifyViewModel != null) {
                        verifyViewModelStatusColorLiveData = verifyViewModel.getStatusColorLiveData();
                    }
                    updateLiveDataRegistration(2, verifyViewModelStatusColorLiveData);

                    if (verifyViewModelStatusColorLiveData != null) {
                        verifyViewModelStatusColorLiveDataD = verifyViewModelStatusColorLiveData.getValue();
                    }

                    // A null color unboxes to 0, which as an ARGB int is fully transparent text.
                    verifyViewModelStatusColorLiveDataInt0D0 = androidx.databinding.ViewDataBinding.safeUnbox(verifyViewModelStatusColorLiveDataD);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (verifyViewModel != null) {
                        verifyViewModelVerifyCodeLiveData = verifyViewModel.getVerifyCodeLiveData();
                    }
                    updateLiveDataRegistration(4, verifyViewModelVerifyCodeLiveData);

                    if (verifyViewModelVerifyCodeLiveData != null) {
                        verifyViewModelVerifyCodeLiveDataD = verifyViewModelVerifyCodeLiveData.getValue();
                    }

                    // A null code counts as length 0.
                    if (verifyViewModelVerifyCodeLiveDataD != null) {
                        verifyViewModelVerifyCodeLiveDataDLength = verifyViewModelVerifyCodeLiveDataD.length();
                    }

                    // a complete code has four characters
                    verifyViewModelVerifyCodeLiveDataDLength4 = (verifyViewModelVerifyCodeLiveDataDLength) == (4);
                // Length exactly 4 chooses bits 0x400 and 0x10000, and any other length chooses
                // 0x200 and 0x8000; for example "123" and "12345" both take the second pair.
                if ((dirtyFlags & 0x190L) != 0) {
                    if(verifyViewModelVerifyCodeLiveDataDLength4) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (verifyViewModel != null) {
                        verifyViewModelTempStringLiveData = verifyViewModel.getTempStringLiveData();
                    }
                    updateLiveDataRegistration(5, verifyViewModelTempStringLiveData);

                    if (verifyViewModelTempStringLiveData != null) {
                        verifyViewModelTempStringLiveDataD = verifyViewModelTempStringLiveData.getValue();
                    }
            }
        }

        // The retry text is formatted only on the unfinished-countdown branch, through bit 0x2000;
        // for example, a countdown of 30 gives retry_send_code formatted with 30.
        java.lang.String timerTextAndroidStringRetrySendCodeCountdownLiveDataD = null;
        java.lang.String timerTextAndroidStringRetrySendCode = null;
        if ((dirtyFlags & 0x2000L) != 0) {
                timerTextAndroidStringRetrySendCodeCountdownLiveDataD = timerText.getResources().getString(R.string.retry_send_code, verifyViewModelCountdownLiveDataD);
        }

        java.lang.String timerTextText = null;
        if ((dirtyFlags & 0x182L) != 0) {

            if (androidxDatabindingViewDataBindingSafeUnboxVerifyViewModelCountdownLiveDataD0) {
                    timerTextAndroidStringRetrySendCode = timerText.getResources().getString(R.string.send_code_again);
            }
        }
        // A finished countdown shows send_code_again and any other value shows the formatted retry
        // text; each string is built above only for its own branch.
        if ((dirtyFlags & 0x182L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxVerifyViewModelCountdownLiveDataD0) {
                    timerTextText = timerTextAndroidStringRetrySendCode;
            }
            else {
                    timerTextText = timerTextAndroidStringRetrySendCodeCountdownLiveDataD;
            }
        }
        // For a four-character code the progress value is 0, otherwise -2; the value goes to
        // CircularProgressButtonKt.setButtonProgress below.
        int resendButtonVerifyViewModelVerifyCodeLiveDataDLength4IntN2 = 0;
        if ((dirtyFlags & 0x190L) != 0) {
            if(verifyViewModelVerifyCodeLiveDataDLength4) {
                    resendButtonVerifyViewModelVerifyCodeLiveDataDLength4IntN2 = 0;
            }
            else {
                    resendButtonVerifyViewModelVerifyCodeLiveDataDLength4IntN2 = -2;
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The loading flag drives both the error and the helper text, enabling or disabling
            // them together.
            this.codeInputLayout.setErrorEnabled(androidxDatabindingViewDataBindingSafeUnboxVerifyViewModelIsLoadingLiveDataD0);
            this.codeInputLayout.setHelperTextEnabled(androidxDatabindingViewDataBindingSafeUnboxVerifyViewModelIsLoadingLiveDataD0);
        }
        // The temp-string value becomes the error content description of the code input layout,
        // null included.
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.codeInputLayout.setErrorContentDescription(verifyViewModelTempStringLiveDataD);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The timer text is clickable exactly when the countdown is 0 or missing; for example,
            // 30 makes it unclickable with the retry text, and 0 makes it clickable with
            // send_code_again.
            this.timerText.setClickable(androidxDatabindingViewDataBindingSafeUnboxVerifyViewModelCountdownLiveDataD0);
            TextViewBindingAdapter.setText(this.timerText, timerTextText);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.timerText.setTextColor(verifyViewModelStatusColorLiveDataInt0D0);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // resendButton is clickable only for a four-character code; for example, "1234" sets
            // clickable true and progress 0, while "12" sets false and -2.
            this.resendButton.setClickable(verifyViewModelVerifyCodeLiveDataDLength4);
            CircularProgressButtonKt.setButtonProgress(this.resendButton, resendButtonVerifyViewModelVerifyCodeLiveDataDLength4IntN2);
            // Writing the LiveData value back into codeEdit closes the two-way loop;
            // TextViewBindingAdapter.setText returns without touching the view when the contents
            // are unchanged, so an echo of typed text does not reset the field.
            TextViewBindingAdapter.setText(this.codeEdit, verifyViewModelVerifyCodeLiveDataD);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            TextViewBindingAdapter.setText(this.errorText, androidXDatabindingIncludedVariableNamestringsString);
        }
        // Attached only when the full-refresh bit is present, so the watcher is set on
        // invalidateAll passes rather than on every LiveData change.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, codeChangeListener);
        }
    }

    // Writes the text typed into the code field back to the view model.
    public InverseBindingListener codeChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String each time it changes.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(codeEdit);
            VerifyFragmentViewModel verifyViewModel = VerifyCodeBinding4.this.verifyViewModel;
            MutableLiveData<java.lang.String> verifyViewModelVerifyCodeLiveData = null;
            boolean verifyViewModelJavaLangObjectNull = false;

            // If the verify view model or its code LiveData is null, the typed text is not stored
            // anywhere.
            verifyViewModelJavaLangObjectNull = (verifyViewModel) != (null);
            if (verifyViewModelJavaLangObjectNull) {

                verifyViewModelVerifyCodeLiveData = verifyViewModel.getVerifyCodeLiveData();

                if (verifyViewModelVerifyCodeLiveData != null) {
                    // LiveData.setValue must run on the main thread, which holds here because
                    // text-change callbacks come from the view.
                    verifyViewModelVerifyCodeLiveData.setValue(callbackArg_0);
                }
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 92 routes to setShareViewModel and 113 to setVerifyViewModel, matching the
        // ids each setter passes to notifyPropertyChanged; any other id returns false.
        if (92 == variableId) {
            setShareViewModel((UserRegistrationShareViewModel) variable);
        } else if (113 == variableId) {
            setVerifyViewModel((VerifyFragmentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
