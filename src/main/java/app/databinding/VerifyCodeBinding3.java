/*
 * Binds the verification-code screen to two view models. A VerifyFragmentViewModel supplies the
 * code, loading, countdown, colour and message LiveData, and a UserRegistrationShareViewModel's
 * name LiveData fills a formatted line of text. The code field works both ways: executeBindings
 * writes the LiveData value into codeEdit, and codeChangeListener writes typed text back into the
 * LiveData, which flags the code bit again. Each setter and LiveData change sets its bit in
 * mDirtyFlags and requests a rebind. executeBindings takes the bits, re-registers and reads only
 * the affected LiveData, and updates only the views tied to them.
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

public class VerifyCodeBinding3 extends VerifyCodeBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Views with ids take slots 6 to 10; the bound views in slots 1 to 5 and the root at 0 are
    // absent from this map.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bentoLogo, 6);
    sViewsWithIds.put(R.id.appName, 7);
    sViewsWithIds.put(R.id.containerCodeInputLayout, 8);
    sViewsWithIds.put(R.id.errorCode, 9);
    sViewsWithIds.put(R.id.changePhoneNumberButton, 10);
  }

  // Writes the text typed into the code field back into the view model.
  public InverseBindingListener codeChangeListener =
      new InverseBindingListener() {
        @Override
        public void onChange() {
          String callbackArg_0 = TextViewBindingAdapter.getTextString(codeEdit);
          VerifyFragmentViewModel viewModel = verifyViewModel;
          boolean viewModelJavaLangObjectNull = false;
          viewModelJavaLangObjectNull = (viewModel) != (null);
          // Does nothing while either view model or its code LiveData is null, so text typed
          // before setVerifyViewModel is not stored.
          if (viewModelJavaLangObjectNull) {
            MutableLiveData<String> verifyCodeData = viewModel.getVerifyCodeLiveData();
            viewModelJavaLangObjectNull = (verifyCodeData) != (null);
            if (viewModelJavaLangObjectNull) {
              // Setting the value reports slot 4 as changed, so onFieldChange marks 0x10 and the
              // completeness check runs again.
              verifyCodeData.setValue(callbackArg_0);
            }
          }
        }
      };

  /**
   * Bits: 0x1 loading, 0x2 countdown, 0x4 status colour, 0x8 name, 0x10 code, 0x20 temp string
   * (all LiveData), 0x40 share view model, 0x80 verify view model, 0x100 full invalidation; all
   * ones until the constructor's invalidateAll.
   */
  public long mDirtyFlags = -1;

  public VerifyCodeBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private VerifyCodeBinding3(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Six observable slots, 0 to 5, one per LiveData in the order of onFieldChange's cases.
    super(bindingComponent, root, 6, (TextView) bindings[7], (AppCompatImageView) bindings[6],
        (CircularProgressButton) bindings[10], (TextInputLayout) bindings[2],
        (LinearLayout) bindings[8], (TextView) bindings[4],
        (CircularProgressButton) bindings[5], (AppCompatImageView) bindings[9],
        (TextView) bindings[1], (TextInputEditText) bindings[3]);
    this.codeInputLayout.setTag(null);
    this.timerText.setTag(null);
    this.resendButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.errorText.setTag(null);
    this.codeEdit.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 256 is 0x100, which is present in every mask executeBindings tests; that bit alone also
      // triggers attaching the text watcher.
      mDirtyFlags = 256;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setVerifyViewModel(VerifyFragmentViewModel VerifyViewModel) {
    this.verifyViewModel = VerifyViewModel;
    synchronized (this) {
      // 0x80 is in every verify-related mask (0x1b7 and 0x181 to 0x1a0), so all five verify
      // LiveData are re-read.
      mDirtyFlags |= 0x80;
    }
    notifyPropertyChanged(113);
    super.requestRebind();
  }

  @Override
  public void setShareViewModel(UserRegistrationShareViewModel ShareViewModel) {
    this.shareViewModel = ShareViewModel;
    synchronized (this) {
      // 0x40 reaches only the 0x148 mask, so a new share view model refreshes just the name-based
      // text.
      mDirtyFlags |= 0x40;
    }
    notifyPropertyChanged(92);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each slot maps to one bit; only fieldId 0 counts, and returning true makes the base class
    // schedule a rebind.
    switch (localFieldId) {
      case 0: {
        LiveData<?> verifyViewModelIsLoadingLiveData = (LiveData<?>) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x1;
          }
          return true;
        }
        return false;
      }
      case 1: {
        LiveData<?> verifyViewModelCountdownLiveData = (LiveData<?>) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x2;
          }
          return true;
        }
        return false;
      }
      case 2: {
        LiveData<?> verifyViewModelStatusColorLiveData = (LiveData<?>) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x4;
          }
          return true;
        }
        return false;
      }
      case 3: {
        MutableLiveData<?> shareViewModelNameLiveData = (MutableLiveData<?>) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x8;
          }
          return true;
        }
        return false;
      }
      case 4: {
        MutableLiveData<?> verifyViewModelVerifyCodeLiveData = (MutableLiveData<?>) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x10;
          }
          return true;
        }
        return false;
      }
      case 5: {
        LiveData<?> verifyViewModelTempStringLiveData = (LiveData<?>) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x20;
          }
          return true;
        }
        return false;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Bits are taken and cleared under the lock, so changes made during this pass are kept for the
    // next one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UserRegistrationShareViewModel shareViewModel = this.shareViewModel;
    VerifyFragmentViewModel verifyViewModel = this.verifyViewModel;
    String phoneNumberText;

    // 0x148 covers the name LiveData, the share view model and full invalidation.
    if ((dirtyFlags & 0x148L) != 0) {
      LiveData<String> shareViewModelNameLiveData =
          (shareViewModel != null) ? shareViewModel.getNameLiveData() : null;
      updateLiveDataRegistration(3, shareViewModelNameLiveData);

      String shareViewModelNameLiveDataPhoneNumber =
          (shareViewModelNameLiveData != null) ? shareViewModelNameLiveData.getValue() : null;
      // The name value is formatted into R.string.verify_code_sen_to_phone_number using
      // errorText's resources, and that text is set on errorText below.
      phoneNumberText = this.errorText.getResources()
          .getString(R.string.verify_code_sen_to_phone_number, shareViewModelNameLiveDataPhoneNumber);
    }
    else {
      phoneNumberText = null;
    }
    boolean verifyViewModelIsLoading;
    Integer verifyViewModelCountdown;
    boolean countdownFinished;
    int verifyViewModelStatusColor;
    String verifyViewModelVerifyCode;
    boolean verifyCodeComplete;
    int resendButtonProgress;
    String verifyViewModelTempString;
    boolean timerTextClickable;

    // 0x1b7 gathers every verify-related bit; each inner block then checks its own mask, so an
    // unrelated change does not re-read that LiveData.
    if ((dirtyFlags & 0x1b7L) != 0) {

      if ((dirtyFlags & 0x181L) != 0) {
        LiveData<Boolean> verifyViewModelIsLoadingLiveData =
            (verifyViewModel != null) ? verifyViewModel.isLoadingLiveData() : null;
        updateLiveDataRegistration(0, verifyViewModelIsLoadingLiveData);
        verifyViewModelIsLoading = ViewDataBinding.safeUnbox(verifyViewModelIsLoadingLiveData != null
            ? verifyViewModelIsLoadingLiveData.getValue() : null);
      }
      else {
        verifyViewModelIsLoading = false;
      }
      if ((dirtyFlags & 0x182L) != 0) {
        LiveData<Integer> verifyViewModelCountdownLiveData =
            (verifyViewModel != null) ? verifyViewModel.getCountdownLiveData() : null;
        updateLiveDataRegistration(1, verifyViewModelCountdownLiveData);
        verifyViewModelCountdown = (verifyViewModelCountdownLiveData != null)
            ? verifyViewModelCountdownLiveData.getValue() : null;
        // A null countdown unboxes to 0, so it counts as finished. Example: 45 leaves timerText
        // not clickable and sets local bit 0x2000, while 0 makes it clickable and sets 0x1000.
        timerTextClickable = ViewDataBinding.safeUnbox(verifyViewModelCountdown) == 0;
        if (timerTextClickable) {
          dirtyFlags |= 0x1000L | 0x4000L;
        }
        else {
          dirtyFlags |= 0x800L | 0x2000L;
        }
        countdownFinished = timerTextClickable;
      }
      else {
        countdownFinished = false;
        verifyViewModelCountdown = null;
        timerTextClickable = false;
      }
      if ((dirtyFlags & 0x184L) != 0) {
        LiveData<Integer> verifyViewModelStatusColorLiveData =
            (verifyViewModel != null) ? verifyViewModel.getStatusColorLiveData() : null;
        updateLiveDataRegistration(2, verifyViewModelStatusColorLiveData);
        // A null colour unboxes to 0, which is passed straight to setTextColor.
        verifyViewModelStatusColor = ViewDataBinding.safeUnbox(verifyViewModelStatusColorLiveData != null
            ? verifyViewModelStatusColorLiveData.getValue() : null);
      }
      else {
        verifyViewModelStatusColor = 0;
      }
      if ((dirtyFlags & 0x190L) != 0) {
        LiveData<String> verifyViewModelVerifyCodeLiveData =
            (verifyViewModel != null) ? verifyViewModel.getVerifyCodeLiveData() : null;
        updateLiveDataRegistration(4, verifyViewModelVerifyCodeLiveData);
        verifyViewModelVerifyCode = (verifyViewModelVerifyCodeLiveData != null)
            ? verifyViewModelVerifyCodeLiveData.getValue() : null;
        // The code counts as complete once it is four characters long.
        verifyCodeComplete =
            (verifyViewModelVerifyCode != null ? verifyViewModelVerifyCode.length() : 0) == 4;
        if (verifyCodeComplete) {
          dirtyFlags |= 0x400L | 0x10000L;
        }
        else {
          dirtyFlags |= 0x200L | 0x8000L;
        }
        // Example: "12" gives -2 and a resendButton that is not clickable, "1234" gives 0 and a
        // clickable one, and a null code counts as length 0.
        resendButtonProgress = verifyCodeComplete ? 0 : -2;
      }
      else {
        resendButtonProgress = 0;
        verifyCodeComplete = false;
        verifyViewModelVerifyCode = null;
      }
      if ((dirtyFlags & 0x1a0L) != 0) {
        LiveData<String> verifyViewModelTempStringLiveData =
            (verifyViewModel != null) ? verifyViewModel.getTempStringLiveData() : null;
        updateLiveDataRegistration(5, verifyViewModelTempStringLiveData);
        verifyViewModelTempString = (verifyViewModelTempStringLiveData != null)
            ? verifyViewModelTempStringLiveData.getValue() : null;
      }
      else {
        verifyViewModelTempString = null;
      }
    }
    else {
      verifyViewModelTempString = null;
      verifyViewModelStatusColor = 0;
      resendButtonProgress = 0;
      verifyViewModelIsLoading = false;
      countdownFinished = false;
      verifyCodeComplete = false;
      verifyViewModelCountdown = null;
      verifyViewModelVerifyCode = null;
      timerTextClickable = false;
    }
    // 0x2000 is set only when the countdown was read and is non-zero, so the retry text is
    // formatted with the remaining count, for example 45.
    String timerTextValue = ((dirtyFlags & 0x2000L) != 0)
        ? this.timerText.getResources().getString(R.string.retry_send_code, verifyViewModelCountdown)
        : null;
    // When the countdown has reached 0, the text becomes R.string.send_code_again instead; without
    // 0x182 the text is null and timerText is not touched.
    if ((dirtyFlags & 0x182L) != 0) {
      if (countdownFinished) {
        timerTextValue = this.timerText.getResources().getString(R.string.send_code_again);
      }
    }
    else {
      timerTextValue = null;
    }
    if ((dirtyFlags & 0x181L) != 0) {
      // Error and helper display both follow the loading flag, so they are enabled only while
      // loading is true.
      this.codeInputLayout.setErrorEnabled(verifyViewModelIsLoading);
      this.codeInputLayout.setHelperTextEnabled(verifyViewModelIsLoading);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
      this.codeInputLayout.setErrorContentDescription(verifyViewModelTempString);
    }
    if ((dirtyFlags & 0x182L) != 0) {
      this.timerText.setClickable(timerTextClickable);
      TextViewBindingAdapter.setText(this.timerText, timerTextValue);
    }
    if ((dirtyFlags & 0x184L) != 0) {
      this.timerText.setTextColor(verifyViewModelStatusColor);
    }
    if ((dirtyFlags & 0x190L) != 0) {
      this.resendButton.setClickable(verifyCodeComplete);
      CircularProgressButtonKt.setButtonProgress(this.resendButton, resendButtonProgress);
      // TextViewBindingAdapter.setText leaves codeEdit alone when the text is unchanged, so the
      // value written back by codeChangeListener does not loop back into the field.
      TextViewBindingAdapter.setText(this.codeEdit, verifyViewModelVerifyCode);
    }
    if ((dirtyFlags & 0x148L) != 0) {
      TextViewBindingAdapter.setText(this.errorText, phoneNumberText);
    }
    if ((dirtyFlags & 0x100L) != 0) {
      // Installs codeChangeListener as the watcher only on full invalidation, which the
      // constructor triggers.
      TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, codeChangeListener);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts the verify view model id and the share view model id; any other id returns
        // false.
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
