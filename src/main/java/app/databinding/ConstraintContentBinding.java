/*
 * Abstract data-binding base that forwards the component, root view and observed-field count to
 * ViewDataBinding and keeps the ConstraintLayout as contentLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintContentBinding extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  /**
   * _localFieldCount is the number of observable fields that ViewDataBinding tracks for this
   * binding.
   */
  public ConstraintContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }
}
