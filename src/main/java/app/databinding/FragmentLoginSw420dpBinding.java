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

import adapters.EditTextKt;
import ir.norrenix.diet.R;
import ir.norrenix.diet.user.view.UserRegistrationShareViewModel;
import ir.norrenix.diet.user.view.phoneNumber.LoginFragmentViewModel;

/**
 * Binds the phone-number login form to two view models. Dirty bits are 1 showError, 2
 * keyboardHidden, 4 phoneNumber, 8 errorMessage, 16 user, 32 loginViewModel and 64 full rebind.
 */
public class FragmentLoginSw420dpBinding
  extends UserRegistrationBinding2
{
  public static final SparseIntArray sViewsWithIds;
  // Bit set of bindings that still have to be executed.
  public long mDirtyFlags = -1L;
  // Writes the phone number typed by the user back into the shared view model.
  public InverseBindingListener phoneNumberCallback = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String str = TextViewBindingAdapter.getTextString(FragmentLoginSw420dpBinding.this.phoneInput);
      UserRegistrationShareViewModel localUserRegistrationShareViewModel = FragmentLoginSw420dpBinding.this.mUserViewModel;
      boolean bool;
      if (localUserRegistrationShareViewModel != null) {
        bool = true;
      } else {
        bool = false;
      }
      // If user or its phoneNumber is null, the typed text is dropped.
      if (bool)
      {
        MutableLiveData<String> localMutableLiveData = localUserRegistrationShareViewModel.getNameLiveData();
        if (localMutableLiveData != null) {
          bool = true;
        } else {
          bool = false;
        }
        if (bool) {
          localMutableLiveData.setValue(str);
        }
      }
    }
  };
  
  /**
   * Unbound views take slots 3 to 12. Slots 0 to 2 are container, phoneLayout and phoneInput,
   * which gives 13 slots in all.
   */
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(R.id.bentoLogo, 3);
    sViewsWithIds.put(R.id.appName, 4);
    sViewsWithIds.put(R.id.enterPhoneNumberText, 5);
    sViewsWithIds.put(R.id.sendCodeText, 6);
    sViewsWithIds.put(R.id.containerPhoneNumberInputLayout, 7);
    sViewsWithIds.put(R.id.bentoRulesText, 8);
    sViewsWithIds.put(R.id.sendNumberButton, 9);
    sViewsWithIds.put(R.id.line, 10);
    sViewsWithIds.put(R.id.orText, 11);
    sViewsWithIds.put(R.id.loginByGoogle, 12);
  }
  
  public FragmentLoginSw420dpBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 13, null, sViewsWithIds));
  }
  
  private FragmentLoginSw420dpBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings)
  {
    // The 4 is the number of observed LiveData slots: 0 showError, 1 keyboardHidden, 2
    // phoneNumber, 3 errorMessage.
    super(paramDataBindingComponent, paramView, 4, (TextView)bindings[4], (AppCompatImageView)bindings[3], (TextView)bindings[8], (LinearLayout)bindings[7], (TextView)bindings[5], (ConstraintLayout)bindings[0], (ConstraintLayout)bindings[10], (TextView)bindings[12], (TextView)bindings[11], (TextInputEditText)bindings[2], (TextInputLayout)bindings[1], (TextView)bindings[6], (View)bindings[9]);
    this.container.setTag(null);
    this.phoneInput.setTag(null);
    this.phoneLayout.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    long l1;
    synchronized (this)
    {
      l1 = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    UserRegistrationShareViewModel localUserRegistrationShareViewModel = this.mUserViewModel;
    LoginFragmentViewModel localLoginFragmentViewModel = this.mLoginViewModel;
    String localString1;
    // 0x54 covers phoneNumber, user and full rebind; this is the only block that reads from user.
    if ((l1 & 0x54) != 0L)
    {
      LiveData localLiveData1;
      if (localUserRegistrationShareViewModel != null) {
        localLiveData1 = localUserRegistrationShareViewModel.getNameLiveData();
      } else {
        localLiveData1 = null;
      }
      updateLiveDataRegistration(2, localLiveData1);
      if (localLiveData1 != null) {
        localString1 = (String)localLiveData1.getValue();
      } else {
        localString1 = null;
      }
    }
    else
    {
      localString1 = null;
    }
    boolean bool2 = false;
    boolean bool1;
    String localString2;
    // 0x6B is the union of the three loginViewModel groups below. Masks 0x61, 0x62 and 0x68 each
    // add bits 32 and 64.
    if ((l1 & 0x6B) != 0L)
    {
      if ((l1 & 0x61) != 0L)
      {
        LiveData localLiveData2;
        if (localLoginFragmentViewModel != null) {
          localLiveData2 = localLoginFragmentViewModel.isLoading();
        } else {
          localLiveData2 = null;
        }
        updateLiveDataRegistration(0, localLiveData2);
        Boolean localBoolean;
        if (localLiveData2 != null) {
          localBoolean = (Boolean)localLiveData2.getValue();
        } else {
          localBoolean = null;
        }
        // A null loginViewModel or showError reads as false.
        bool1 = ViewDataBinding.safeUnbox(localBoolean);
      }
      else
      {
        bool1 = false;
      }
      if ((l1 & 0x62) != 0L)
      {
        LiveData localLiveData3;
        if (localLoginFragmentViewModel != null) {
          localLiveData3 = localLoginFragmentViewModel.getRequestStarted();
        } else {
          localLiveData3 = null;
        }
        updateLiveDataRegistration(1, localLiveData3);
        Boolean localBoolean;
        if (localLiveData3 != null) {
          localBoolean = (Boolean)localLiveData3.getValue();
        } else {
          localBoolean = null;
        }
        bool2 = ViewDataBinding.safeUnbox(localBoolean);
      }
      if ((l1 & 0x68) != 0L)
      {
        LiveData localLiveData4;
        if (localLoginFragmentViewModel != null) {
          localLiveData4 = localLoginFragmentViewModel.getErrorMessage();
        } else {
          localLiveData4 = null;
        }
        updateLiveDataRegistration(3, localLiveData4);
        if (localLiveData4 != null) {
          localString2 = (String)localLiveData4.getValue();
        } else {
          localString2 = null;
        }
      }
      else
      {
        localString2 = null;
      }
    }
    else
    {
      localString2 = null;
      bool1 = false;
    }
    if ((l1 & 0x54) != 0L) {
      TextViewBindingAdapter.setText(this.phoneInput, localString1);
    }
    if ((l1 & 0x62) != 0L) {
      // Receives false when loginViewModel or keyboardHidden is null.
      EditTextKt.hideKeyboard(this.phoneInput, bool2);
    }
    // Bit 64 is set only by invalidateAll, so the watcher is attached once per full rebind.
    if ((l1 & 0x40) != 0L) {
      TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.phoneNumberCallback);
    }
    if ((l1 & 0x61) != 0L)
    {
      // showError switches the error and helper text flags together.
      this.phoneLayout.setErrorEnabled(bool1);
      this.phoneLayout.setHelperTextEnabled(bool1);
    }
    if ((l1 & 0x68) != 0L) {
      // errorMessage is applied only as the error content description; the visible error text is
      // not set in this binding.
      this.phoneLayout.setErrorContentDescription(localString2);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      long l = this.mDirtyFlags;
      boolean bool;
      if (l != 0L) {
        bool = true;
      } else {
        bool = false;
      }
      return bool;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 64 is in every group's mask, so this rebinds all of them.
      this.mDirtyFlags = 64L;
    }
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // 113 is the login view model and 92 the share view model, as in the other fragment_login
    // variants.
    if (113 == variableId) {
      setLoginViewModel((LoginFragmentViewModel) variable);
    } else if (92 == variableId) {
      setUserViewModel((UserRegistrationShareViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    boolean bool = false;
    // Local ids 0 to 3 map to dirty bits 1, 2, 4 and 8, and only change id 0 marks a bit. Slot 2
    // is cast to MutableLiveData because the text watcher writes phoneNumber back.
    switch (paramInt1)
    {
    default: 
      return false;
    case 3: 
      paramObject = (LiveData)paramObject;
      if (paramInt2 == 0) {
        synchronized (this)
        {
          this.mDirtyFlags |= 8L;
          bool = true;
        }
      }
      break;
    case 2: 
      paramObject = (MutableLiveData)paramObject;
      if (paramInt2 == 0) {
        synchronized (this)
        {
          this.mDirtyFlags |= 4L;
          bool = true;
        }
      }
      break;
    case 1: 
      paramObject = (LiveData)paramObject;
      if (paramInt2 == 0) {
        synchronized (this)
        {
          this.mDirtyFlags |= 2L;
          bool = true;
        }
      }
      break;
    case 0: 
      paramObject = (LiveData)paramObject;
      if (paramInt2 == 0) {
        synchronized (this)
        {
          this.mDirtyFlags |= 1L;
          bool = true;
        }
      }
      break;
    }
    return bool;
  }
  
  @Override
  public void setLoginViewModel(LoginFragmentViewModel paramLoginFragmentViewModel)
  {
    this.mLoginViewModel = paramLoginFragmentViewModel;
    synchronized (this)
    {
      // Bit 32 reaches the showError, keyboard and error-message groups but not the phone text.
      this.mDirtyFlags |= 0x20;
    }
    notifyPropertyChanged(113);
    requestRebind();
  }
  
  @Override
  public void setUserViewModel(UserRegistrationShareViewModel paramUserRegistrationShareViewModel)
  {
    this.mUserViewModel = paramUserRegistrationShareViewModel;
    synchronized (this)
    {
      // Bit 16 only causes phoneNumber to be read again.
      this.mDirtyFlags |= 0x10;
    }
    notifyPropertyChanged(92);
    requestRebind();
  }
}
