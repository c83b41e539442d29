/*
 * Abstract binding for a recipe card row. It keeps the card, badge and thumbnail images, meal text
 * and root layout, and exposes the bound RecipeNux through a getter and an abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.recipe.data.remote.models.RecipeNux;

public abstract class RecipeNuxCardBinding extends ViewDataBinding {

    /**
     * Holds the bound item. setRecipeNux is the abstract entry point for changing it.
     */
    // Not public: Kotlin's `binding.recipeNux = ...` then goes through the setter, which redraws the row.
    protected RecipeNux recipeNux;

    public final android.widget.ImageView badgeImage;
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.TextView mealText;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView thumbImage;


    /**
     * Two CardView parameters arrive; cardView1 is dropped and only the later cardView is stored.
     */
    public RecipeNuxCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView1
        , android.widget.ImageView badgeImage
        , android.widget.ImageView thumbImage
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.cardview.widget.CardView cardView
        , android.widget.TextView mealText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeImage = badgeImage;
        this.thumbImage = thumbImage;
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.mealText = mealText;
    }

    /**
     * Returns the protected field as it is; it is null until something assigns it.
     */
    public RecipeNux getRecipeNux() { return recipeNux; }
    public abstract void setRecipeNux(RecipeNux recipeNux);


}
