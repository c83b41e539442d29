/*
 * Declares the base binding for a recipe cooking-steps layout. It exposes the start and end cards,
 * a dots indicator, a card view and a ViewPager2 as final fields, and keeps a
 * RecipeCookingViewModel in mViewModel. Subclasses pass every view slot to the constructor and
 * implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;

import ir.norrenix.diet.recipe.view.nux.cookingSteps.RecipeCookingViewModel;
import ir.norrenix.diet.utils.indicator.SpringDotsIndicator;

public abstract class RecipeCookingBinding extends ViewDataBinding {
  public RecipeCookingViewModel mViewModel;

  @NonNull
  public final MaterialCardView startCard;

  @NonNull
  public final SpringDotsIndicator dotsIndicator;

  @NonNull
  public final MaterialCardView endCard;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The view arguments arrive in layout order; those assigned below become fixed references for
   * the binding's lifetime.
   */
  public RecipeCookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView endIcon, MaterialCardView startCard, TextView buttonStart,
      SpringDotsIndicator dotsIndicator, MaterialCardView endCard, ImageView materialCardView2,
      CardView cardView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startCard = startCard;
    this.dotsIndicator = dotsIndicator;
    this.endCard = endCard;
    this.cardView = cardView;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable RecipeCookingViewModel viewModel);
}
