/*
 * Binds the verification-code screen to two view models. Setters and LiveData observers raise bits
 * in dirtyFlags, and executeBindings takes a snapshot of them and updates only the views whose
 * inputs changed. Six LiveData sources are observed as local fields 0 to 5, and onFieldChange maps
 * each to one bit. Setting either view model raises a bit that refreshes every value read from it.
 * The code edit is two-way: the watcher installed on a full rebind writes typed text into the
 * verify-code LiveData, and that change feeds the text, resend button and progress back out.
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.CircularProgressButtonKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;
import ir.norrenix.diet.user.view.UserRegistrationShareViewModel;
import ir.norrenix.diet.user.view.verifyCode.VerifyFragmentViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public class VerifyCodeBinding2 extends VerifyCodeBinding {

    // Maps layout view ids to their index in the bindings array.
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    // Writes the edited code back into the view model.
    public InverseBindingListener codeWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Reads the current text of codeEdit; if the view model or its LiveData is null, the
            // typed text is not stored anywhere.
            final String textString = TextViewBindingAdapter.getTextString(VerifyCodeBinding2.this.codeEdit);
            final VerifyFragmentViewModel verifyViewModel = VerifyCodeBinding2.this.verifyViewModel;
            if (verifyViewModel != null) {
                final MutableLiveData<String> verifyCodeLiveData = verifyViewModel.getVerifyCodeLiveData();
                if (verifyCodeLiveData != null) {
                    // Setting the value fires local field 4, which marks bit 16 and rebinds
                    // codeEdit with the same text; TextViewBindingAdapter.setText skips text that
                    // is unchanged, so the cycle stops there.
                    verifyCodeLiveData.setValue(textString);
                }
            }
        }
    };
    /**
     * Bit map: 1 loading, 2 countdown, 4 status color, 8 share-model name, 16 verify code, 32 temp
     * string, 64 share model set, 128 verify model set, 256 full rebind. Higher bits appear only
     * in the local copy inside executeBindings. The field starts as -1, with every bit set.
     */
    public long dirtyFlags = -1L;

    static {
        // The views at indices 1 to 5, and the ConstraintLayout at index 0, have no id entry here;
        // mapBindings places them without one, and their tags are cleared in the constructor.
        viewIdIndex.put(R.id.bentoLogo, 6);
        viewIdIndex.put(R.id.appName, 7);
        viewIdIndex.put(R.id.containerCodeInputLayout, 8);
        viewIdIndex.put(R.id.errorCode, 9);
        viewIdIndex.put(R.id.changePhoneNumberButton, 10);
    }

    public VerifyCodeBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdIndex));
    }

    private VerifyCodeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, one slot for each LiveData registered with ids 0 to 5 in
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
        this.codeInputLayout.setTag((Object) null);
        this.timerText.setTag((Object) null);
        this.resendButton.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.errorText.setTag((Object) null);
        this.codeEdit.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setVerifyViewModel(VerifyFragmentViewModel Bindviewmodel) {
        // Bit 128 reruns every branch that reads the verify model, and property id 113 matches the
        // id that setVariable accepts.
        this.verifyViewModel = Bindviewmodel;
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(113);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags_local = 0L;
        synchronized (this) {
            dirtyFlags_local = this.dirtyFlags;
            // Taking the snapshot and clearing under the lock means changes raised during this
            // pass set fresh bits for the next pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        final UserRegistrationShareViewModel shareViewModel = this.shareViewModel;
        final VerifyFragmentViewModel verifyViewModel = this.verifyViewModel;

        String phoneNumberText = null;
        // Mask 328 = 256 + 64 + 8: a full rebind, a new share model or a change in its name
        // LiveData reformats the errorText string.
        long dirtyFlags_local3 = dirtyFlags_local & 328;
        if (dirtyFlags_local3 != 0) {
            LiveData phoneNumberLiveData = null;
            String phoneNumber = null;
            if (shareViewModel != null) {
                phoneNumberLiveData = shareViewModel.getNameLiveData();
            }
            // Re-registering field 3 on each pass moves the observer to the current share model's
            // LiveData, or drops it when that is null; updates only arrive if a lifecycle owner is
            // set on the binding.
            this.updateLiveDataRegistration(3, phoneNumberLiveData);
            if (phoneNumberLiveData != null) {
                phoneNumber = (String) phoneNumberLiveData.getValue();
            }
            phoneNumberText = this.errorText.getResources().getString(R.string.verify_code_sen_to_phone_number, phoneNumber);
        }
        boolean errorEnabled = false;
        Integer countDown = null;
        boolean countDownFinished = false;
        int timerColor = 0;
        String verifyCode = null;
        boolean codeComplete = false;
        int buttonProgress = 0;
        String errorHint = null;
        // Mask 439 is 256 + 128 plus bits 1, 2, 4, 16 and 32, the union of the five verify-model
        // branches below.
        long dirtyFlags_local1 = dirtyFlags_local & 439;
        if (dirtyFlags_local1 != 0) {

            long dirtyFlags_local2 = dirtyFlags_local & 385;
            if (dirtyFlags_local2 != 0) {
                LiveData errorEnabledLiveData = null;
                if (verifyViewModel != null) {
                    errorEnabledLiveData = verifyViewModel.isLoadingLiveData();
                }
                this.updateLiveDataRegistration(0, errorEnabledLiveData);
                // safeUnbox turns a null value into false, so a missing view model or an unset
                // LiveData turns the error and helper text off.
                errorEnabled = ViewDataBinding.safeUnbox(errorEnabledLiveData != null ? (Boolean) errorEnabledLiveData.getValue() : null);
            }
            long dirtyFlags_local5 = dirtyFlags_local & 386;
            if (dirtyFlags_local5 != 0) {
                LiveData countDownLiveData = null;
                if (verifyViewModel != null) {
                    countDownLiveData = verifyViewModel.getCountdownLiveData();
                }
                this.updateLiveDataRegistration(1, countDownLiveData);
                if (countDownLiveData != null) {
                    countDown = (Integer) countDownLiveData.getValue();
                }
                // A null countdown unboxes to 0 and counts as finished.
                if (ViewDataBinding.safeUnbox(countDown) == 0) {
                    countDownFinished = true;
                }
                if (dirtyFlags_local5 != 0) {
                    // Example: a countdown of 30 is not 0, so bits 2048 and 8192 are added and the
                    // label later becomes retry_send_code formatted with 30; at 0, bits 4096 and
                    // 16384 are added instead.
                    if (countDownFinished) {
                        dirtyFlags_local |= 4096;
                        dirtyFlags_local |= 16384;
                    } else {
                        dirtyFlags_local |= 2048;
                        dirtyFlags_local |= 8192;
                    }
                }
            }
            long dirtyFlags_local6 = dirtyFlags_local & 388;
            if (dirtyFlags_local6 != 0) {
                LiveData colorLiveData = null;
                if (verifyViewModel != null) {
                    colorLiveData = verifyViewModel.getStatusColorLiveData();
                }
                this.updateLiveDataRegistration(2, colorLiveData);
                timerColor = ViewDataBinding.safeUnbox(colorLiveData != null ? (Integer) colorLiveData.getValue() : null);
            }
            long dirtyFlags_local7 = dirtyFlags_local & 400;
            if (dirtyFlags_local7 != 0) {
                LiveData verifyCodeLiveData = null;
                if (verifyViewModel != null) {
                    verifyCodeLiveData = verifyViewModel.getVerifyCodeLiveData();
                }
                this.updateLiveDataRegistration(4, verifyCodeLiveData);

                if (verifyCodeLiveData != null) {
                    verifyCode = (String) verifyCodeLiveData.getValue();
                }
                int codeLength = 0;
                if (verifyCode != null) {
                    codeLength = verifyCode.length();
                }
                // Example: "12" has length 2, so the code is incomplete, buttonProgress is -2 and
                // resendButton is not clickable; "1234" gives 0 and a clickable button. A null
                // code counts as length 0.
                codeComplete = codeLength == 4;
                if (dirtyFlags_local7 != 0) {
                    if (codeComplete) {
                        dirtyFlags_local = dirtyFlags_local | 1024;
                        dirtyFlags_local |= 0x10000L;
                    } else {
                        dirtyFlags_local = dirtyFlags_local | 512;
                        dirtyFlags_local |= 32768;
                    }
                }
                buttonProgress = codeComplete ? 0 : -2;
            }
            long dirtyFlags_local8 = dirtyFlags_local & 416;
            if (dirtyFlags_local8 != 0) {
                LiveData errorHintLiveData = null;
                if (verifyViewModel != null) {
                    errorHintLiveData = verifyViewModel.getTempStringLiveData();
                }
                this.updateLiveDataRegistration(5, errorHintLiveData);
                if (errorHintLiveData != null) {
                    errorHint = (String) errorHintLiveData.getValue();
                }
            }
        }
        String timerLabel = null;
        // Bit 8192 is present only when this pass found the countdown still running.
        long dirtyFlags_local4 = dirtyFlags_local & 8192;
        if (dirtyFlags_local4 != 0) {
            timerLabel = this.timerText.getResources().getString(R.string.retry_send_code, countDown);
        }
        long dirtyFlags_local9 = dirtyFlags_local & 386;
        // When the countdown inputs did not change, timerLabel is nulled, but it is applied only
        // under this same mask below, so timerText keeps its text.
        if (dirtyFlags_local9 != 0) {
            if (countDownFinished) {
                timerLabel = this.timerText.getResources().getString(R.string.send_code_again);
            }
        } else {
            timerLabel = null;
        }
        long dirtyFlags_local10 = dirtyFlags_local & 385;
        if (dirtyFlags_local10 != 0) {
            // The same loading value controls both the error and the helper text state.
            this.codeInputLayout.setErrorEnabled(errorEnabled);

            this.codeInputLayout.setHelperTextEnabled(errorEnabled);
        }
        long dirtyFlags_local11 = dirtyFlags_local & 416;
        if (dirtyFlags_local11 != 0) {
            this.codeInputLayout.setErrorContentDescription(errorHint);
        }
        if (dirtyFlags_local9 != 0) {
            // timerText accepts taps only once the countdown reaches 0.
            this.timerText.setClickable(countDownFinished);

            TextViewBindingAdapter.setText(this.timerText, timerLabel);
        }
        long dirtyFlags_local13 = dirtyFlags_local & 388;
        if (dirtyFlags_local13 != 0) {
            this.timerText.setTextColor(timerColor);
        }
        long dirtyFlags_local14 = dirtyFlags_local & 400;
        if (dirtyFlags_local14 != 0) {
            this.resendButton.setClickable(codeComplete);
            CircularProgressButtonKt.setButtonProgress(this.resendButton, buttonProgress);
            // Writing the code back into codeEdit closes the two-way loop that codeWatcher starts.
            TextViewBindingAdapter.setText(this.codeEdit, verifyCode);
        }
        long dirtyFlags_local15 = dirtyFlags_local & 328;
        if (dirtyFlags_local15 != 0) {
            TextViewBindingAdapter.setText(this.errorText, phoneNumberText);
        }
        long dirtyFlags_local16 = dirtyFlags_local & 256;
        // The watcher is attached only on a full rebind (bit 256), so it is installed once for
        // each invalidateAll, not on every pass.
        if (dirtyFlags_local16 != 0) {
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, this.codeWatcher);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 256 is set, yet each base mask checked in executeBindings includes it, so
            // every view is refreshed.
            this.dirtyFlags = 256L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object changedSuspect, int fieldId) {
        // fieldId 0 signals that the observed LiveData's value changed; each handler marks its bit
        // and returns true, which makes the framework request a rebind.
        switch (localFieldId) {
            case 0:
                // Slot numbers here must match those passed to updateLiveDataRegistration: 0
                // loading, 1 countdown, 2 color, 3 share-model name, 4 verify code, 5 temp string.
                return onChangeVerifyViewModelLiveErrorEnabled((LiveData) changedSuspect, fieldId);
            case 1:
                return onChangeVerifyViewModelLiveCountDown((LiveData) changedSuspect, fieldId);
            case 2:
                return onChangeVerifyViewModelLiveColor((LiveData) changedSuspect, fieldId);
            case 3:
                return onChangeShareViewModelLivePhoneNumber((MutableLiveData) changedSuspect, fieldId);
            case 4:
                return onChangeVerifyViewModelLiveVerifyCode((MutableLiveData) changedSuspect, fieldId);
            case 5:
                return onChangeVerifyViewModelLiveVerifyErrorHint((LiveData) changedSuspect, fieldId);
        }
        return false;
    }

    protected boolean onChangeShareViewModelLivePhoneNumber(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeVerifyViewModelLiveColor(LiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeVerifyViewModelLiveVerifyCode(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeVerifyViewModelLiveErrorEnabled(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeVerifyViewModelLiveCountDown(LiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeVerifyViewModelLiveVerifyErrorHint(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }

            return true;
        }

        return false;
    }

    @Override
    public void setShareViewModel(UserRegistrationShareViewModel Bindviewmodel) {
        this.shareViewModel = Bindviewmodel;
        synchronized (this) {
            this.dirtyFlags |= 64L;

        }
        // Bit 64 refreshes only the errorText string, the one value read from the share model;
        // property id 92 matches the id that setVariable accepts.
        this.notifyPropertyChanged(92);

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, which tells the caller that this layout has no such variable.
        if (113 == variableId) {
            setVerifyViewModel((VerifyFragmentViewModel) variable);
        } else if (92 == variableId) {
            setShareViewModel((UserRegistrationShareViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
