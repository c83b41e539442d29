/*
 * Declares the base binding for a recipe list item. It exposes the image, badge, info layout, card
 * and title views as final fields and keeps the bound RecipeNux in mRecipe, leaving setRecipe to
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.recipe.data.remote.models.RecipeNux;

public abstract class RecipeItemBinding extends ViewDataBinding {
  public RecipeNux mRecipe;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleText;

  public RecipeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView rootCard, ImageView imageView, ImageView badgeImage, ConstraintLayout infoLayout,
      ConstraintLayout contentLayout, CardView cardView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.badgeImage = badgeImage;
    this.infoLayout = infoLayout;
    this.cardView = cardView;
    this.titleText = titleText;
  }

  /**
   * Subclasses implement this to accept the recipe shown by the row; the annotation permits null.
   */
  public abstract void setRecipe(@Nullable RecipeNux recipe);
}
