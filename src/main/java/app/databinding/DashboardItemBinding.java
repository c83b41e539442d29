/*
 * Abstract binding for a row with two icons, a title and a root layout. The bound variables are
 * held as public fields: two icon resource values, two click listeners and a timestamp. Concrete
 * subclasses implement the abstract setters that fill these fields. The constructor keeps the four
 * views and passes the rest to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DashboardItemBinding extends ViewDataBinding {
  /**
   * The icons and the timestamp use boxed types, so each of these variables can be null until its
   * setter runs.
   */
  public View.OnClickListener firstClickListener;

  public View.OnClickListener secondClickListener;

  public Integer firstIcon;

  public Integer secondIcon;

  public Long timestamp;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TextView titleText;

  public final ConstraintLayout rootLayout;

  public DashboardItemBinding(Object bindingComponent, View root, int numBindings,
      ImageView leftIcon, ImageView rightIcon, TextView titleText, ConstraintLayout rootLayout) {
    super((bindingComponent), (root), numBindings);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  public abstract void setFirstIcon(Integer firstIcon);

  public abstract void setSecondIcon(Integer secondIcon);

  public abstract void setFirstClickListener(View.OnClickListener firstClickListener);

  public abstract void setSecondClickListener(View.OnClickListener secondClickListener);

  public abstract void setTimestamp(Long timestamp);
}
