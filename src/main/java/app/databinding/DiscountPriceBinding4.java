/*
 * Binds a card of text and image views to six values held in inherited fields, writing each view
 * only when its bit in the dirty mask is set. The static table maps two layout ids to slots 7 and
 * 8 of the array that mapBindings fills. The constructor casts the slots into the parent's fields,
 * clears their tags and calls invalidateAll. invalidateAll sets bit 0x80, which every mask tested
 * in executeBindings includes, so the pass that follows writes every view.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ir.norrenix.diet.R;

public class DiscountPriceBinding4 extends ShimmerPageBinding {
   public static final SparseIntArray viewIdIndex;
   /**
    * Starts as all ones; the constructor's call to invalidateAll narrows it to 0x80 before any
    * binding pass.
    */
   public long mDirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdIndex = ids;
      ids.put(R.id.containerDiscount, 7);
      viewIdIndex.put(R.id.containerPrice, 8);
   }

   public DiscountPriceBinding4(DataBindingComponent bindingComponent, View root) {
      // Asks for nine slots, the highest index being 8 from the id table; the private constructor
      // casts each slot to its view type.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdIndex));
   }

   private DiscountPriceBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (LinearLayout) bindings[7], (LinearLayout) bindings[8], (TextView) bindings[2], (TextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[6], (MaterialCardView) bindings[0], (TextView) bindings[5], (TextView) bindings[3]);
      this.actionView.setTag(null);
      this.subtitleView.setTag(null);
      ((ImageView) this.iconView).setTag(null);
      this.labelView.setTag(null);
      ((MaterialCardView) this.cardView).setTag(null);
      ((TextView) this.valueView).setTag(null);
      ((TextView) this.footerView).setTag(null);
      // Tagging the root with this binding lets the library find the existing binding for the view
      // instead of building another.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // The mask is copied and cleared under the lock, so bits set by another thread during the
      // pass are kept for the next one.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      String profit = (String) this.shimmerBar;
      String secondValue = (String) this.progressView;
      String image = (String) this.pageIndicator;
      String firstValue = (String) this.shimmerView;
      String value = (String) this.scrollView;
      String thirdValue = (String) this.toolbar;
      String valueString = null;
      int visibility = 0;
      // The profit value is formatted into a resource string only when bit 0x01 or 0x80 is set;
      // otherwise the label stays null and is not written.
      String profitLabel = (0x81L & dirtyFlags) != 0L ? this.subtitleView.getResources().getString(R.string.profitAmount, profit) : null;
      long visibilityFlags = 0x82L & dirtyFlags;
      if (visibilityFlags != 0L) {
         // Unboxing null always gives false, so the value text is made invisible.
         boolean shown = ViewDataBinding.safeUnbox((Boolean) null);
         if (visibilityFlags != 0L) {
            dirtyFlags |= shown ? 512L : 256L;
         }

         if (!shown) {
            // 4 is View.INVISIBLE, so the label keeps its space in the layout while hidden.
            visibility = 4;
         }
      } else {
         visibility = 0;
      }

      long secondFlags = 0x84L & dirtyFlags;
      long imageFlags = 0x88L & dirtyFlags;
      long firstFlags = 0x90L & dirtyFlags;
      long valueFlags = 0xa0L & dirtyFlags;
      if (valueFlags != 0L) {
         // String.valueOf turns a null value into the text "null" rather than leaving the label
         // empty.
         valueString = String.valueOf(value);
      }

      long thirdFlags = 0xc0L & dirtyFlags;
      if (firstFlags != 0L) {
         TextViewBindingAdapter.setText(this.actionView, firstValue);
      }

      if ((0x81L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.subtitleView, profitLabel);
      }

      if (imageFlags != 0L) {
         Object giftView = this.iconView;
         ImageBindings.loadImage((ImageView) giftView, R.drawable.ic_gift_, (ImageView) giftView, image);
      }

      if (valueFlags != 0L) {
         TextViewBindingAdapter.setText(this.labelView, valueString);
      }

      if ((dirtyFlags & 0x82L) != 0L) {
         // Applies the visibility worked out above; when neither 0x02 nor 0x80 is set this line is
         // skipped.
         this.labelView.setVisibility(visibility);
      }

      if (secondFlags != 0L) {
         TextViewBindingAdapter.setText((TextView) this.valueView, secondValue);
      }

      if (thirdFlags != 0L) {
         TextViewBindingAdapter.setText((TextView) this.footerView, thirdValue);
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
         // Replaces the mask rather than ORing into it; 0x80 alone still passes every check in
         // executeBindings.
         this.mDirtyFlags = 128L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The parent was given zero local fields, so nothing is observed and no change is ever
      // recorded.
      return false;
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
