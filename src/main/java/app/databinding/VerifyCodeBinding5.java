/*
 * Binds a verification-code screen to two view models: a UserRegistrationShareViewModel whose name
 * fills the message text, and a VerifyFragmentViewModel whose loading, countdown, status color,
 * code and temp string LiveData drive the input layout, timer text, the button in resendButton and
 * the code field. Setters and invalidateAll mark bits 64, 128 and 256, onFieldChange marks bits 1
 * to 32 for LiveData slots 0 to 5, and executeBindings updates each view only when its mask
 * matches. The code field is two-way: codeChangedListener writes typed text into the code
 * LiveData, whose length then decides whether the button is clickable.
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

public class VerifyCodeBinding5 extends VerifyCodeBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Slots 6 to 10 are found by id; the root and the five bound views take slots 0 to 5 from
        // their tags, giving 11 slots.
        viewIdIndex.put( R.id.bentoLogo, 6 );
        viewIdIndex.put( R.id.appName, 7 );
        viewIdIndex.put( R.id.containerCodeInputLayout, 8 );
        viewIdIndex.put( R.id.errorCode, 9 );
        viewIdIndex.put( R.id.changePhoneNumberButton, 10 );
    }

    /**
     * Stops quietly when the view model or its code LiveData is null, so text typed before
     * setVerifyViewModel stays only in the view.
     */
    public InverseBindingListener codeChangedListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            VerifyFragmentViewModel liveDataModel2;
            boolean model2JavaNull;
            String textCodeEdit = TextViewBindingAdapter.getTextString( VerifyCodeBinding5.this.codeEdit );
            liveDataModel2 = VerifyCodeBinding5.this.verifyViewModel;
            model2JavaNull = liveDataModel2 != null;
            if (model2JavaNull) {
                MutableLiveData<String> liveData = null;
                if ((model2JavaNull)) {
                    liveData = liveDataModel2.getVerifyCodeLiveData();
                    model2JavaNull = liveData != null;
                }
                if ((model2JavaNull)) {
                    liveData.setValue( textCodeEdit );
                }
            }
        }
    };

    public long dirtyFlags = -1;

    public VerifyCodeBinding5(DataBindingComponent bindingComponent, View root) {
        this( bindingComponent, root, mapBindings( bindingComponent, root, 11, null, viewIdIndex ) );
    }

    // Receives the views mapped once from the layout
    private VerifyCodeBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observed LiveData slots, 0 to 5, that updateLiveDataRegistration
        // fills below.
        super( bindingComponent, root, 6, (TextView) bindings[7], (AppCompatImageView) bindings[6], (CircularProgressButton) bindings[10], (TextInputLayout) bindings[2], (LinearLayout) bindings[8], (TextView) bindings[4], (CircularProgressButton) bindings[5], (AppCompatImageView) bindings[9], (TextView) bindings[1], (TextInputEditText) bindings[3] );
        this.codeInputLayout.setTag( null );
        this.timerText.setTag( null );
        this.resendButton.setTag( null );
        ((ConstraintLayout) bindings[0]).setTag( null );
        // Binding tags were only needed to find the views, so they are cleared once mapping is
        // done.
        this.errorText.setTag( null );
        this.codeEdit.setTag( null );
        root.setTag( R.id.dataBinding, this );
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        Integer safeTimerValue = null;
        VerifyFragmentViewModel liveDataModel2;
        boolean isEnabled = false;
        boolean isCountdown = false;
        int resendButtonStatus = 0;
        boolean isVerifyCodeLength4 = false;
        int isVerifyCodeLength4Apply = 0;
        String verifyCodeStringValue = null;
        String verifyTempStringValue = null;
        long dirtyFlags = 0;
        String verifyText;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps a change that lands mid-pass for
            // the next pass instead of dropping it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserRegistrationShareViewModel shareViewModel2 = this.shareViewModel;
        liveDataModel2 = this.verifyViewModel;
        // 328 is 256, 64 and 8: a full invalidation, a new share model or a change in its name
        // LiveData.
        if ((dirtyFlags & 328) != 0) {
            LiveData<String> stringModel2LiveData = shareViewModel2 != null ? shareViewModel2.getNameLiveData() : null;
            updateLiveDataRegistration( 3, stringModel2LiveData );
            String stringModel2String = stringModel2LiveData != null ? (String) stringModel2LiveData.getValue() : null;
            verifyText = this.errorText.getResources().getString( R.string.verify_code_sen_to_phone_number, stringModel2String );
        } else {
            verifyText = null;
        }
        // 439 joins 256 and 128 with every LiveData bit from 1 to 32, so any verify-model change
        // enters this block; each inner mask such as 385 (256, 128, 1) then picks one LiveData.
        if ((dirtyFlags & 439) != 0) {
            LiveData<Boolean> loadingLiveData = null;
            if ((dirtyFlags & 385) != 0) {
                loadingLiveData = liveDataModel2 != null ? liveDataModel2.isLoadingLiveData() : null;
                updateLiveDataRegistration( 0, loadingLiveData );
                Boolean liveDataModel2Boolean = loadingLiveData != null ? (Boolean) loadingLiveData.getValue() : null;
                isEnabled = ViewDataBinding.safeUnbox( liveDataModel2Boolean );
            }

            LiveData<Integer> timerProgressBar = null;
            if ((dirtyFlags & 386) != 0) {
                timerProgressBar = liveDataModel2 != null ? liveDataModel2.getCountdownLiveData() : null;
                updateLiveDataRegistration( 1, timerProgressBar );
                Integer countdownLiveData = timerProgressBar != null ? (Integer) timerProgressBar.getValue() : null;
                int model2Integer = ViewDataBinding.safeUnbox( countdownLiveData );
                // A countdown of 0, or a null one unboxed to 0, counts as finished; bits
                // 4096/16384 or 2048/8192 record which case holds for this pass.
                boolean countdown = model2Integer == 0;
                isCountdown = countdown;
                if ((dirtyFlags & 386) != 0) {
                    if ((isCountdown)) {
                        dirtyFlags |= 4096;
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 2048;
                        dirtyFlags |= 8192;
                    }
                }
                // The boxed value is kept for the retry message, which only uses it when bit 8192
                // says the count is non-zero.
                safeTimerValue = countdownLiveData;
            }

            LiveData<Integer> statusColorLiveData = null;
            if ((dirtyFlags & 388) != 0) {
                statusColorLiveData = liveDataModel2 != null ? liveDataModel2.getStatusColorLiveData() : null;
                updateLiveDataRegistration( 2, statusColorLiveData );
                Integer safeStatusColorInt = statusColorLiveData != null ? (Integer) statusColorLiveData.getValue() : null;
                // Used straight as a color int; null becomes 0.
                resendButtonStatus = ViewDataBinding.safeUnbox( safeStatusColorInt );
            }
            if ((dirtyFlags & 400) != 0) {
                LiveData<String> verifyCodeString = liveDataModel2 != null ? liveDataModel2.getVerifyCodeLiveData() : null;
                updateLiveDataRegistration( 4, verifyCodeString );
                verifyCodeStringValue = verifyCodeString != null ? (String) verifyCodeString.getValue() : null;
                int verifyCodeLength = verifyCodeStringValue != null ? verifyCodeStringValue.length() : 0;
                // Exactly four characters enables the button; null counts as length 0. Example:
                // "12" gives false and a progress value of -2, "1234" gives true and 0.
                isVerifyCodeLength4 = verifyCodeLength == 4;
                long codeLengthFlagApply = 0;
                if ((dirtyFlags & 400) != 0) {
                    if ((isVerifyCodeLength4)) {
                        codeLengthFlagApply = dirtyFlags | 1024;
                        dirtyFlags = codeLengthFlagApply;
                        dirtyFlags = dirtyFlags | 65536;
                    } else {
                        codeLengthFlagApply = dirtyFlags | 512;
                        dirtyFlags = codeLengthFlagApply;
                        dirtyFlags = dirtyFlags | 32768;
                    }
                }
                isVerifyCodeLength4Apply = (!isVerifyCodeLength4) ? -2 : 0;
            }
            LiveData<String> verifyTempString = null;
            if ((dirtyFlags & 416) != 0) {
                verifyTempString = liveDataModel2 != null ? liveDataModel2.getTempStringLiveData() : null;
                updateLiveDataRegistration( 5, verifyTempString );
                verifyTempStringValue = verifyTempString != null ? (String) verifyTempString.getValue() : null;
            }
        }
        // Example: countdown 30 sets bit 8192, so this formats the retry string with 30 and the
        // timer text stays unclickable; at 0 bit 8192 is unset, this is null, and the send-again
        // string is shown with the text clickable.
        String stringTimerText = ((dirtyFlags & 8192) != 0) ? this.timerText.getResources().getString( R.string.retry_send_code, safeTimerValue ) : null;
        CharSequence resendText = null;
        if ((dirtyFlags & 386) != 0) {
            if ((isCountdown)) {
                resendText = this.timerText.getResources().getString( R.string.send_code_again );
            } else {
                resendText = stringTimerText;
            }
        }
        if ((dirtyFlags & 385) != 0) {
            // Both error and helper text follow the loading flag, so they switch on and off
            // together.
            this.codeInputLayout.setErrorEnabled( isEnabled );
            this.codeInputLayout.setHelperTextEnabled( isEnabled );
        }
        if ((dirtyFlags & 416) != 0) {
            // The temp string becomes the input layout's error content description and changes
            // only when bit 32, 128 or 256 is set.
            this.codeInputLayout.setErrorContentDescription( verifyTempStringValue );
        }
        if ((dirtyFlags & 386) != 0) {
            this.timerText.setClickable( isCountdown );
            TextViewBindingAdapter.setText( this.timerText, resendText );
        }
        if ((dirtyFlags & 388) != 0) {
            // Runs on bit 4 alone, so a color change does not re-set the timer text.
            this.timerText.setTextColor( resendButtonStatus );
        }
        if ((dirtyFlags & 400) != 0) {
            this.resendButton.setClickable( isVerifyCodeLength4 );
            CircularProgressButtonKt.setButtonProgress( this.resendButton, isVerifyCodeLength4Apply );
            // setText skips the view when the text already matches, so the value echoed back from
            // codeChangedListener does not loop.
            TextViewBindingAdapter.setText( this.codeEdit, verifyCodeStringValue );
        }

        if ((dirtyFlags & 328) != 0) {
            // Driven by mask 328, independent of the verify model, so a share-model change alone
            // updates only this view.
            TextViewBindingAdapter.setText( this.errorText, verifyText );
        }

        // The watcher is installed only when invalidateAll has set bit 256, not on every data
        // change.
        if ((dirtyFlags & 256) != 0) {
            TextViewBindingAdapter.setTextWatcher( this.codeEdit, null, null, null, this.codeChangedListener );
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 reaches every update block, since each view mask includes it.
            dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange( int localFieldId, Object object, int fieldId ) {
        // Slot n sets bit 1 << n, from 1 for loading to 32 for the temp string; only fieldId 0
        // counts, and any other id or slot returns false.
        switch (localFieldId) {
            case 0:
                LiveData mutableLiveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                break;
            case 1:
                LiveData mutableLiveDataObj = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                break;
            case 2:
                LiveData mutableLiveData2 = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
                break;
            case 3:
                MutableLiveData mutableLiveData3 = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                break;
            case 4:
                MutableLiveData mutableLiveData4 = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    return true;
                }
                break;
            case 5:
                LiveData mutableLiveData5 = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                    return true;
                }
                break;
            default:
                return false;
        }
        return false;
    }

    @Override
    public void setShareViewModel( UserRegistrationShareViewModel shareViewModel ) {
        this.shareViewModel = shareViewModel;
        synchronized (this) {
            // Bit 64 sits only in mask 328, so a new share model refreshes just the message text.
            dirtyFlags |= 64;
        }
        notifyPropertyChanged( 92 );
        super.requestRebind();
    }

    @Override
    public void setVerifyViewModel( VerifyFragmentViewModel verifyViewModel ) {
        this.verifyViewModel = verifyViewModel;
        synchronized (this) {
            // Bit 128 is in every verify-model mask (385 to 416), so a new model rebinds all its
            // views and re-registers its LiveData.
            dirtyFlags |= 128;
        }
        notifyPropertyChanged( 113 );
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 92 and 113 match those passed to notifyPropertyChanged by the two setters; any other
        // id returns false.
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
