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
import adapters.EditTextKt;
import ir.norrenix.diet.BR;
import ir.norrenix.diet.R;
import ir.norrenix.diet.user.view.UserRegistrationShareViewModel;
import ir.norrenix.diet.user.view.phoneNumber.LoginFragmentViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

/**
 * Binds the layout-sw370dp/fragment_login variant of the phone number step as the other
 * fragment_login variants do: the phone input both ways to the share view model's nameLiveData,
 * and the login view model's input visibility, loading, verifying and phone number error to the
 * send button, the input layout and the keyboard. The send button is the view in slot 3 (the
 * base's divider).
 */
public class LoginFragmentBinding5 extends UserRegistrationBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bentoLogo, 4);
        sViewsWithIds.put(R.id.appName, 5);
        sViewsWithIds.put(R.id.enterPhoneNumberText, 6);
        sViewsWithIds.put(R.id.sendCodeText, 7);
        sViewsWithIds.put(R.id.containerPhoneNumberInputLayout, 8);
        sViewsWithIds.put(R.id.bentoRulesText, 9);
        sViewsWithIds.put(R.id.orText, 10);
        sViewsWithIds.put(R.id.loginByGoogle, 11);
        sViewsWithIds.put(R.id.container, 12);
    }

    /** Writes text typed into the phone input back to the share view model's nameLiveData. */
    private final InverseBindingListener phoneInputAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(phoneInput);
            UserRegistrationShareViewModel userViewModel = mUserViewModel;
            if (userViewModel != null) {
                MutableLiveData<String> nameLiveData = userViewModel.getNameLiveData();
                if (nameLiveData != null) {
                    nameLiveData.setValue(text);
                }
            }
        }
    };

    /**
     * 0x1 inputVisibility, 0x2 isLoading, 0x4 isVerifying, 0x8 nameLiveData, 0x10
     * phoneNumberError, 0x20 userViewModel, 0x40 loginViewModel, 0x80 full rebind.
     */
    private long mDirtyFlags = -1;

    public LoginFragmentBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LoginFragmentBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setLoginViewModel((LoginFragmentViewModel) variable);
        } else if (BR.shareViewModel == variableId) {
            setUserViewModel((UserRegistrationShareViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setUserViewModel(@Nullable UserRegistrationShareViewModel userViewModel) {
        this.mUserViewModel = userViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.shareViewModel);
        super.requestRebind();
    }

    @Override
    public void setLoginViewModel(@Nullable LoginFragmentViewModel loginViewModel) {
        this.mLoginViewModel = loginViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 4 are the LiveData registered in executeBindings; a value change
        // arrives as BR._all and sets that LiveData's bit.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 4) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserRegistrationShareViewModel userViewModel = mUserViewModel;
        LoginFragmentViewModel loginViewModel = mLoginViewModel;
        String name = null;
        int inputVisibility = 0;
        boolean loading = false;
        boolean verifying = false;
        String phoneNumberError = null;

        if ((dirtyFlags & 0xa8L) != 0) {
            LiveData<String> nameLiveData = userViewModel != null ? userViewModel.getNameLiveData() : null;
            updateLiveDataRegistration(3, nameLiveData);
            name = nameLiveData != null ? nameLiveData.getValue() : null;
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            LiveData<Integer> inputVisibilityLiveData = loginViewModel != null ? loginViewModel.getInputVisibility() : null;
            updateLiveDataRegistration(0, inputVisibilityLiveData);
            inputVisibility = ViewDataBinding.safeUnbox(inputVisibilityLiveData != null ? inputVisibilityLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            LiveData<Boolean> loadingLiveData = loginViewModel != null ? loginViewModel.isLoading() : null;
            updateLiveDataRegistration(1, loadingLiveData);
            loading = ViewDataBinding.safeUnbox(loadingLiveData != null ? loadingLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            LiveData<Boolean> verifyingLiveData = loginViewModel != null ? loginViewModel.getRequestStarted() : null;
            updateLiveDataRegistration(2, verifyingLiveData);
            verifying = ViewDataBinding.safeUnbox(verifyingLiveData != null ? verifyingLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            LiveData<String> errorLiveData = loginViewModel != null ? loginViewModel.getPhoneNumberError() : null;
            updateLiveDataRegistration(4, errorLiveData);
            phoneNumberError = errorLiveData != null ? errorLiveData.getValue() : null;
        }

        if ((dirtyFlags & 0xa8L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, name);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            EditTextKt.hideKeyboard(this.phoneInput, verifying);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneInputAndroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.phoneLayout.setErrorEnabled(loading);
            this.phoneLayout.setHelperTextEnabled(loading);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.phoneLayout.setErrorContentDescription(phoneNumberError);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The button takes clicks only while inputVisibility is 0.
            CircularProgressButton sendButton = (CircularProgressButton) this.divider;
            sendButton.setClickable(inputVisibility == 0);
            CircularProgressButtonKt.setButtonProgress(sendButton, inputVisibility);
        }
    }
}
