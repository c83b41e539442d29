/*
 * Concrete binding for the phone-number login screen that connects two view models to the phone
 * input, its TextInputLayout and the continue button. Setting a view model, or a change in any
 * observed LiveData, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes
 * the flags under the lock, re-registers and reads only the LiveData whose bits are set, and
 * pushes those values to the views. Five LiveData slots are observed: 0 input visibility, 1
 * loading, 2 verifying, 3 the shared phone number and 4 the phone error.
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
import ir.norrenix.diet.R;
import ir.norrenix.diet.user.view.UserRegistrationShareViewModel;
import ir.norrenix.diet.user.view.phoneNumber.LoginFragmentViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public class LoginFragmentBindingImpl extends LoginFragmentBinding {

    public static final SparseIntArray idIndexes = new SparseIntArray();

    // Two-way binding: writes the typed phone number back into the shared view model
    public InverseBindingListener inputChangeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = w0.c_2.a(LoginFragmentBindingImpl.this.phoneInput);
            UserRegistrationShareViewModel userViewModel = LoginFragmentBindingImpl.this.mUserViewModel;
            // If no shared view model is set, or its phoneNumber is null, the typed value is
            // dropped.
            if (userViewModel != null) {
                MutableLiveData<String> phoneLiveData = userViewModel.phoneNumber;
                if (phoneLiveData != null) {
                    phoneLiveData.j(value);
                }
            }
        }
    };

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 128. The bits are:
     * 1 input visibility, 2 loading, 4 verifying, 8 phone number, 16 phone error, 32 user view
     * model, 64 login view model and 128 full invalidation. Bits 256 and 512 are set only inside
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        idIndexes.put(R.id.bentoLogo, 4);
        idIndexes.put(R.id.appName, 5);
        idIndexes.put(R.id.enterPhoneNumberText, 6);
        idIndexes.put(R.id.sendCodeText, 7);
        idIndexes.put(R.id.containerPhoneNumberInputLayout, 8);
        idIndexes.put(R.id.bentoRulesText, 9);
        idIndexes.put(R.id.line, 10);
        idIndexes.put(R.id.orText, 11);
        idIndexes.put(R.id.loginByGoogle, 12);
    }

    public LoginFragmentBindingImpl(DataBindingComponent component, View view) {
        // mapBindings fills a 13-slot array. Slots 4 to 12 come from the id table above, and slots
        // 0 to 3 are not in it.
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, idIndexes));
    }

    private LoginFragmentBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The index argument 5 matches the five LiveData observer slots 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange.
        super(component, view, 5,
                (TextView) bindings[5],
                (AppCompatImageView) bindings[4],
                (TextView) bindings[9],
                (LinearLayout) bindings[8],
                (TextView) bindings[6],
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[10],
                (TextView) bindings[12],
                (TextView) bindings[11],
                (TextInputEditText) bindings[2],
                (TextInputLayout) bindings[1],
                (TextView) bindings[7],
                (View) bindings[3]);
        this.container.setTag(null);
        this.phoneInput.setTag(null);
        this.phone_layout.setTag(null);
        this.continue_btn.setTag(null);
        // Tagging the root under R.id.dataBinding lets the binding be retrieved from its view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UserRegistrationShareViewModel shareViewModel = this.mUserViewModel;
        LoginFragmentViewModel loginViewModel = this.mLoginViewModel;
        String phoneNumber;
        // Mask 168 is 128 + 32 + 8. A full invalidation, a new user view model or a change in its
        // phoneNumber LiveData causes the phone number to be read again.
        if ((168L & dirtyFlags) != 0L) {
            LiveData phoneLiveData = shareViewModel != null ? shareViewModel.phoneNumber : null;
            // Registration is redone whenever the view model may have changed, so slot 3 observes
            // the current view model's LiveData, or nothing when that is null.
            updateLiveDataRegistration(3, phoneLiveData);
            if (phoneLiveData != null) {
                phoneNumber = (String) phoneLiveData.getValue();
            } else {
                phoneNumber = null;
            }
        } else {
            phoneNumber = null;
        }
        boolean isVerifying = false;
        int inputVisibility;
        boolean isInputVisible;
        boolean isLoading;
        String phoneError;
        // 215 is the union of the four masks below (193, 194, 196, 208). The whole block is
        // skipped when none of the login view model's values is dirty.
        if ((215L & dirtyFlags) != 0L) {
            long visibilityFlags = dirtyFlags & 193L;
            if (visibilityFlags != 0L) {
                LiveData liveData = loginViewModel != null ? loginViewModel.inputVisibility : null;
                updateLiveDataRegistration(0, liveData);
                // A null view model, LiveData or value unboxes to 0, so with no login view model
                // isInputVisible is true. A stored value of 8 would make it false.
                inputVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
                isInputVisible = inputVisibility == 0;
                if (visibilityFlags != 0L) {
                    dirtyFlags |= isInputVisible ? 512L : 256L;
                }
            } else {
                inputVisibility = 0;
                isInputVisible = false;
            }
            // Each following mask is 128 + 64 plus one LiveData bit: 2 loading, 4 verifying, 16
            // error. A value is therefore read again on a full invalidation, a new login view
            // model, or a change in that one LiveData.
            if ((194L & dirtyFlags) != 0L) {
                LiveData liveData2 = loginViewModel != null ? loginViewModel.isLoading : null;
                updateLiveDataRegistration(1, liveData2);
                isLoading = ViewDataBinding.safeUnbox(liveData2 != null ? (Boolean) liveData2.getValue() : null);
            } else {
                isLoading = false;
            }
            if ((196L & dirtyFlags) != 0L) {
                LiveData liveData3 = loginViewModel != null ? loginViewModel.isVerifying : null;
                updateLiveDataRegistration(2, liveData3);
                isVerifying = ViewDataBinding.safeUnbox(liveData3 != null ? (Boolean) liveData3.getValue() : null);
            }
            if ((208L & dirtyFlags) != 0L) {
                LiveData liveData4 = loginViewModel != null ? loginViewModel.phoneNumberError : null;
                updateLiveDataRegistration(4, liveData4);
                if (liveData4 != null) {
                    phoneError = (String) liveData4.getValue();
                } else {
                    phoneError = null;
                }
            } else {
                phoneError = null;
            }
        } else {
            phoneError = null;
            isLoading = false;
            inputVisibility = 0;
            isInputVisible = false;
        }
        // When inputChangeCallback stores typed text into phoneNumber, the observer sets bit 8, so
        // this step runs on the next rebind with that same text.
        if ((168L & dirtyFlags) != 0L) {
            w0.c_2.b(phoneInput, phoneNumber);
        }
        if ((196L & dirtyFlags) != 0L) {
            EditTextKt.hideKeyboard(phoneInput, isVerifying);
        }
        // Bit 128 is set only by invalidateAll, so the change callback is attached on the first
        // binding and after each full invalidation, not on every data change.
        if ((128L & dirtyFlags) != 0L) {
            w0.c_2.c(phoneInput, null, null, null, inputChangeCallback);
        }
        // Both flags follow isLoading, which is false when the login view model, its LiveData or
        // its value is null.
        if ((194L & dirtyFlags) != 0L) {
            this.phone_layout.setErrorEnabled(isLoading);
            this.phone_layout.setHelperTextEnabled(isLoading);
        }
        // phoneError is null when there is no view model, LiveData or value, and that null is
        // passed to both setters.
        if ((208L & dirtyFlags) != 0L) {
            this.phone_layout.setError(phoneError);
            this.phone_layout.setErrorContentDescription(phoneError);
        }
        // 193 is 128 + 64 + 1. The button is clickable only while the visibility value is 0, and
        // the raw value is passed to setButtonProgress.
        if ((193L & dirtyFlags) != 0L) {
            ((CircularProgressButton) this.continue_btn).setClickable(isInputVisible);
            CircularProgressButtonKt.setButtonProgress((CircularProgressButton) this.continue_btn, inputVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 alone reruns every step of executeBindings, because every mask there includes
            // it.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        // index is the slot given to updateLiveDataRegistration. Each handler turns it into one
        // dirty bit: slot 0 to bit 1, 1 to 2, 2 to 4, 3 to 8 and 4 to 16.
        switch (index) {
            case 0:
                return onChangeLoginViewModelInputVisibility((LiveData) obj, fieldId);
            case 1:
                return onChangeLoginViewModelIsLoading((LiveData) obj, fieldId);
            case 2:
                return onChangeLoginViewModelIsVerifying((LiveData) obj, fieldId);
            case 3:
                return onChangeUserViewModelPhoneNumber((MutableLiveData) obj, fieldId);
            case 4:
                return onChangeLoginViewModelPhoneNumberError((LiveData) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoginViewModelInputVisibility(LiveData<Integer> liveData, int fieldId) {
        // Only fieldId 0 marks a change; any other id returns false and leaves the flags
        // untouched. All five handlers follow this rule.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoginViewModelIsLoading(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoginViewModelIsVerifying(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserViewModelPhoneNumber(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeLoginViewModelPhoneNumberError(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLoginViewModel(LoginFragmentViewModel viewModel) {
        this.mLoginViewModel = viewModel;
        synchronized (this) {
            // Bit 64 reruns every login view model read, since masks 193, 194, 196 and 208 all
            // include it.
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public void setUserViewModel(UserRegistrationShareViewModel viewModel) {
        this.mUserViewModel = viewModel;
        synchronized (this) {
            // Bit 32 appears only in mask 168, so a new user view model causes only the phone
            // number to be read again.
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(92);
        requestRebind();
    }
}
