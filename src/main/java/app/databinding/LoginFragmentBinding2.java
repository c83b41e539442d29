/*
 * Two-way binds a phone-number login layout to two view models. Setters and LiveData change
 * callbacks set bits in dirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the lock and re-reads only the LiveData whose bits are set. It re-registers
 * each one as an observed local field and pushes the values into the phone input, its layout and
 * the progress button. Text typed into phoneInput flows back through phoneNumberListener into the
 * user view model's name LiveData, which is also the source of the input's text.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.CircularProgressButtonKt;
import adapters.EditTextKt;
import ir.norrenix.diet.R;
import ir.norrenix.diet.user.view.UserRegistrationShareViewModel;
import ir.norrenix.diet.user.view.phoneNumber.LoginFragmentViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public class LoginFragmentBinding2 extends UserRegistrationBinding2 {

  /**
   * Maps view ids that have no binding expressions to their index in the 13-slot bindings array.
   * Indexes 0 to 3 belong to views with expressions.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // Writes the edited phone input text back into the shared view model
  public InverseBindingListener phoneNumberListener = new InverseBindingListener() {
    // Runs on text changes once the watcher is installed on a full rebind. It stores nothing while
    // the user view model or its name LiveData is null.
    @Override
    public void onChange() {
      String phoneNumberValue = TextViewBindingAdapter.getTextString(phoneInput);
      UserRegistrationShareViewModel viewModel = mUserViewModel;
      boolean viewModelJavaLangObjectNull = false;
      viewModelJavaLangObjectNull = (viewModel != null);
      if (viewModelJavaLangObjectNull) {
        androidx.lifecycle.MutableLiveData<String> viewModelNameLiveData = viewModel.getNameLiveData();

        boolean viewModelNameLiveDataJavaLangObjectNull = false;
        viewModelNameLiveDataJavaLangObjectNull = (viewModelNameLiveData) != (null);
        if (viewModelNameLiveDataJavaLangObjectNull) {
          // Writing the value can notify the observer registered for local field 3, setting bit
          // 0x8 so that a later pass pushes the text back into phoneInput.
          viewModelNameLiveData.setValue((phoneNumberValue));
        }
      }
    }
  };

  static {
    // Indexes 4 to 12 cover the remaining views, so together with slots 0 to 3 they fill the 13
    // slots passed to mapBindings.
    LoginFragmentBinding2.sViewsWithIds.put(R.id.appName, 5);
    LoginFragmentBinding2.sViewsWithIds.put(R.id.bentoLogo, 4);
    LoginFragmentBinding2.sViewsWithIds.put(R.id.bentoRulesText, 9);
    LoginFragmentBinding2.sViewsWithIds.put(R.id.containerPhoneNumberInputLayout, 8);
    LoginFragmentBinding2.sViewsWithIds.put(R.id.enterPhoneNumberText, 6);
    LoginFragmentBinding2.sViewsWithIds.put(R.id.loginByGoogle, 11);
    LoginFragmentBinding2.sViewsWithIds.put(R.id.orText, 10);
    LoginFragmentBinding2.sViewsWithIds.put(R.id.sendCodeText, 7);
    LoginFragmentBinding2.sViewsWithIds.put(R.id.container, 12);
  }
  /**
   * The value -1 keeps hasPendingBindings true until the constructor's invalidateAll replaces it
   * with 0x80.
   */
  public long dirtyFlags = -1;

  public LoginFragmentBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, LoginFragmentBinding2.sViewsWithIds));
  }

  private LoginFragmentBinding2(final DataBindingComponent bindingComponent, final View root,
      Object[] bindings) {
    // Five local fields are the LiveData slots 0 to 4 that onFieldChange and executeBindings
    // share.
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

    // Clears the layout tags through which mapBindings located the four views that have
    // expressions.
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
      // Bit 0x40 is in every mask that reads the login view model (0xc1, 0xc2, 0xc4, 0xd0), so all
      // four of its LiveData are fetched and re-registered on the next pass.
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(113);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids are the slots given to updateLiveDataRegistration: 0 input visibility, 1
    // loading, 2 request started, 3 name, 4 phone number error. Only fieldId 0 marks a change; any
    // other id returns false and causes no rebind.
    switch (localFieldId) {
      case 0 :
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
      case 2 :
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x4L;
          }
          return true;
        }
        return false;
      case 3 :
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x8L;
          }
          return true;
        }
        return false;
      case 4 :
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x10L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x80 is part of every mask in executeBindings, so a full invalidation refreshes
        // every view. It is also the only case that installs the text watcher.
        dirtyFlags = 0x80L;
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
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and zeroing under the lock means bits set by changes during this pass are kept for
      // the next one rather than lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    UserRegistrationShareViewModel userViewModel = this.mUserViewModel;
    LoginFragmentViewModel loginViewModel = this.mLoginViewModel;
    String userViewModelNameLiveDataGetValue;

    // Mask 0xa8 is the full rebind 0x80, a new user view model 0x20, or a changed name LiveData
    // 0x8.
    if ((dirtyFlags & 0xa8L) != 0) {
      LiveData userViewModelNameLiveData;
      if (userViewModel != null) {
        userViewModelNameLiveData = userViewModel.getNameLiveData();
      } else {
        userViewModelNameLiveData = null;
      }
      // Re-registering slot 3 moves the observer to the current LiveData, or drops it when the
      // view model is null.
      updateLiveDataRegistration(3, userViewModelNameLiveData);
      if (userViewModelNameLiveData != null) {
        userViewModelNameLiveDataGetValue = (String) userViewModelNameLiveData.getValue();
      } else {
        userViewModelNameLiveDataGetValue = null;
      }
    } else {
      userViewModelNameLiveDataGetValue = null;
    }

    // Starts false because the outer else branch never assigns it. A missing LiveData or a null
    // value also unboxes to false.
    boolean loginViewModelHideKeyboardGetValue = false;
    int loginViewModelButtonStateGetValue;
    boolean loginViewModelButtonStateEqualZero;
    boolean loginViewModelErrorEnabledGetValue;
    String loginViewModelPhoneNumberErrorGetValue;
    // Mask 0xd7 covers a full rebind, a new login view model and the four LiveData bits 0x1, 0x2,
    // 0x4 and 0x10. The name bit 0x8 and user bit 0x20 are excluded.
    if ((dirtyFlags & 0xd7L) != 0) {
      long buttonStateFlags = dirtyFlags & 0xc1L;
      if (buttonStateFlags != 0) {
        LiveData loginViewModelButtonState;
        if (loginViewModel != null) {
          loginViewModelButtonState = loginViewModel.getInputVisibility();
        } else {
          loginViewModelButtonState = null;
        }
        updateLiveDataRegistration(0, loginViewModelButtonState);
        // A missing LiveData or a null value unboxes to 0. For example, value 0 makes equalZero
        // true, so the button below becomes clickable with progress 0. Value 2 makes it false, so
        // the button is not clickable and shows progress 2.
        loginViewModelButtonStateGetValue = ViewDataBinding.safeUnbox(loginViewModelButtonState != null ? (Integer) loginViewModelButtonState.getValue() : null);
        if (loginViewModelButtonStateGetValue == 0) {
          loginViewModelButtonStateEqualZero = true;
        } else {
          loginViewModelButtonStateEqualZero = false;
        }
        if (buttonStateFlags != 0) {
          dirtyFlags |= loginViewModelButtonStateEqualZero ? 0x200L : 0x100L;
        }
      } else {
        loginViewModelButtonStateGetValue = 0;
        loginViewModelButtonStateEqualZero = false;
      }
      if ((dirtyFlags & 0xc2L) != 0) {
        LiveData loginViewModelErrorEnabled;
        if (loginViewModel != null) {
          loginViewModelErrorEnabled = loginViewModel.isLoading();
        } else {
          loginViewModelErrorEnabled = null;
        }
        updateLiveDataRegistration(1, loginViewModelErrorEnabled);
        // This single loading value drives both error and helper-text enabling on phoneLayout
        // below.
        loginViewModelErrorEnabledGetValue = ViewDataBinding.safeUnbox(loginViewModelErrorEnabled != null ? (Boolean) loginViewModelErrorEnabled.getValue() : null);
      } else {
        loginViewModelErrorEnabledGetValue = false;
      }
      if ((dirtyFlags & 0xc4L) != 0) {
        LiveData loginViewModelHideKeyboard;
        if (loginViewModel != null) {
          loginViewModelHideKeyboard = loginViewModel.getRequestStarted();
        } else {
          loginViewModelHideKeyboard = null;
        }
        updateLiveDataRegistration(2, loginViewModelHideKeyboard);
        loginViewModelHideKeyboardGetValue = ViewDataBinding.safeUnbox(loginViewModelHideKeyboard != null ? (Boolean) loginViewModelHideKeyboard.getValue() : null);
      }
      if ((dirtyFlags & 0xd0L) != 0) {
        LiveData loginViewModelPhoneNumberError;
        if (loginViewModel != null) {
          loginViewModelPhoneNumberError = loginViewModel.getPhoneNumberError();
        } else {
          loginViewModelPhoneNumberError = null;
        }
        updateLiveDataRegistration(4, loginViewModelPhoneNumberError);
        if (loginViewModelPhoneNumberError != null) {
          loginViewModelPhoneNumberErrorGetValue = (String) loginViewModelPhoneNumberError.getValue();
        } else {
          loginViewModelPhoneNumberErrorGetValue = null;
        }
      } else {
        loginViewModelPhoneNumberErrorGetValue = null;
      }
    } else {
      loginViewModelPhoneNumberErrorGetValue = null;
      loginViewModelErrorEnabledGetValue = false;
      loginViewModelButtonStateGetValue = 0;
      loginViewModelButtonStateEqualZero = false;
    }

    if ((dirtyFlags & 0xa8L) != 0) {
      // The name LiveData supplies the text here, and phoneNumberListener writes edits back into
      // the same LiveData.
      TextViewBindingAdapter.setText(this.phoneInput, userViewModelNameLiveDataGetValue);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
      // Called whenever the request-started bits are set, with false when the view model or its
      // value is missing.
      EditTextKt.hideKeyboard(this.phoneInput, loginViewModelHideKeyboardGetValue);
    }
    if ((dirtyFlags & 0x80L) != 0) {
      // Only the full-rebind bit installs the watcher, so it is attached once per invalidateAll
      // and not on every data change.
      TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneNumberListener);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
      this.phoneLayout.setErrorEnabled(loginViewModelErrorEnabledGetValue);
      this.phoneLayout.setHelperTextEnabled(loginViewModelErrorEnabledGetValue);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
      this.phoneLayout.setErrorContentDescription(loginViewModelPhoneNumberErrorGetValue);
    }
    // divider is the progress button at index 3. Its clickable state and its progress both come
    // from the input visibility LiveData in slot 0.
    if ((dirtyFlags & 0xc1L) != 0) {
      ((CircularProgressButton) this.divider).setClickable(loginViewModelButtonStateEqualZero);
      CircularProgressButtonKt.setButtonProgress((CircularProgressButton) this.divider, loginViewModelButtonStateGetValue);
    }
  }

  @Override
  public void setUserViewModel(UserRegistrationShareViewModel userViewModel) {
    this.mUserViewModel = userViewModel;
    synchronized(this) {
      // Bit 0x20 appears only in the 0xa8 mask, so a new user view model refreshes just the phone
      // input text and its name observation.
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(92);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids 113 and 92 are the ones the setters pass to notifyPropertyChanged. A non-null
        // value of the wrong type throws ClassCastException, and unknown ids return false.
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
