/*
 * Abstract data-binding base that keeps three views of a meal-container layout, the header, title
 * and footer, out of the views its constructor receives, leaving the rest of setup to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBindingBase extends ViewDataBinding {
  public final ConstraintLayout footerLayout;

  public final ConstraintLayout headerLayout;

  public final TextView titleText;

  public ContainerBindingBase(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView backgroundImage, ConstraintLayout containerView, TextView titleText,
      ConstraintLayout dayMealsView, View bottomShadow, AppCompatImageView typeImage, ConstraintLayout footerLayout,
      View checkboxBg, View image) {
    super(bindingComponent, root, localFieldCount);
    // headerLayout is filled from the containerView argument, not from a parameter of its own
    // name.
    this.headerLayout = containerView;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
  }
}
