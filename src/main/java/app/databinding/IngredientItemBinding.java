/*
 * An abstract ViewDataBinding base for one ingredient row, holding an icon and two text views. It
 * carries three binding variables, an Ingredient, a free flag and a title, each set through an
 * abstract setter that subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.recipe.data.remote.models.detail.Ingredient;

public abstract class IngredientItemBinding extends ViewDataBinding {
  public final AppCompatImageView icon;

  public final TextView nameText;

  public final TextView priceText;

  public Ingredient mIngredient;

  /**
   * This is a boxed Boolean, so it can hold null as well as true or false.
   */
  public Boolean mFree;

  public String mTitle;

  public IngredientItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, TextView nameText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  public abstract void setIngredient(Ingredient ingredient);

  public abstract void setFree(Boolean free);

  public abstract void setTitle(String title);
}
