/*
 * An abstract ViewDataBinding base for an item with two ImageViews, a RelativeLayout and a
 * TextView. It also holds an image path variable, which subclasses supply by implementing
 * setImagePath.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBinding extends ViewDataBinding {
  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final RelativeLayout badgeContainer;

  public final TextView labelText;

  public String mImagePath;

  /**
   * The view references arrive already resolved from the layout; the constructor only stores them
   * after the base class is set up.
   */
  public ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, RelativeLayout badgeContainer, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.badgeContainer = badgeContainer;
    this.labelText = labelText;
  }

  public abstract void setImagePath(String imagePath);
}
