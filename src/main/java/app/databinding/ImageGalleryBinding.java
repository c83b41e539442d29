/*
 * Binds a gallery item layout to a single String variable, title, which is used as an image URL.
 * setTitle stores the string in the superclass field title, raises bit 0x1, notifies listeners and
 * requests a rebind. executeBindings takes and clears the flags and, when that bit or the
 * full-rebind bit 0x2 is set, calls ImageBindings.loadImage with the image view, a drawable
 * resource and the URL. setVariable routes id 39 to setTitle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ir.norrenix.diet.R;

public class ImageGalleryBinding extends ImageCardBinding2 {
  /**
   * Two unbound children fill slots 2 and 3; slot 0 is the root container and slot 1 the image,
   * giving 4 slots.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.frame_image, 2);
    sViewsWithIds.put(R.id.view_image_galery, 3);
  }

  // bit 0 (0x1L): title changed, bit 1 (0x2L): full rebind
  public long mDirtyFlags = -1L;

  public ImageGalleryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ImageGalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[3]
        );
    // Clears the tags on the root container and the image after mapping.
    this.container.setTag(null);
    this.image.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets 0x2, so the first pass calls loadImage even before setTitle, passing a null URL in that
    // case.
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
  public void setTitle(@Nullable String Title) {
    // Stored before the flag is raised so the next pass reads the new string.
    this.title = Title;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property id 39, the id setVariable accepts.
    notifyPropertyChanged(39);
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
        dirtyFlags = mDirtyFlags;
        // Taking and clearing the flags under the lock keeps a concurrent setTitle from being
        // lost.
        mDirtyFlags = 0;
    }
    java.lang.String imageUrl = this.title;
    // Mask 0x3 reloads the image after setTitle (0x1) or a full invalidate (0x2); for example
    // flags 0x2 & 0x3 = 0x2 loads on the first pass.
    if ((dirtyFlags & 0x3L) != 0) {
        ImageBindings.loadImage(this.image, R.drawable.ic_notification, image, imageUrl);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false; a non-String value throws ClassCastException at the cast.
        if (39 == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
