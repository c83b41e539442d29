/*
 * Binds a gift-code dialog layout to one Integer variable, progress, shown through a formatted
 * string in the message view. setProgress stores the value in the superclass field mProgress,
 * raises bit 0x1, notifies listeners and requests a rebind. executeBindings takes and clears the
 * flags, then formats gift_code_applied with the value and sets the message text whenever the
 * progress bit or the full-rebind bit 0x2 is set. setVariable routes id 34 to setProgress.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ir.norrenix.diet.R;

public class GiftCodeBinding extends AnimatedSubmitBinding {
  /**
   * Only unbound children are listed, in slots 2 to 7; slot 0 is the root and slot 1 the message
   * view, giving the 8 slots passed to mapBindings.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.close, 2);
    sViewsWithIds.put(ir.dorravo.R.id.title, 3);
    sViewsWithIds.put(R.id.spacer, 4);
    sViewsWithIds.put(R.id.relativeLayout, 5);
    sViewsWithIds.put(R.id.lottie, 6);
    sViewsWithIds.put(R.id.submit, 7);
  }

  // bit 0 (0x1L): progress changed, bit 1 (0x2L): full rebind
  public long mDirtyFlags = -1L;

  public GiftCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private GiftCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass parameter order; for example the close icon (slot 2) comes first
    // and the message view (slot 1) second.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (com.airbnb.lottie.LottieAnimationView) bindings[6]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.view.View) bindings[4]
        , (ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton) bindings[7]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the message view's tag after mapping, as is done for the root on the next line.
    this.messageView.setTag(null);
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets 0x2, so the first pass formats and writes the message even if setProgress was never
    // called, in which case null is passed as the format argument.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setProgress(@Nullable Integer Progress) {
    // The field is written before the flag is raised, so a pass that sees bit 0x1 reads the new
    // value.
    this.mProgress = Progress;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property id 34, the same id setVariable matches.
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing under the lock means a setProgress that arrives during a pass sets
        // a fresh bit and schedules another pass rather than being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Integer progress = this.mProgress;
    java.lang.String stringValueOfProgress = null;

    // Mask 0x3 covers both the progress bit 0x1 and the full-rebind bit 0x2; for example flags 0x1
    // after setProgress(5) give a string formatted with 5.
    if ((dirtyFlags & 0x3L) != 0) {
            stringValueOfProgress = messageView.getResources().getString(R.string.gift_code_applied, progress);
    }
    // Guarded by the same mask, so the text is written only when it was just recomputed.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.messageView, stringValueOfProgress);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false so the caller knows it was not consumed; a non-Integer value
        // throws ClassCastException at the cast.
        if (34 == variableId) {
            setProgress((Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
