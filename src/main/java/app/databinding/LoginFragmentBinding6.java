/*
 * Binds the phone-number login screen to two view models: a login model whose four LiveData values
 * drive keyboard hiding, the input layout's error state and a progress button, and a shared
 * registration model whose name LiveData fills the phone input and receives its edits back. Each
 * observed LiveData has a local field id from 0 to 4 and its own dirty bit; onFieldChange routes a
 * change to the matching handler, which sets that bit. The two setters mark 0x40 or 0x20 and
 * request a rebind, and executeBindings reads only the values whose bits are set, re-registers
 * their LiveData and writes the affected views.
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
import adapters.EditTextKt;
import ir.norrenix.diet.R;
import ir.norrenix.diet.user.view.UserRegistrationShareViewModel;
import ir.norrenix.diet.user.view.phoneNumber.LoginFragmentViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public class LoginFragmentBinding6 extends UserRegistrationBinding2 {
   public static final SparseIntArray viewIdIndex;
   // Two-way binding: writes the edited text back into the shared view model.
   public InverseBindingListener inputCallback = new InverseBindingListener() {
      @Override
      public void onChange() {
         // The edited text is pushed only when both the shared model and its name LiveData exist;
         // otherwise the edit is dropped.
         boolean hasLiveData = false;
         String text = TextViewBindingAdapter.getTextString(LoginFragmentBinding6.this.phoneInput);
         UserRegistrationShareViewModel model = LoginFragmentBinding6.this.mUserViewModel;
         boolean hasModel;
         if (model != null) {
            hasModel = true;
         } else {
            hasModel = false;
         }

         if (hasModel) {
            MutableLiveData<String> nameLiveData = model.getNameLiveData();
            if (nameLiveData != null) {
               hasLiveData = true;
            }

            if (hasLiveData) {
               // setValue must run on the main thread; it notifies the registration made for field
               // 3, which marks bit 0x08 in this binding.
               nameLiveData.setValue(text);
            }
         }

      }
   };
   /**
    * Starts as all ones; invalidateAll in the constructor replaces it with 0x80 alone.
    */
   public long mDirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdIndex = ids;
      ids.put(R.id.bentoLogo, 4);
      viewIdIndex.put(R.id.appName, 5);
      viewIdIndex.put(R.id.enterPhoneNumberText, 6);
      viewIdIndex.put(R.id.sendCodeText, 7);
      viewIdIndex.put(R.id.containerPhoneNumberInputLayout, 8);
      viewIdIndex.put(R.id.bentoRulesText, 9);
      viewIdIndex.put(R.id.line, 10);
      viewIdIndex.put(R.id.orText, 11);
      viewIdIndex.put(R.id.loginByGoogle, 12);
   }

   public LoginFragmentBinding6(DataBindingComponent bindingComponent, View root) {
      // Thirteen slots, where 4 to 12 come from the id table above.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdIndex));
   }

   private LoginFragmentBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The local field count of 5 matches the five LiveData ids, 0 to 4, used with
      // updateLiveDataRegistration in executeBindings.
      super(bindingComponent, root, 5, (TextView) bindings[5], (AppCompatImageView) bindings[4], (TextView) bindings[9],
            (LinearLayout) bindings[8], (TextView) bindings[6], (ConstraintLayout) bindings[0],
            (ConstraintLayout) bindings[10], (TextView) bindings[12], (TextView) bindings[11],
            (TextInputEditText) bindings[2], (TextInputLayout) bindings[1], (TextView) bindings[7], (View) bindings[3]);
      this.container.setTag(null);
      this.phoneInput.setTag(null);
      this.phoneLayout.setTag(null);
      this.divider.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   /**
    * Each handler below accepts only fieldId 0, the library's id for a whole-value change, and ORs
    * its own bit into the mask; input visibility uses 0x01.
    */
   private boolean onChangeLoginViewModelInputVisibility(LiveData<Integer> inputVisibility, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * The loading flag sets 0x02, which reaches the input layout's error and helper switches.
    */
   private boolean onChangeLoginViewModelIsLoading(LiveData<Boolean> isLoading, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * The verifying flag sets 0x04, which drives keyboard hiding.
    */
   private boolean onChangeLoginViewModelIsVerifying(LiveData<Boolean> isVerifying, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * The error text sets 0x10; the bits do not follow field-id order, since 0x08 belongs to the
    * name.
    */
   private boolean onChangeLoginViewModelPhoneNumberError(LiveData<String> phoneNumberError, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 16L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Name changes set 0x08, which refreshes the phone input's text.
    */
   private boolean onChangeUserViewModelNameLiveData(MutableLiveData<String> nameLiveData, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 8L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      UserRegistrationShareViewModel userModel = this.mUserViewModel;
      LoginFragmentViewModel loginModel = this.mLoginViewModel;
      String name;
      // 0xa8 joins the name bit 0x08, the user-model bit 0x20 and 0x80, so assigning a new user
      // model also re-reads the name.
      if ((dirtyFlags & 0xa8L) != 0L) {
         LiveData nameData;
         if (userModel != null) {
            nameData = userModel.getNameLiveData();
         } else {
            nameData = null;
         }

         // Registering on every read moves the observer to the current LiveData, or drops it when
         // the model or its LiveData is null.
         this.updateLiveDataRegistration(3, nameData);
         if (nameData != null) {
            name = (String) nameData.getValue();
         } else {
            name = null;
         }
      } else {
         name = null;
      }

      boolean verifying = false;
      int inputVisibility;
      boolean clickable;
      boolean loading;
      String phoneNumberError;
      // 0xd7 joins 0x80, the login-model bit 0x40 and the four login LiveData bits 0x01, 0x02,
      // 0x04 and 0x10; when none is set, all four values keep their defaults.
      if ((0xd7L & dirtyFlags) != 0L) {
         long visibilityFlags = dirtyFlags & 0xc1L;
         if (visibilityFlags != 0L) {
            LiveData visibilityData;
            if (loginModel != null) {
               visibilityData = loginModel.getInputVisibility();
            } else {
               visibilityData = null;
            }

            this.updateLiveDataRegistration(0, visibilityData);
            // A null LiveData or an unset value unboxes to 0.
            inputVisibility = ViewDataBinding.safeUnbox(visibilityData != null ? (Integer) visibilityData.getValue() : null);
            // The button is clickable only while the value is 0; for example 0 gives true and 8
            // gives false.
            if (inputVisibility == 0) {
               clickable = true;
            } else {
               clickable = false;
            }

            if (visibilityFlags != 0L) {
               // Records the chosen branch in the local mask only; nothing later reads 512 or 256.
               dirtyFlags |= clickable ? 512L : 256L;
            }
         } else {
            inputVisibility = 0;
            clickable = false;
         }

         if ((dirtyFlags & 0xc2L) != 0L) {
            LiveData loadingData;
            if (loginModel != null) {
               loadingData = loginModel.isLoading();
            } else {
               loadingData = null;
            }

            this.updateLiveDataRegistration(1, loadingData);
            loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
         } else {
            loading = false;
         }

         if ((dirtyFlags & 0xc4L) != 0L) {
            LiveData verifyingData;
            if (loginModel != null) {
               // The verifying flag comes from getRequestStarted and is registered as field 2.
               verifyingData = loginModel.getRequestStarted();
            } else {
               verifyingData = null;
            }

            this.updateLiveDataRegistration(2, verifyingData);
            verifying = ViewDataBinding.safeUnbox(verifyingData != null ? (Boolean) verifyingData.getValue() : null);
         }

         if ((dirtyFlags & 0xd0L) != 0L) {
            LiveData errorData;
            if (loginModel != null) {
               errorData = loginModel.getPhoneNumberError();
            } else {
               errorData = null;
            }

            this.updateLiveDataRegistration(4, errorData);
            if (errorData != null) {
               phoneNumberError = (String) errorData.getValue();
            } else {
               phoneNumberError = null;
            }
         } else {
            phoneNumberError = null;
         }
      } else {
         phoneNumberError = null;
         loading = false;
         inputVisibility = 0;
         clickable = false;
      }

      if ((dirtyFlags & 0xa8L) != 0L) {
         TextViewBindingAdapter.setText(this.phoneInput, name);
      }

      if ((dirtyFlags & 0xc4L) != 0L) {
         // verifying stays false when the model or its LiveData is null, and that false is passed
         // on as well.
         EditTextKt.hideKeyboard(this.phoneInput, verifying);
      }

      // Bit 0x80 is only set by invalidateAll, so the text watcher is attached once.
      if ((dirtyFlags & 0x80L) != 0L) {
         TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.inputCallback);
      }

      if ((0xc2L & dirtyFlags) != 0L) {
         // The same loading flag switches both error and helper display on the input layout.
         this.phoneLayout.setErrorEnabled(loading);
         this.phoneLayout.setHelperTextEnabled(loading);
      }

      if ((dirtyFlags & 0xd0L) != 0L) {
         // The error string becomes the error content description; it is null when the model or
         // its LiveData is missing.
         this.phoneLayout.setErrorContentDescription(phoneNumberError);
      }

      if ((dirtyFlags & 0xc1L) != 0L) {
         ((CircularProgressButton) this.divider).setClickable(clickable);
         // The same value both sets the button's progress state and, through clickable above,
         // whether it can be tapped.
         CircularProgressButtonKt.setButtonProgress((CircularProgressButton) this.divider, inputVisibility);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // 0x80 is enough on its own, because every mask tested in executeBindings includes it.
         this.mDirtyFlags = 128L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local ids 0 to 4 match the registrations in executeBindings; any other id returns false
      // and is ignored.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               if (localFieldId != 3) {
                  if (localFieldId != 4) {
                     return false;
                  } else {
                     return this.onChangeLoginViewModelPhoneNumberError((LiveData) object, fieldId);
                  }
               } else {
                  return this.onChangeUserViewModelNameLiveData((MutableLiveData) object, fieldId);
               }
            } else {
               return this.onChangeLoginViewModelIsVerifying((LiveData) object, fieldId);
            }
         } else {
            return this.onChangeLoginViewModelIsLoading((LiveData) object, fieldId);
         }
      } else {
         return this.onChangeLoginViewModelInputVisibility((LiveData) object, fieldId);
      }
   }

   @Override
   public void setLoginViewModel(LoginFragmentViewModel model) {
      this.mLoginViewModel = model;
      synchronized (this) {
         // Bit 0x40 is in every login-model mask (0xc1, 0xc2, 0xc4, 0xd0), so the next pass
         // re-reads all four of its LiveData.
         this.mDirtyFlags |= 64L;
      }

      // 113 is the same id that setVariable routes to this setter.
      this.notifyPropertyChanged(113);
      this.requestRebind();
   }

   @Override
   public void setUserViewModel(UserRegistrationShareViewModel model) {
      this.mUserViewModel = model;
      synchronized (this) {
         // Bit 0x20 is only in the name mask 0xa8.
         this.mDirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(92);
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than 113 and 92 return false, meaning the variable was not taken; a value of
        // the wrong type throws ClassCastException at the cast.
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
