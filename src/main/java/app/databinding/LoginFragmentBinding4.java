/*
 * Binds the phone-number login layout to two view models: a LoginFragmentViewModel drives the
 * button, error and keyboard state, and a UserRegistrationShareViewModel supplies and receives the
 * text of phoneInput. Setters and LiveData callbacks only set bits in dirtyFlags and request a
 * rebind; executeBindings later snapshots and clears those bits, reads only the LiveData the bits
 * call for, re-registers observers on them and updates the matching views. Bits 1, 2, 4, 8 and 16
 * stand for the five observed LiveData slots, 32 and 64 for the user and login view models, and
 * 128 for a full rebind.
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

public class LoginFragmentBinding4 extends UserRegistrationBinding2 {
    /**
     * Maps layout view ids to binding slots; filled once in the static block and read by
     * mapBindings in the public constructor.
     */
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    /**
     * Two-way binding: copies the current text of phoneInput into the user view model's
     * getNameLiveData whenever the text watcher installed in executeBindings fires.
     */
    public InverseBindingListener phoneInverseListener;
    public long dirtyFlags;

    /**
     * Delegates so that mapBindings builds the view array before the superclass constructor needs
     * its entries.
     */
    public LoginFragmentBinding4(DataBindingComponent dataBindingComponent, View view) {
        // Thirteen view slots. Slots 0 to 3 come from tagged views, and slots 4 to 12 come from the
        // id table below.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, null, viewIdIndices));
    }

    private LoginFragmentBinding4(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 5 matches the five observed LiveData slots in onFieldChange.
        super(dataBindingComponent, view, 5, (TextView) objArr[5], (AppCompatImageView) objArr[4], (TextView) objArr[9], (LinearLayout) objArr[8], (TextView) objArr[6], (ConstraintLayout) objArr[0], (ConstraintLayout) objArr[12], (TextView) objArr[11], (TextView) objArr[10], (TextInputEditText) objArr[2], (TextInputLayout) objArr[1], (TextView) objArr[7], (View) objArr[3]);
        this.phoneInverseListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the text first; if either the user view model or its name LiveData is
                // null, the text is dropped and nothing is written.
                String textString = TextViewBindingAdapter.getTextString(LoginFragmentBinding4.this.phoneInput);
                UserRegistrationShareViewModel userRegistrationShareViewModel = LoginFragmentBinding4.this.mUserViewModel;
                boolean z = false;
                if (userRegistrationShareViewModel != null) {
                    z = true;
                }
                if (z) {
                    MutableLiveData<String> mutableLiveData = userRegistrationShareViewModel.getNameLiveData();
                    if (mutableLiveData == null ? false : z) {
                        mutableLiveData.setValue(textString);
                    }
                }
            }
        };
        // All bits are set while the superclass and listener are set up; invalidateAll below then
        // narrows this to the single full-rebind bit.
        this.dirtyFlags = -1;
        // Clears the tags on the four tagged views, which mapBindings read to place them in slots
        // 0 to 3.
        this.container.setTag((Object) null);
        this.phoneInput.setTag((Object) null);
        this.phoneLayout.setTag((Object) null);
        this.divider.setTag((Object) null);
        // Stores this binding on the root view under the dataBinding id, so the binding can be
        // fetched from the view later.
        view.setTag(R.id.dataBinding, this);
        // Sets bit 128, which every mask in executeBindings includes, so the first pass reads all
        // LiveData and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void setLoginViewModel(LoginFragmentViewModel loginFragmentViewModel) {
        this.mLoginViewModel = loginFragmentViewModel;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        // Reports a change of variable id 113, the same id that setVariable routes here, then
        // schedules a rebind.
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public void setUserViewModel(UserRegistrationShareViewModel userRegistrationShareViewModel) {
        this.mUserViewModel = userRegistrationShareViewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(92);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The local field id is the slot passed to updateLiveDataRegistration in executeBindings;
        // ids outside 0 to 4 are ignored.
        switch (i) {
            case 0:
                return onChangeLoginViewModelInputVisibility((LiveData) obj, i2);
            case 1:
                return onChangeLoginViewModelIsLoading((LiveData) obj, i2);
            case 2:
                return onChangeLoginViewModelIsVerifying((LiveData) obj, i2);
            case 3:
                return onChangeUserViewModelNameLiveData((MutableLiveData) obj, i2);
            case 4:
                return onChangeLoginViewModelPhoneNumberError((LiveData) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeLoginViewModelInputVisibility(LiveData<Integer> liveData, int i) {
        // Only change id 0 marks the slot dirty; any other id returns false, so no rebind is
        // requested for it.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLoginViewModelIsLoading(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeLoginViewModelIsVerifying(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeUserViewModelNameLiveData(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeLoginViewModelPhoneNumberError(LiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        boolean z = false;
        long j;
        String value;
        boolean z2;
        int i;
        boolean z3;
        synchronized (this) {
            j = this.dirtyFlags;
            // Taking and clearing the bits in one locked step means a change that arrives while
            // views are being updated sets fresh bits for the next pass instead of being lost.
            this.dirtyFlags = 0;
        }
        UserRegistrationShareViewModel userRegistrationShareViewModel = this.mUserViewModel;
        LoginFragmentViewModel loginFragmentViewModel = this.mLoginViewModel;
        String str3 = null;
        // 168 is 128, 32 and 8: a full rebind, a new user view model, or a change in its name
        // LiveData.
        if ((j & 168) != 0) {
            MutableLiveData<String> mutableLiveData = userRegistrationShareViewModel != null ? userRegistrationShareViewModel.getNameLiveData() : null;
            updateLiveDataRegistration(3, mutableLiveData);
            str3 = mutableLiveData != null ? mutableLiveData.getValue() : null;
        }
        // 215 combines 128, 64 and the four login LiveData bits 1, 2, 4 and 16; when none of them
        // is set, every value keeps its default.
        if ((j & 215) != 0) {
            if ((j & 193) != 0) {
                LiveData<Integer> liveData5 = loginFragmentViewModel != null ? loginFragmentViewModel.getInputVisibility() : null;
                updateLiveDataRegistration(0, liveData5);
                i = ViewDataBinding.safeUnbox(liveData5 != null ? liveData5.getValue() : null);
                // The button is clickable only when the value is 0; for example, a value of 8
                // gives z3 false and passes 8 on to setButtonProgress.
                z3 = i == 0;
                if ((j & 193) != 0) {
                    j |= z3 ? 512 : 256;
                }
            } else {
                i = 0;
                z3 = false;
            }
            // Example: if only isLoading changed, j is 2, so this block runs while the 193, 196
            // and 208 blocks are skipped, and only phoneLayout's two flags are reapplied.
            if ((j & 194) != 0) {
                LiveData<Boolean> liveData4 = loginFragmentViewModel != null ? loginFragmentViewModel.isLoading() : null;
                updateLiveDataRegistration(1, liveData4);
                z2 = ViewDataBinding.safeUnbox(liveData4 != null ? liveData4.getValue() : null);
            } else {
                z2 = false;
            }
            // Its value, from getRequestStarted, is passed to hideKeyboard for phoneInput below.
            if ((j & 196) != 0) {
                LiveData<Boolean> liveData3 = loginFragmentViewModel != null ? loginFragmentViewModel.getRequestStarted() : null;
                updateLiveDataRegistration(2, liveData3);
                z = ViewDataBinding.safeUnbox(liveData3 != null ? liveData3.getValue() : null);
            }
            if ((j & 208) != 0) {
                LiveData<String> liveData2 = loginFragmentViewModel != null ? loginFragmentViewModel.getPhoneNumberError() : null;
                updateLiveDataRegistration(4, liveData2);
                value = liveData2 != null ? liveData2.getValue() : null;
            } else {
                value = null;
            }
        } else {
            value = null;
            z2 = false;
            i = 0;
            z3 = false;
        }
        if ((j & 168) != 0) {
            // Typing updates the name LiveData through the inverse listener, which sets bit 8 and
            // lands here; TextViewBindingAdapter.setText returns without touching the view when
            // the text already matches, so the round trip stops.
            TextViewBindingAdapter.setText(this.phoneInput, str3);
        }
        if ((j & 196) != 0) {
            EditTextKt.hideKeyboard(this.phoneInput, z);
        }
        if ((j & 128) != 0) {
            // Installed only on a full rebind, so the watcher is added once per invalidateAll
            // rather than on every pass.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.phoneInverseListener);
        }
        if ((194 & j) != 0) {
            this.phoneLayout.setErrorEnabled(z2);
            this.phoneLayout.setHelperTextEnabled(z2);
        }
        if ((208 & j) != 0) {
            this.phoneLayout.setErrorContentDescription(value);
        }
        if ((193 & j) != 0) {
            ((CircularProgressButton) this.divider).setClickable(z3);
            // divider is used as the button here and must be a CircularProgressButton, or the cast
            // throws ClassCastException.
            CircularProgressButtonKt.setButtonProgress((CircularProgressButton) this.divider, i);
        }
    }

    static {
        // Each slot here must agree with the cast applied to objArr at the same index in the
        // private constructor; for example, slot 4 is cast to AppCompatImageView.
        viewIdIndices.put(R.id.bentoLogo, 4);
        viewIdIndices.put(R.id.appName, 5);
        viewIdIndices.put(R.id.enterPhoneNumberText, 6);
        viewIdIndices.put(R.id.sendCodeText, 7);
        viewIdIndices.put(R.id.containerPhoneNumberInputLayout, 8);
        viewIdIndices.put(R.id.bentoRulesText, 9);
        viewIdIndices.put(R.id.orText, 10);
        viewIdIndices.put(R.id.loginByGoogle, 11);
        viewIdIndices.put(R.id.container, 12);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
