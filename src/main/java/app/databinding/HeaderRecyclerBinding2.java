/*
 * Binds a header above a recycler view, showing an image and a title only when an inherited count
 * is above nine, and writing an inherited string into a secondary text view. The id table adds two
 * views to the six slots that mapBindings fills, and the constructor clears tags and calls
 * invalidateAll. executeBindings applies each update only when its mask bit is set, and both masks
 * include the 0x04 that invalidateAll sets.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norrenix.diet.R;

public class HeaderRecyclerBinding2 extends LayoutBindingBase {
   public static final SparseIntArray viewIdIndex;
   public long mDirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdIndex = ids;
      ids.put(R.id.relHeader, 4);
      viewIdIndex.put(R.id.recyclerView, 5);
   }

   public HeaderRecyclerBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndex));
   }

   private HeaderRecyclerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 0 is cast to the root RelativeLayout, and slots 4 and 5 come from the id table above.
      super(bindingComponent, root, 0, (ImageView) bindings[3], (RelativeLayout) bindings[0], (RecyclerView) bindings[5], (RelativeLayout) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
      ((ImageView) this.containerView).setTag(null);
      ((RelativeLayout) this.auxView).setTag(null);
      this.titleText.setTag(null);
      ((TextView) this.secondaryView).setTag(null);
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

      String text = (String) this.tertiaryView;
      Integer count = (Integer) this.quaternaryView;
      int visibility = 0;
      long countFlags = dirtyFlags & 6L;
      if (countFlags != 0L) {
         int overNine;
         // safeUnbox turns a null count into 0, so a missing count hides the views; for example 12
         // shows them and 9 hides them.
         if (ViewDataBinding.safeUnbox(count) > 9) {
            overNine = 1;
         } else {
            overNine = 0;
         }

         if (countFlags != 0L) {
            // These bits only record the chosen branch in the local copy and are not read again.
            dirtyFlags |= overNine != 0 ? 16L : 8L;
         }

         // The image and extra text are only shown for counts above nine.
         if (overNine == 0) {
            // 8 is View.GONE, so the hidden views also give up their layout space.
            visibility = 8;
         }
      }

      // Both views share one visibility value, so they appear and disappear together.
      if ((dirtyFlags & 6L) != 0L) {
         ((ImageView) this.containerView).setVisibility(visibility);
         this.titleText.setVisibility(visibility);
      }

      if ((dirtyFlags & 5L) != 0L) {
         TextViewBindingAdapter.setText((TextView) this.secondaryView, text);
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
         // Bit 0x04 is in both masks tested in executeBindings (6 and 5), so the next pass updates
         // both visibility and text.
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // With zero local fields there are no observed objects, so no change is ever reported.
      return false;
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
