/*
 * Abstract binding base that forwards the component, root and field count to ViewDataBinding; its
 * four view arguments are not stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {

  public BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View shimmer, View view2, View view3, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
