/*
 * Binds the height registration layout so the HeightPicker's selected centimetres follow the share
 * view model's max-progress LiveData. setViewModel and changes to that LiveData set bits in
 * mDirtyFlags and request a rebind. executeBindings then clears the bits, re-registers the
 * LiveData and pushes its value into the picker.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.norrenix.diet.R;
import ir.norrenix.diet.user.view.UserRegistrationShareViewModel;
import ir.norrenix.diet.user.view.height.RegistrationViewModel;
import ir.norrenix.diet.utils.HeightPicker;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public class RegistrationHeightBinding extends HeightRegistrationBinding2 {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1 (the HeightPicker) and slot 0 (the root) are absent from this map.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.bentoLogo, 3);
    sViewsWithIds.put(R.id.appName, 4);
    sViewsWithIds.put(R.id.hint, 5);
    sViewsWithIds.put(R.id.continueButton, 6);
  }

  /**
   * Bits: 1 max-progress LiveData, 2 view model, 8 full invalidation; all ones until the
   * constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1;

  public RegistrationHeightBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private RegistrationHeightBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot, 0, used for the max-progress LiveData.
    super(bindingComponent, root, 1, (TextView) bindings[4],
        (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3],
        (CircularProgressButton) bindings[6], (HeightPicker) bindings[1],
        (TextView) bindings[5]);
    this.heightPicker.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 8 lies in the 0xb mask that executeBindings tests, so the picker is refreshed.
      mDirtyFlags = 8;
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
  public void setViewModel(UserRegistrationShareViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 2;
    }
    // Uses the same variable id that setVariable accepts.
    notifyPropertyChanged(92);
    super.requestRebind();
  }

  @Override
  public void setRegistrationViewModel(RegistrationViewModel RegistrationViewModel) {
    // This layout binds nothing from the registration view model.
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 exists; fieldId 0 marks bit 1, and returning true makes the base class schedule
    // a rebind.
    if (localFieldId != 0) {
      return false;
    }
    MutableLiveData<?> viewModelMaxProgressLiveData = (MutableLiveData<?>) object;
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UserRegistrationShareViewModel viewModel = this.viewModel;
    LiveData<Integer> viewModelMaxProgressLiveData = null;
    int viewModelMaxProgressLiveDataAsInt = 0;

    // 0xb covers the LiveData, the view model and full invalidation.
    if ((dirtyFlags & 0xbL) != 0) {

      if (viewModel != null) {
        viewModelMaxProgressLiveData = viewModel.getMaxProgressLiveData();
      }
      // Re-registering moves the observation to the current view model's LiveData, or drops it
      // when there is none.
      updateLiveDataRegistration(0, viewModelMaxProgressLiveData);

      // Example: a LiveData holding 170 gives 170; a null view model, LiveData or value gives 0.
      viewModelMaxProgressLiveDataAsInt = ViewDataBinding.safeUnbox(
          viewModelMaxProgressLiveData != null ? viewModelMaxProgressLiveData.getValue() : null);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      this.heightPicker.setSelectedCM(viewModelMaxProgressLiveDataAsInt);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (92 == variableId) {
            setViewModel((UserRegistrationShareViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
