/*
 * Abstract data binding for an info layout that exposes a title view, a subtitle view, an icon
 * view and an IntroData field; concrete subclasses must supply setInfoViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import intro.IntroData;

public abstract class InfoBinding extends ViewDataBinding {
  public final TextView titleText;

  public final AppCompatImageView iconImage;

  public final TextView subtitleText;

  public IntroData mInfoViewModel;

  /**
   * Hands the binding component, root and observable-slot count to ViewDataBinding before keeping
   * the title, icon and subtitle views.
   */
  public InfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier16, TextView titleText, AppCompatImageView iconImage,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
  }

  public abstract void setInfoViewModel(IntroData infoViewModel);
}
