/*
 * Declares the base binding for a layout with a bottom navigation bar inside a relative-layout
 * container, exposing those two views as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainNavigationBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView navigationTab;

  @NonNull
  public final RelativeLayout container;

  public MainNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutContainer, BottomNavigationView bottomNavigation, RelativeLayout container,
      View mainNavgraphNavHost) {
    super(_bindingComponent, _root, _localFieldCount);
    // The bottomNavigation argument is stored under the field name navigationTab.
    this.navigationTab = bottomNavigation;
    this.container = container;
  }
}
