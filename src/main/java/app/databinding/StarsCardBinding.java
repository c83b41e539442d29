/*
 * Binds a card with a title, a subtitle and a row of stars, setting both texts to null on each
 * pass where bit 0x01 or 0x02 is set. The id table supplies slot 3 of the four slots, and the
 * constructor clears view tags and calls invalidateAll. With no variables and no observed fields,
 * invalidateAll is the only method here that sets bits in the mask.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.R;

public class StarsCardBinding extends ListItemBinding {
   public static final SparseIntArray viewIdIndex;
   public long mDirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdIndex = ids;
      ids.put(R.id.linearLayoutStars, 3);
   }

   public StarsCardBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndex));
   }

   private StarsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (TextView) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[1]);
      this.titleView.setTag(null);
      ((CardView) bindings[0]).setTag(null);
      ((TextView) this.subtitleView).setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Bit 0x02 from invalidateAll meets this mask, so the pass after it sets both texts to null;
      // for example a mask of 2 gives 2 & 3 = 2, which is nonzero.
      if ((dirtyFlags & 3L) != 0L) {
         TextViewBindingAdapter.setText(this.titleView, null);
         TextViewBindingAdapter.setText((TextView) this.subtitleView, null);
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
         // 0x02 is enough to pass the 0x03 check in executeBindings.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The parent was given zero local fields, so there are no observed objects to report.
      return false;
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
