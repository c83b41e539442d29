/*
 * Declares the views of a recipe list item and the recipe it displays: a card, container,
 * thumbnail, icon and title. A subclass supplies setRecipe.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.recipe.data.remote.models.RecipeNux;

public abstract class RecipeItemBinding2 extends ViewDataBinding {
    public final CardView card;
    public final ConstraintLayout container;
    public final ImageView icon;
    /**
     * Mutable, unlike the view fields, which are fixed once the constructor runs.
     */
    public RecipeNux recipe;
    public final TextView title;
    public final ImageView thumbnail;

    public RecipeItemBinding2(Object bindingComponent, View root, int localFieldCount, CardView cardView2, ImageView thumbnail2, ImageView icon2, ConstraintLayout container2, ConstraintLayout container1, CardView card2, TextView title2) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail2;
        this.icon = icon2;
        this.container = container2;
        this.card = card2;
        this.title = title2;
    }

    /**
     * Abstract, so the concrete subclass decides how a new recipe reaches the views.
     */
    public abstract void setRecipe(RecipeNux recipeNux);
}
