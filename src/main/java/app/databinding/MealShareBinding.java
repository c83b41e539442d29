/*
 * Abstract binding for a meal-sharing screen that holds two view models in mutable fields. It
 * exposes eleven of the layout's views as final fields, including the before/after containers, the
 * date labels and the discard/submit buttons. A concrete subclass implements the two abstract
 * setters that accept the view models.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.main.tribuneV2.sharePost.ShareViewModel;
import ir.norrenix.diet.main.tribuneV2.sharePost.meal.mealDetail.view.MealDetailViewModel;

public abstract class MealShareBinding extends ViewDataBinding {
  /**
   * Null until assigned, since the constructor never sets either view model.
   */
  public MealDetailViewModel mealDetailViewModel;
  public ShareViewModel shareViewModel;
  public final ImageView shareImage;
  public final ConstraintLayout beforeContainer;
  public final ConstraintLayout afterContainer;
  public final ConstraintLayout mealContainer;
  public final ConstraintLayout headerLayout;
  public final TextView beforeHint;
  public final TextView afterHint;
  public final TextView beforeDate;
  public final TextView afterDate;
  public final TextView discardButton;
  public final TextView submitButton;
  /**
   * Takes its views in layout order, but only those assigned below become fields; appBarLayout,
   * titleText and the other parameters not stored cannot be reached through this binding.
   */
  public MealShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView shareImage, ConstraintLayout beforeContainer,
      TextView titleText, ImageView backButton, ImageView infoButton,
      TextView dateText, ConstraintLayout contentLayout, ConstraintLayout afterContainer,
      ConstraintLayout mealContainer, ConstraintLayout headerLayout, TextView beforeHint,
      TextView secondaryText, TextView afterHint, TextView beforeDate, TextView afterDate,
      TextView discardButton, TextView submitButton, ImageView footerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareImage = shareImage;
    this.beforeContainer = beforeContainer;
    this.afterContainer = afterContainer;
    this.mealContainer = mealContainer;
    this.headerLayout = headerLayout;
    this.beforeHint = beforeHint;
    this.afterHint = afterHint;
    this.beforeDate = beforeDate;
    this.afterDate = afterDate;
    this.discardButton = discardButton;
    this.submitButton = submitButton;
  }

  public abstract void setMealDetailViewModel(MealDetailViewModel mealDetailViewModel);

  public abstract void setShareViewModel(ShareViewModel shareViewModel);
}
