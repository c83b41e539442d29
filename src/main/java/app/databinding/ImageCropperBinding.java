/*
 * Abstract binding base for an image-cropping screen with an app bar, toolbar, cropper view, state
 * image and next button. Its constructor accepts all ten views yet only forwards the binding
 * component, root and local field count to ViewDataBinding, keeping no view fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenchtose.nocropper.CropperView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ImageCropperBinding extends ViewDataBinding {
  /**
   * All parameters are annotated non-null, and a concrete subclass must supply the views in this
   * exact order, since several share the ImageView type.
   */
  public ImageCropperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView headerImage, @NonNull ImageView toolbarShadow,
      @NonNull TextView nextBtn, @NonNull CropperView cropView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout layoutCrop,
      @NonNull ImageView imageState, @NonNull ImageView navigationBtn,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
