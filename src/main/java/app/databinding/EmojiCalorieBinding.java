/*
 * Binds a label and a count into a card with an emoji icon and two texts; it has no observable
 * fields, so only the setters and invalidateAll mark work. Bits in mDirtyFlags are 0x1 count, 0x2
 * label and 0x4 full refresh. executeBindings consumes them under a lock, formatting the count
 * into the primary text and passing the label to both the emoji and the secondary text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapters.EditTextBindingAdapter;
import adapters.ImageBindingAdapter;
import ir.norrenix.diet.R;

public class EmojiCalorieBinding extends CountLabelBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.emojiContainer, 4);
  }

  /**
   * Held in this class rather than the base; filled from slot 1.
   */
  @NonNull
  public final ImageView emojiIcon;
  public long mDirtyFlags = -1L;

  public EmojiCalorieBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private EmojiCalorieBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local observable fields, so onFieldChange never has a case to handle.
    super(bindingComponent, root, 0, (TextView) bindings[2], (ConstraintLayout) bindings[4],
        (TextView) bindings[3]);
    primaryText.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    emojiIcon = (ImageView) bindings[1];
    emojiIcon.setTag(null);
    secondaryText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setLabel(@Nullable java.lang.String Label) {
    this.mLabel = Label;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    // 63 is the id setVariable routes to this setter.
    notifyPropertyChanged(63);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer count = mCount;
    java.lang.String label = mLabel;
    java.lang.String primaryTextAndroidStringCalorieCountCount = null;
    // Mask 0x5 means count or full refresh; for example setCount(250) sets 0x1, which matches 0x5
    // but not 0x6, so only the primary text is reformatted.
    if ((dirtyFlags & 0x5L) != 0) {
      primaryTextAndroidStringCalorieCountCount = this.primaryText.getResources().getString(R.string.calorieCount, count);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.primaryText, primaryTextAndroidStringCalorieCountCount);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // The label alone chooses both the emoji image and the meal name text.
      ImageBindingAdapter.setMealEmoji(this.emojiIcon, label);
      EditTextBindingAdapter.setMealName(this.secondaryText, label);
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
      // 0x4 is contained in both 0x5 and 0x6, so a full refresh updates all three views.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void setCount(@Nullable java.lang.Integer Count) {
    this.mCount = Count;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 63 and 9 map to the label and count setters; others return false.
        if (63 == variableId) {
            setLabel((java.lang.String) variable);
        } else if (9 == variableId) {
            setCount((java.lang.Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
