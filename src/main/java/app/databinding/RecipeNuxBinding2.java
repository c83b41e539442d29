/*
 * Declares a binding base for a recipe display holding three cards, two images and a title text. A
 * RecipeNux value is supplied through the abstract setRecipe, which subclasses implement to fill
 * those views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.recipe.data.remote.models.RecipeNux;

public abstract class RecipeNuxBinding2 extends ViewDataBinding {

    public final CardView firstCard;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final CardView secondCard;
    public final CardView thirdCard;
    public final TextView titleText;
    public RecipeNux mRecipe;

    public RecipeNuxBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , CardView firstCard
            , ImageView firstImage
            , ImageView secondImage
            , CardView secondCard
            , CardView thirdCard
            , TextView label
            , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCard = firstCard;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.titleText = titleText;
    }

    public abstract void setRecipe(RecipeNux recipe);
}
