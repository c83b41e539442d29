/*
 * Binds a code verification screen to two view models. VerifyFragmentViewModel supplies the
 * loading state, countdown, status colour, entered code and a temporary string, and
 * UserRegistrationShareViewModel supplies a name shown in a formatted message. Each of the six
 * LiveData has its own observer slot from 0 to 5; a change raises that slot's dirty bit, and
 * setting either model raises 0x80 or 0x40. executeBindings copies and clears the flags, re-reads
 * only the dirty LiveData, derives the timer text, button progress and clickability, and applies
 * each update under its mask. Text typed into codeEdit flows back into the code LiveData through
 * codeEditTextTextAttrChanged.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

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
import ir.norrenix.diet.R;
import ir.norrenix.diet.user.view.UserRegistrationShareViewModel;
import ir.norrenix.diet.user.view.verifyCode.VerifyFragmentViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public class VerifyCodeBindingImpl extends VerifyCodeBinding {

    /**
     * Lets mapBindings find five views by id and place them in slots 6 to 10 of the bindings
     * array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bentoLogo, 6);
        sViewsWithIds.put(R.id.appName, 7);
        sViewsWithIds.put(R.id.containerCodeInputLayout, 8);
        sViewsWithIds.put(R.id.errorCode, 9);
        sViewsWithIds.put(R.id.changePhoneNumberButton, 10);
    }

    // writes the edited code back into verifyViewModel.verifyCodeLiveData
    public InverseBindingListener codeEditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String. If the model or its code LiveData is
            // null, the text is dropped and nothing is stored.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEdit);
            VerifyFragmentViewModel verifyViewModel = VerifyCodeBindingImpl.this.verifyViewModel;
            if (verifyViewModel != null) {
                MutableLiveData<String> verifyViewModelVerifyCodeLiveData = verifyViewModel.getVerifyCodeLiveData();
                if (verifyViewModelVerifyCodeLiveData != null) {
                    // Storing the value notifies the slot 4 observer, which raises bit 0x10 and
                    // writes the same text back into codeEdit on the next pass.
                    verifyViewModelVerifyCodeLiveData.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's call to invalidateAll narrows it to 0x100.
     */
    public long mDirtyFlags = -1L;

    public VerifyCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 11-slot array, with slot 0 holding the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private VerifyCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The count of 6 reserves observer slots 0 to 5, one for each LiveData handled in
        // onFieldChange.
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
                , (TextInputEditText) bindings[3]);
        this.codeInputLayout.setTag(null);
        this.timerText.setTag(null);
        this.verifyButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.errorText.setTag(null);
        this.codeEdit.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be retrieved later from
        // the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 appears in every mask below, so the first pass reads all six LiveData,
                // builds every text and attaches the code text watcher, which only this bit
                // triggers.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls in executeBindings. A true
        // return makes the base class schedule a rebind, and an unknown slot returns false.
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
        // Only fieldId 0 sets the bit; any other id returns false and causes no rebind. Each of
        // the five handlers below follows the same rule with its own bit.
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
    public void setVerifyViewModel(VerifyFragmentViewModel VerifyViewModel) {
        // 0x80 appears in every verifyViewModel mask but not in 0x148, so a new verify model
        // re-reads its five LiveData and leaves the name message unchanged.
        this.verifyViewModel = VerifyViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // 113 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public void setShareViewModel(UserRegistrationShareViewModel ShareViewModel) {
        // 0x40 appears only in mask 0x148, so a new share model rebuilds just the name message and
        // re-registers slot 3.
        this.shareViewModel = ShareViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // 92 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(92);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserRegistrationShareViewModel shareViewModel = this.shareViewModel;
        VerifyFragmentViewModel verifyViewModel = this.verifyViewModel;
        // Each local keeps its default unless its own mask matched, and every view update below is
        // guarded by that same mask, so the defaults never reach a view.
        java.lang.String errorTextText = null;
        boolean verifyViewModelIsLoadingLiveDataGetValue = false;
        java.lang.Integer verifyViewModelCountdownLiveDataGetValue = null;
        boolean verifyViewModelCountdownLiveDataGetValueInt0 = false;
        int verifyViewModelStatusColorLiveDataGetValue = 0;
        java.lang.String verifyViewModelVerifyCodeLiveDataGetValue = null;
        boolean verifyViewModelVerifyCodeLiveDataGetValueLength4 = false;
        int verifyButtonProgress = 0;
        java.lang.String verifyViewModelTempStringLiveDataGetValue = null;

        // The message is rebuilt when the name LiveData, the share model or a full pass is
        // pending. A null model or value is passed to the format as null.
        if ((dirtyFlags & 0x148L) != 0) {
            LiveData<String> shareViewModelNameLiveData = null;
            if (shareViewModel != null) {
                // read shareViewModel.nameLiveData
                shareViewModelNameLiveData = shareViewModel.getNameLiveData();
            }
            updateLiveDataRegistration(3, shareViewModelNameLiveData);

            // read shareViewModel.nameLiveData.getValue()
            java.lang.String shareViewModelNameLiveDataGetValue = shareViewModelNameLiveData != null ? shareViewModelNameLiveData.getValue() : null;
            errorTextText = errorText.getResources().getString(R.string.verify_code_sen_to_phone_number, shareViewModelNameLiveDataGetValue);
        }

        // 0x1b7 is the union of every verifyViewModel mask, so this block is skipped when only the
        // name or the share model changed.
        if ((dirtyFlags & 0x1b7L) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {
                    LiveData<Boolean> verifyViewModelIsLoadingLiveData = null;
                    if (verifyViewModel != null) {
                        // read verifyViewModel.isLoadingLiveData
                        verifyViewModelIsLoadingLiveData = verifyViewModel.isLoadingLiveData();
                    }
                    updateLiveDataRegistration(0, verifyViewModelIsLoadingLiveData);

                    // read verifyViewModel.isLoadingLiveData.getValue()
                    verifyViewModelIsLoadingLiveDataGetValue = ViewDataBinding.safeUnbox(verifyViewModelIsLoadingLiveData != null ? verifyViewModelIsLoadingLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    LiveData<Integer> verifyViewModelCountdownLiveData = null;
                    if (verifyViewModel != null) {
                        // read verifyViewModel.countdownLiveData
                        verifyViewModelCountdownLiveData = verifyViewModel.getCountdownLiveData();
                    }
                    updateLiveDataRegistration(1, verifyViewModelCountdownLiveData);

                    if (verifyViewModelCountdownLiveData != null) {
                        // read verifyViewModel.countdownLiveData.getValue()
                        verifyViewModelCountdownLiveDataGetValue = verifyViewModelCountdownLiveData.getValue();
                    }

                    // read (verifyViewModel.countdownLiveData.getValue()) == (0)
                    verifyViewModelCountdownLiveDataGetValueInt0 = ViewDataBinding.safeUnbox(verifyViewModelCountdownLiveDataGetValue) == 0;
                // Sets 0x1000 and 0x4000 when the countdown is zero, or 0x800 and 0x2000
                // otherwise; only 0x2000 is read afterwards, to decide whether the retry text
                // needs formatting.
                if((dirtyFlags & 0x182L) != 0) {
                    if(verifyViewModelCountdownLiveDataGetValueInt0) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    } else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    LiveData<Integer> verifyViewModelStatusColorLiveData = null;
                    if (verifyViewModel != null) {
                        // read verifyViewModel.statusColorLiveData
                        verifyViewModelStatusColorLiveData = verifyViewModel.getStatusColorLiveData();
                    }
                    updateLiveDataRegistration(2, verifyViewModelStatusColorLiveData);

                    // read verifyViewModel.statusColorLiveData.getValue()
                    verifyViewModelStatusColorLiveDataGetValue = ViewDataBinding.safeUnbox(verifyViewModelStatusColorLiveData != null ? verifyViewModelStatusColorLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    LiveData<String> verifyViewModelVerifyCodeLiveData = null;
                    if (verifyViewModel != null) {
                        // read verifyViewModel.verifyCodeLiveData
                        verifyViewModelVerifyCodeLiveData = verifyViewModel.getVerifyCodeLiveData();
                    }
                    updateLiveDataRegistration(4, verifyViewModelVerifyCodeLiveData);

                    if (verifyViewModelVerifyCodeLiveData != null) {
                        // read verifyViewModel.verifyCodeLiveData.getValue()
                        verifyViewModelVerifyCodeLiveDataGetValue = verifyViewModelVerifyCodeLiveData.getValue();
                    }

                    // read (verifyViewModel.verifyCodeLiveData.getValue().length()) == (4)
                    verifyViewModelVerifyCodeLiveDataGetValueLength4 = (verifyViewModelVerifyCodeLiveDataGetValue != null ? verifyViewModelVerifyCodeLiveDataGetValue.length() : 0) == 4;
                if((dirtyFlags & 0x190L) != 0) {
                    if(verifyViewModelVerifyCodeLiveDataGetValueLength4) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    } else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // Progress is 0 for a code of exactly four characters and -2 otherwise; both
                    // values go to CircularProgressButtonKt.setButtonProgress.
                    verifyButtonProgress = (verifyViewModelVerifyCodeLiveDataGetValueLength4) ? (0) : (-2);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    LiveData<String> verifyViewModelTempStringLiveData = null;
                    if (verifyViewModel != null) {
                        // read verifyViewModel.tempStringLiveData
                        verifyViewModelTempStringLiveData = verifyViewModel.getTempStringLiveData();
                    }
                    // Re-registers slot 5 so that later changes to the temporary string raise bit
                    // 0x20.
                    updateLiveDataRegistration(5, verifyViewModelTempStringLiveData);

                    if (verifyViewModelTempStringLiveData != null) {
                        // read verifyViewModel.tempStringLiveData.getValue()
                        verifyViewModelTempStringLiveDataGetValue = verifyViewModelTempStringLiveData.getValue();
                    }
            }
        }
        // 0x2000 is set only when the countdown was read in this pass and was not zero. For
        // example, a value of 30 is formatted into retry_send_code.
        java.lang.String timerTextText = ((dirtyFlags & 0x2000L) != 0) ? timerText.getResources().getString(R.string.retry_send_code, verifyViewModelCountdownLiveDataGetValue) : null;
        // A countdown of 0 replaces that text with send_code_again. When the countdown was not
        // read, the text is set to null and left unapplied, because the same mask guards the
        // update.
        if ((dirtyFlags & 0x182L) != 0) {
            if (verifyViewModelCountdownLiveDataGetValueInt0) {
                timerTextText = timerText.getResources().getString(R.string.send_code_again);
            }
        } else {
            timerTextText = null;
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Error and helper text are both switched on while the loading value is true, and both
            // are switched off otherwise.
            this.codeInputLayout.setErrorEnabled(verifyViewModelIsLoadingLiveDataGetValue);
            this.codeInputLayout.setHelperTextEnabled(verifyViewModelIsLoadingLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.codeInputLayout.setErrorContentDescription(verifyViewModelTempStringLiveDataGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // timerText becomes clickable only once the countdown reaches 0 or is null, which is
            // when it shows send_code_again.
            this.timerText.setClickable(verifyViewModelCountdownLiveDataGetValueInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timerText, timerTextText);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.timerText.setTextColor(verifyViewModelStatusColorLiveDataGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The verify button is clickable only for a four-character code, which matches the
            // progress value chosen above.
            this.verifyButton.setClickable(verifyViewModelVerifyCodeLiveDataGetValueLength4);
            CircularProgressButtonKt.setButtonProgress(this.verifyButton, verifyButtonProgress);
            // Writing the code back after each LiveData change lets the model set or clear the
            // field. TextViewBindingAdapter.setText skips text that has not changed, so the
            // watcher's own updates do not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEdit, verifyViewModelVerifyCodeLiveDataGetValue);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, errorTextText);
        }
        // The watcher is attached only on a full pass marked by 0x100, so it is installed once per
        // invalidateAll rather than on every change.
        if ((dirtyFlags & 0x100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeEditTextTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): verifyViewModel.isLoadingLiveData()
        flag 1 (0x2L): verifyViewModel.getCountdownLiveData()
        flag 2 (0x4L): verifyViewModel.getStatusColorLiveData()
        flag 3 (0x8L): shareViewModel.nameLiveData
        flag 4 (0x10L): verifyViewModel.getVerifyCodeLiveData()
        flag 5 (0x20L): verifyViewModel.getTempStringLiveData()
        flag 6 (0x40L): shareViewModel
        flag 7 (0x80L): verifyViewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): (verifyViewModel.getVerifyCodeLiveData().getValue().length()) == (4)
        flag 10 (0x400L): (verifyViewModel.getVerifyCodeLiveData().getValue().length()) == (4)
        flag 11 (0x800L): (verifyViewModel.getCountdownLiveData().getValue()) == (0)
        flag 12 (0x1000L): (verifyViewModel.getCountdownLiveData().getValue()) == (0)
        flag 13 (0x2000L): (verifyViewModel.getCountdownLiveData().getValue()) == (0)
        flag 14 (0x4000L): (verifyViewModel.getCountdownLiveData().getValue()) == (0)
        flag 15 (0x8000L): (verifyViewModel.getVerifyCodeLiveData().getValue().length()) == (4)
        flag 16 (0x10000L): (verifyViewModel.getVerifyCodeLiveData().getValue().length()) == (4)
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 113 and 92 match the ids the two setters pass to notifyPropertyChanged; any other id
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
}
