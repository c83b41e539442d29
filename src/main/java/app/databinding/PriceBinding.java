/*
 * Binds a price card from fixed local values: the visibility flag, price and subtitle are all null
 * inside executeBindings. invalidateAll sets 0x10, which each mask here contains, so a full pass
 * runs every block: the title is made INVISIBLE and given the for_every_month string, and the
 * subtitle and price texts receive the null locals.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import ir.norrenix.diet.R;

public class PriceBinding extends CardHeaderBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // containerPrice is slot 4; slots 0 to 3 are the card and three tagged texts.
    sViewsWithIds.put(R.id.containerPrice, 4);
  }


  public long mDirtyFlags = -1L;

  public PriceBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private PriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observable fields; slots are cast to the container, card and three texts.
    super(bindingComponent, root, 0, (LinearLayout) bindings[4], (TextView) bindings[2],
        (MaterialCardView) bindings[0], (TextView) bindings[3], (TextView) bindings[1], 0);
    this.titleText.setTag(null);
    this.cardView.setTag(null);
    this.subtitleText.setTag(null);
    this.priceText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String titleTextAndroidStringForEveryMonthPrice = null;
    java.lang.Boolean imageResOptional1 = null;
    int imageResOptionalTitleTextVisibility = 0;
    java.lang.String price = null;
    java.lang.String subtitle = null;
    // For example flags 0x10 give 0x10 under mask 0x11, so this block runs and safeUnbox turns the
    // null flag into false.
    if ((dirtyFlags & 0x11L) != 0) {
      boolean imageResOptional = ViewDataBinding.safeUnbox(imageResOptional1);
      if ((dirtyFlags & 0x11L) != 0) {
        if (imageResOptional) {
          {
            dirtyFlags |= 0x40L;
          }
        } else {
          {
            dirtyFlags |= 0x20L;
          }
        }
      }
      // INVISIBLE keeps the title's layout space, unlike GONE.
      imageResOptionalTitleTextVisibility = ((imageResOptional) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // Formats for_every_month with price as its argument.
      titleTextAndroidStringForEveryMonthPrice = this.titleText.getResources().getString(R.string.for_every_month, price);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      this.titleText.setVisibility(imageResOptionalTitleTextVisibility);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, titleTextAndroidStringForEveryMonthPrice);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleText, subtitle);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      TextViewBindingAdapter.setText(this.priceText, price);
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
      // Replaces pending bits with 0x10 rather than ORing it in.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    /**
     * Reports any id as accepted without storing it.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
