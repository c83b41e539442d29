/*
 * An abstract ViewDataBinding base that exposes one LinearLayout from its layout as the container
 * field. The constructor passes the binding component, root view and local field count up to
 * ViewDataBinding before it stores that view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerLayoutBinding extends ViewDataBinding {
  public final LinearLayout container;

  public ContainerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, View divider2, AppCompatImageView logoImageView, LinearLayout container,
      LinearLayout contentLayout, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
