/*
 * Binds an image-cropping layout that has no binding expressions. The constructor uses the static
 * id table to map the inflated tree into an 11-slot array, passes the typed views to the
 * superclass, tags the root with this binding and marks everything dirty. There are no variables
 * or observed fields, so executeBindings only clears the dirty flags. As a result,
 * hasPendingBindings reports true only between invalidateAll and the next execution.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.R;

public class CropImageBinding3 extends ImageCropperBinding {

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
   * RelativeLayout, which has no entry here.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {

    CropImageBinding3.sViewsWithIds.put(R.id.mAppBarContainer, 1);
    CropImageBinding3.sViewsWithIds.put(R.id.cropperView, 2);
    CropImageBinding3.sViewsWithIds.put(R.id.squareImage, 3);
    CropImageBinding3.sViewsWithIds.put(R.id.rotateImage, 4);
    CropImageBinding3.sViewsWithIds.put(R.id.toolbar, 5);
    CropImageBinding3.sViewsWithIds.put(R.id.relativeLayoutToolbar, 6);
    CropImageBinding3.sViewsWithIds.put(R.id.capture, 7);
    CropImageBinding3.sViewsWithIds.put(R.id.block, 8);
    CropImageBinding3.sViewsWithIds.put(R.id.userName, 9);
    CropImageBinding3.sViewsWithIds.put(R.id.back, 10);
  }
  /**
   * Starts at -1, with every bit set, so hasPendingBindings is true before the constructor's
   * invalidateAll narrows it to the single full-rebind bit 0x1.
   */
  public long dirtyFlags = -1;

  public CropImageBinding3(DataBindingComponent bindingComponent, View root) {
    // There are 11 slots: the root at index 0 plus the ten ids registered above, so indexes 1 to
    // 10 match the casts passed to the superclass.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, CropImageBinding3.sViewsWithIds));
  }
  private CropImageBinding3(final DataBindingComponent bindingComponent, final View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
    , (android.widget.ImageView) bindings[10]
    , (android.widget.ImageView) bindings[8]
    , (android.widget.TextView) bindings[7]
    , (com.fenchtose.nocropper.CropperView) bindings[2]
    , (com.google.android.material.appbar.AppBarLayout) bindings[1]
    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
    , (android.widget.ImageView) bindings[4]
    , (android.widget.ImageView) bindings[3]
    , (androidx.appcompat.widget.Toolbar) bindings[5]
    , (android.widget.TextView) bindings[9]
    );

    ((RelativeLayout) bindings[0]).setTag(null);

    root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
      return;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
