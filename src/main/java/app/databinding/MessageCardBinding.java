/*
 * Binds a message card layout with no variables: the root RelativeLayout is slot 0, the card slot
 * 1, the message text slot 2 and the button slot 3. executeBindings only clears mDirtyFlags, and
 * setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ir.norrenix.diet.R;

public class MessageCardBinding extends DeleteDialogBaseBinding {


  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.materialCardView, 1);
    sViewsWithIds.put(R.id.message, 2);
    sViewsWithIds.put(R.id.button, 3);
  }

  public long mDirtyFlags = -1L;

  public MessageCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private MessageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observable fields, so onFieldChange always returns false.
    super(bindingComponent, root, 0, (TextView) bindings[3], (MaterialCardView) bindings[1],
        (TextView) bindings[2]);
    RelativeLayout mboundView0 = (RelativeLayout) bindings[0];
    // Clears the binding tag mapBindings used to find the root.
    mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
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
      // 0x1 only records that a pass is due.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    /**
     * Returning false tells the caller that no variable id is accepted here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
}
