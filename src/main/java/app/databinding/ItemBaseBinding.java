/*
 * Abstract binding base that keeps five views from its arguments and drops the close image;
 * subclasses map layout slots into this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RelativeLayout mealDate;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, View divider, ConstraintLayout container, RelativeLayout mealBg,
      TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    // dividerView holds the divider argument.
    this.dividerView = divider;
    this.container = container;
    // mealDate holds the view passed as mealBg.
    this.mealDate = mealBg;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

}
