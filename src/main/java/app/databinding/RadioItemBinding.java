/*
 * Binds a label and a checked state onto a row holding a radio button and a title. setLabel and
 * setChecked set bits 0x1 and 0x2 and request a rebind; invalidateAll sets 0x4. executeBindings
 * takes and clears the bits under a lock, then updates the radio when 0x2 or 0x4 is set and the
 * title when 0x1 or 0x4 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.norrenix.diet.R;

public class RadioItemBinding extends CheckableItemBinding {


  public long mDirtyFlags = -1L;

  public RadioItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // With no includes or id-only views, all three slots are tagged views: container, radio and
    // title.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private RadioItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (RadioButton) bindings[1],
        (TextView) bindings[2]);
    this.container.setTag(null);
    this.radio.setTag(null);
    this.title.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setLabel(@Nullable java.lang.String Label) {
    this.mLabel = Label;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // 108 is the id setVariable routes here.
    notifyPropertyChanged(108);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String label = mLabel;
    boolean isCheckedBoolean = false;
    java.lang.Boolean checked = mChecked;

    if ((dirtyFlags & 0x6L) != 0) {
      // safeUnbox maps a null Checked to false, so a missing value leaves the radio unchecked.
      isCheckedBoolean = ViewDataBinding.safeUnbox(checked);
    }
    // For example setChecked(true) sets 0x2, which matches 0x6 but not 0x5, so only the radio is
    // updated.
    if ((dirtyFlags & 0x6L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.radio, isCheckedBoolean);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.title, label);
    }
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
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void setChecked(@Nullable java.lang.Boolean Checked) {
    this.mChecked = Checked;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(90);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 108 and 90 map to label and checked; others return false.
        if (108 == variableId) {
            setLabel((java.lang.String) variable);
        } else if (90 == variableId) {
            setChecked((java.lang.Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
