/*
 * Binds a phone-number login screen to two view models. The shared registration model supplies the
 * text in the phone input. The login model drives keyboard hiding, the input layout's error and
 * helper state, its error description and the progress button. Each setter stores a model, marks
 * bit 0x20 or 0x40 and requests a rebind; executeBindings reads each LiveData, registers an
 * observer in local slots 0 to 4 and updates only the views whose mask matches. Typed text flows
 * back the other way through phoneNumberListener into the name LiveData.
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
import adapters.EditTextKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;
import ir.norrenix.diet.user.view.UserRegistrationShareViewModel;
import ir.norrenix.diet.user.view.phoneNumber.LoginFragmentViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public class LoginFragmentBinding3 extends UserRegistrationBinding2 {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    // Writes text typed into the phone input back to the user view model
    public InverseBindingListener phoneNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current input text; if the user model or its name LiveData is null, the
            // typed text is dropped without any error.
            String typedText = TextViewBindingAdapter.getTextString(phoneInput);
            UserRegistrationShareViewModel userViewModel = mUserViewModel;

            if (userViewModel != null) {
                MutableLiveData<String> userViewModelNameLiveData = userViewModel.getNameLiveData();
                if (userViewModelNameLiveData != null) {
                    // Setting the value notifies the observer in slot 3, which marks bit 0x8 and
                    // rebinds the text into the same input.
                    userViewModelNameLiveData.setValue(typedText);
                }
            }
        }
    };
    /**
     * Dirty bits are 0x1 input visibility, 0x2 loading, 0x4 verifying, 0x8 name, 0x10 phone error,
     * 0x20 user model, 0x40 login model and 0x80 full rebind.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.bentoLogo, 4);
        viewIndexes.put(R.id.appName, 5);
        viewIndexes.put(R.id.enterPhoneNumberText, 6);
        viewIndexes.put(R.id.sendCodeText, 7);
        viewIndexes.put(R.id.containerPhoneNumberInputLayout, 8);
        viewIndexes.put(R.id.bentoRulesText, 9);
        viewIndexes.put(R.id.orText, 10);
        viewIndexes.put(R.id.loginByGoogle, 11);
        viewIndexes.put(R.id.container, 12);
    }

    public LoginFragmentBinding3(DataBindingComponent bindingComponent, View root) {
        // There are 13 slots: the id table fills slots 4 to 12, and slots 0 to 3 (root, phone
        // layout, phone input, and the view passed as divider) come from binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIndexes));
    }

    private LoginFragmentBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 5 matches the five observer slots, 0 to 4, used in executeBindings.
        super(bindingComponent, root, 5
                , (TextView) bindings[5]
                , (AppCompatImageView) bindings[4]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[12]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextInputEditText) bindings[2]
                , (TextInputLayout) bindings[1]
                , (TextView) bindings[7]
                , (View) bindings[3]
                );
        this.container.setTag(null);
        this.phoneInput.setTag(null);
        this.phoneLayout.setTag(null);
        this.divider.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLoginViewModel(LoginFragmentViewModel loginViewModel) {
        this.mLoginViewModel = loginViewModel;
        synchronized(this) {
            // Bit 0x40 is in the 0xd7 group and in every inner mask, so a new login model makes
            // all four of its LiveData be read and registered again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserRegistrationShareViewModel userViewModel = mUserViewModel;
        LoginFragmentViewModel loginViewModel = mLoginViewModel;
        String userViewModelNameLiveDataGetValue = null;
        boolean booleanLoginViewModelIsVerifyingGetValue = false;
        int loginViewModelInputVisibilityGetValueInt = 0;
        boolean loginViewModelInputVisibilityGetValueZero = false;
        boolean booleanLoginViewModelIsLoadingGetValue = false;
        String loginViewModelPhoneNumberErrorGetValue = null;

        // Mask 0xa8 is bits 0x80, 0x20 and 0x8: the name text is read again on a full rebind, a
        // new user model or a name change, but not when only the login model changes.
        if ((dirtyFlags & 0xa8L) != 0) {
            LiveData<String> userViewModelNameLiveData = userViewModel != null ? userViewModel.getNameLiveData() : null;
            // Registering in slot 3 moves the observer to the current name LiveData, or removes it
            // when that is null, so that name changes reach onFieldChange.
            updateLiveDataRegistration(3, userViewModelNameLiveData);
            userViewModelNameLiveDataGetValue = userViewModelNameLiveData != null ? userViewModelNameLiveData.getValue() : null;
        }
        // Mask 0xd7 gathers every login-model bit plus 0x80; each inner block then narrows the
        // check to its own LiveData bit together with 0x40 and 0x80.
        if ((dirtyFlags & 0xd7L) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<Integer> loginViewModelInputVisibility = loginViewModel != null ? loginViewModel.getInputVisibility() : null;
                updateLiveDataRegistration(0, loginViewModelInputVisibility);
                // safeUnbox maps a null Integer to 0, so a missing value counts as zero and makes
                // the button clickable.
                loginViewModelInputVisibilityGetValueInt = ViewDataBinding.safeUnbox(loginViewModelInputVisibility != null ? loginViewModelInputVisibility.getValue() : null);
                loginViewModelInputVisibilityGetValueZero = loginViewModelInputVisibilityGetValueInt == 0;

                if ((dirtyFlags & 0xc1L) != 0) {
                    if (loginViewModelInputVisibilityGetValueZero) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<Boolean> loginViewModelIsLoading = loginViewModel != null ? loginViewModel.isLoading() : null;
                updateLiveDataRegistration(1, loginViewModelIsLoading);
                // A null loading value unboxes to false, which disables both the error and the
                // helper text.
                booleanLoginViewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(loginViewModelIsLoading != null ? loginViewModelIsLoading.getValue() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<Boolean> loginViewModelIsVerifying = loginViewModel != null ? loginViewModel.getRequestStarted() : null;
                updateLiveDataRegistration(2, loginViewModelIsVerifying);
                booleanLoginViewModelIsVerifyingGetValue = ViewDataBinding.safeUnbox(loginViewModelIsVerifying != null ? loginViewModelIsVerifying.getValue() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<String> loginViewModelPhoneNumberError = loginViewModel != null ? loginViewModel.getPhoneNumberError() : null;
                updateLiveDataRegistration(4, loginViewModelPhoneNumberError);
                loginViewModelPhoneNumberErrorGetValue = loginViewModelPhoneNumberError != null ? loginViewModelPhoneNumberError.getValue() : null;
            }
        }

        if ((dirtyFlags & 0xa8L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, userViewModelNameLiveDataGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Keyboard hiding follows the request-started LiveData held in the verifying slot; a
            // null value unboxes to false.
            EditTextKt.hideKeyboard(this.phoneInput, booleanLoginViewModelIsVerifyingGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The text watcher is attached only on a full rebind (0x80), which invalidateAll sets,
            // and not on every model change.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneNumberListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Both flags follow the same loading boolean; for example, true enables the error and
            // helper text together.
            this.phoneLayout.setErrorEnabled(booleanLoginViewModelIsLoadingGetValue);
            this.phoneLayout.setHelperTextEnabled(booleanLoginViewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // A null error string is passed through unchanged when the model or its LiveData is
            // missing.
            this.phoneLayout.setErrorContentDescription(loginViewModelPhoneNumberErrorGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            ((CircularProgressButton) this.divider).setClickable(loginViewModelInputVisibilityGetValueZero);
            CircularProgressButtonKt.setButtonProgress((CircularProgressButton) this.divider, loginViewModelInputVisibilityGetValueInt);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone passes every mask above, including the 0x80-only block that attaches the
            // text watcher.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones passed to updateLiveDataRegistration; a true return triggers a
        // rebind, and an unknown slot returns false.
        switch(localFieldId) {
            case 0 :
                return onChangeLoginViewModelInputVisibility((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelIsLoading((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeLoginViewModelIsVerifying((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeUserViewModelNameLiveData((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeLoginViewModelPhoneNumberError((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewModelInputVisibility(LiveData<Integer> loginViewModelInputVisibility, int fieldId) {
        switch (fieldId) {
            // LiveData changes arrive with field id 0; bit 0x1 then makes the next pass read only
            // the visibility block again.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoginViewModelIsLoading(LiveData<Boolean> loginViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoginViewModelIsVerifying(LiveData<Boolean> loginViewModelIsVerifying, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUserViewModelNameLiveData(MutableLiveData<String> userViewModelNameLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoginViewModelPhoneNumberError(LiveData<String> loginViewModelPhoneNumberError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public void setUserViewModel(UserRegistrationShareViewModel userViewModel) {
        this.mUserViewModel = userViewModel;
        synchronized(this) {
            // Bit 0x20 feeds only the 0xa8 mask, so a new user model makes the next pass read only
            // the name text again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 113 selects the login model and 92 the user model, matching the ids each setter passes
        // to notifyPropertyChanged.
        if (113 == variableId) {
            setLoginViewModel((LoginFragmentViewModel) variable);
        } else if (92 == variableId) {
            setUserViewModel((UserRegistrationShareViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
