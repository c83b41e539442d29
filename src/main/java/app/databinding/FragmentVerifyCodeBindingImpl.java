/*
 * Binds the verification-code screen to two models. VerifyFragmentViewModel supplies the loading
 * state, countdown, status color, entered code and an error description.
 * UserRegistrationShareViewModel supplies the message under the code field. Model setters and
 * LiveData callbacks OR bits into mDirtyFlags and request a rebind. executeBindings takes the
 * bits, reads and re-registers the LiveData under local ids 0 to 5, and updates only the views
 * whose masks match. The code field is two-way: the model's code is pushed into codeEdit, and
 * codeChangedCallback writes typed text back into the same LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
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

public class FragmentVerifyCodeBindingImpl extends VerifyCodeBinding  {

    /**
     * Ids here name views at slots 6 to 10; slot 0 is the root and slots 1 to 5 are the bound
     * views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bentoLogo, 6);
        sViewsWithIds.put(R.id.appName, 7);
        sViewsWithIds.put(R.id.containerCodeInputLayout, 8);
        sViewsWithIds.put(R.id.errorCode, 9);
        sViewsWithIds.put(R.id.changePhoneNumberButton, 10);
    }
    /**
     * All bits start set, so hasPendingBindings is true until the constructor's invalidateAll
     * narrows the flags to 0x100.
     */
    public long mDirtyFlags = -1L;

    public FragmentVerifyCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentVerifyCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData sources, matching onFieldChange cases 0 to 5 and the ids
        // given to updateLiveDataRegistration. Argument order must follow the superclass
        // constructor, since several slots share a type.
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

    /**
     * Runs when codeEdit's text changes: it reads the current text and stores it in the verify
     * model's code LiveData. If the model or its LiveData is null, the typed text is stored
     * nowhere.
     */
    public InverseBindingListener codeChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of verifyViewModel.verifyCodeLiveData.getValue()
            //         is verifyViewModel.verifyCodeLiveData.setValue(enteredCode)
            java.lang.String enteredCode = TextViewBindingAdapter.getTextString(codeEdit);
            // localize variables for thread safety
            VerifyFragmentViewModel verifyViewModel = FragmentVerifyCodeBindingImpl.this.verifyViewModel;
            MutableLiveData<java.lang.String> verifyViewModelVerifyCodeLiveData = null;

            if (verifyViewModel != null) {
                verifyViewModelVerifyCodeLiveData = verifyViewModel.getVerifyCodeLiveData();

                if (verifyViewModelVerifyCodeLiveData != null) {
                    verifyViewModelVerifyCodeLiveData.setValue(enteredCode);
                }
            }
        }
    };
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
            // 0x100 is in every mask in executeBindings, so it alone forces every view to be set.
            // It is also the only bit that installs codeChangedCallback.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 113 selects the verify model and 92 the shared registration model; any other id
        // returns false.
        if (113 == variableId) {
            setVerifyViewModel((VerifyFragmentViewModel) variable);
        } else if (92 == variableId) {
            setShareViewModel((UserRegistrationShareViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setVerifyViewModel(VerifyFragmentViewModel VerifyViewModel) {
        this.verifyViewModel = VerifyViewModel;
        synchronized(this) {
            // Bit 0x80 appears in every verify-model mask (0x181, 0x182, 0x184, 0x190, 0x1a0), so
            // replacing the model re-reads and re-registers all five of its LiveData.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public void setShareViewModel(UserRegistrationShareViewModel ShareViewModel) {
        this.shareViewModel = ShareViewModel;
        synchronized(this) {
            // Bit 0x40 appears only in mask 0x148, so replacing this model affects only the
            // message under the code field.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(92);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids are 0 loading, 1 countdown, 2 status color, 3 the shared model's LiveData, 4
        // verify code and 5 the temp string. Each handler sets bit 1 shifted left by its id, from
        // 0x1 to 0x20.
        switch (localFieldId) {
        case 0 :
            return onChangeVerifyViewModelIsLoadingLiveData((LiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeVerifyViewModelCountdownLiveData((LiveData<java.lang.Integer>) object, fieldId);
        case 2 :
            return onChangeVerifyViewModelStatusColorLiveData((LiveData<java.lang.Integer>) object, fieldId);
        case 3 :
            return onChangeShareViewModelUserPhoneLiveData((MutableLiveData<java.lang.String>) object, fieldId);
        case 4 :
            return onChangeVerifyViewModelVerifyCodeLiveData((MutableLiveData<java.lang.String>) object, fieldId);
        case 5 :
            return onChangeVerifyViewModelTempStringLiveData((LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // a fieldId of 0 means the whole observable changed
    private boolean onChangeVerifyViewModelIsLoadingLiveData(LiveData<java.lang.Boolean> VerifyViewModelIsLoadingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyViewModelCountdownLiveData(LiveData<java.lang.Integer> VerifyViewModelCountdownLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyViewModelStatusColorLiveData(LiveData<java.lang.Integer> VerifyViewModelStatusColorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareViewModelUserPhoneLiveData(MutableLiveData<java.lang.String> ShareViewModelUserPhoneLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyViewModelVerifyCodeLiveData(MutableLiveData<java.lang.String> VerifyViewModelVerifyCodeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyViewModelTempStringLiveData(LiveData<java.lang.String> VerifyViewModelTempStringLiveData, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets changes that arrive during this pass set new bits for a
            // later pass instead of being lost.
            mDirtyFlags = 0;
        }
        UserRegistrationShareViewModel shareViewModel = this.shareViewModel;
        VerifyFragmentViewModel verifyViewModel = this.verifyViewModel;

        java.lang.String userPhoneMessage;
        if ((dirtyFlags & 0x148L) != 0) {
            // Reads the shared model's name LiveData, registers it under id 3 and formats its
            // value into verify_code_sen_to_phone_number. A null model or value is passed to the
            // formatter as null.
            LiveData<java.lang.String> shareViewModelUserPhoneLiveData = shareViewModel != null ? shareViewModel.getNameLiveData() : null;
            updateLiveDataRegistration(3, shareViewModelUserPhoneLiveData);
            java.lang.String userPhone = shareViewModelUserPhoneLiveData != null ? shareViewModelUserPhoneLiveData.getValue() : null;
            userPhoneMessage = errorText.getResources().getString(R.string.verify_code_sen_to_phone_number, userPhone);
        } else {
            userPhoneMessage = null;
        }

        boolean verifyViewModelIsLoading;
        java.lang.Integer countdownVar;
        boolean countdownVarInt0;
        int statusColor;
        java.lang.String verifyCode;
        boolean verifyCodeComplete;
        int resendButtonProgress;
        java.lang.String tempString;
        // 0x1b7 is the union of the five verify-model masks. When none matches, each derived value
        // falls back to false, 0 or null in the else branch.
        if ((dirtyFlags & 0x1b7L) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<java.lang.Boolean> verifyViewModelIsLoadingLiveData = verifyViewModel != null ? verifyViewModel.isLoadingLiveData() : null;
                updateLiveDataRegistration(0, verifyViewModelIsLoadingLiveData);
                // A null model, LiveData or value all unbox to false.
                verifyViewModelIsLoading = safeUnbox(verifyViewModelIsLoadingLiveData != null ? verifyViewModelIsLoadingLiveData.getValue() : null);
            } else {
                verifyViewModelIsLoading = false;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<java.lang.Integer> verifyViewModelCountdownLiveData = verifyViewModel != null ? verifyViewModel.getCountdownLiveData() : null;
                updateLiveDataRegistration(1, verifyViewModelCountdownLiveData);
                countdownVar = verifyViewModelCountdownLiveData != null ? verifyViewModelCountdownLiveData.getValue() : null;
                // A null countdown unboxes to 0, so it counts as finished. The bits set here tell
                // the text step below which string to build.
                countdownVarInt0 = safeUnbox(countdownVar) == 0;
                if (countdownVarInt0) {
                    dirtyFlags |= 0x1000L | 0x4000L;
                } else {
                    dirtyFlags |= 0x800L | 0x2000L;
                }
            } else {
                countdownVarInt0 = false;
                countdownVar = null;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<java.lang.Integer> verifyViewModelStatusColorLiveData = verifyViewModel != null ? verifyViewModel.getStatusColorLiveData() : null;
                updateLiveDataRegistration(2, verifyViewModelStatusColorLiveData);
                statusColor = safeUnbox(verifyViewModelStatusColorLiveData != null ? verifyViewModelStatusColorLiveData.getValue() : null);
            } else {
                statusColor = 0;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<java.lang.String> verifyViewModelVerifyCodeLiveData = verifyViewModel != null ? verifyViewModel.getVerifyCodeLiveData() : null;
                updateLiveDataRegistration(4, verifyViewModelVerifyCodeLiveData);
                verifyCode = verifyViewModelVerifyCodeLiveData != null ? verifyViewModelVerifyCodeLiveData.getValue() : null;
                // The code counts as complete only at exactly 4 characters, and null counts as
                // length 0. Example: "12" gives progress -2 and an unclickable button, while
                // "1234" gives progress 0 and a clickable one.
                verifyCodeComplete = (verifyCode != null ? verifyCode.length() : 0) == 4;
                if (verifyCodeComplete) {
                    dirtyFlags |= 0x400L | 0x10000L;
                } else {
                    dirtyFlags |= 0x200L | 0x8000L;
                }
                resendButtonProgress = verifyCodeComplete ? 0 : -2;
            } else {
                resendButtonProgress = 0;
                verifyCodeComplete = false;
                verifyCode = null;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<java.lang.String> verifyViewModelTempStringLiveData = verifyViewModel != null ? verifyViewModel.getTempStringLiveData() : null;
                updateLiveDataRegistration(5, verifyViewModelTempStringLiveData);
                tempString = verifyViewModelTempStringLiveData != null ? verifyViewModelTempStringLiveData.getValue() : null;
            } else {
                tempString = null;
            }
        } else {
            tempString = null;
            statusColor = 0;
            resendButtonProgress = 0;
            verifyViewModelIsLoading = false;
            countdownVarInt0 = false;
            verifyCodeComplete = false;
            countdownVar = null;
            verifyCode = null;
        }

        // countdownVar == 0 ? @string/send_code_again : @string/retry_send_code
        java.lang.String countdownText = (dirtyFlags & 0x2000L) != 0 ? timerText.getResources().getString(R.string.retry_send_code, countdownVar) : null;
        // The retry string, formatted with the remaining value, is built just above only when
        // 0x2000 was set in this pass, meaning the countdown is dirty and not 0. Example: a
        // countdown of 30 shows the retry text with 30 and leaves timerText unclickable. A
        // countdown of 0 shows send_code_again and makes timerText clickable. If the countdown is
        // not dirty, timerText is not touched.
        long countdownDirtyFlags = dirtyFlags & 0x182L;
        if (countdownDirtyFlags != 0) {
            if (countdownVarInt0) {
                countdownText = timerText.getResources().getString(R.string.send_code_again);
            }
        } else {
            countdownText = null;
        }

        if ((dirtyFlags & 0x181L) != 0) {
            // The error and helper areas of the input layout are both switched on or off by the
            // loading flag.
            this.codeInputLayout.setErrorEnabled(verifyViewModelIsLoading);
            this.codeInputLayout.setHelperTextEnabled(verifyViewModelIsLoading);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The temp string becomes the content description of the error, not visible text.
            this.codeInputLayout.setErrorContentDescription(tempString);
        }
        if (countdownDirtyFlags != 0) {
            this.timerText.setClickable(countdownVarInt0);
            TextViewBindingAdapter.setText(this.timerText, countdownText);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.timerText.setTextColor(statusColor);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.resendButton.setClickable(verifyCodeComplete);
            CircularProgressButtonKt.setButtonProgress(this.resendButton, resendButtonProgress);
            // The model's code is written into codeEdit whenever the code LiveData changes,
            // closing the loop with codeChangedCallback.
            TextViewBindingAdapter.setText(this.codeEdit, verifyCode);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            TextViewBindingAdapter.setText(this.errorText, userPhoneMessage);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The watcher is attached only on passes that include the full-rebind bit, not on each
            // code change. Only the inverse listener is passed; the other three watcher callbacks
            // are null.
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, codeChangedCallback);
        }
    }
}
