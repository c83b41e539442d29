/*
 * Keeps three cards, two images and a caption view of a recipe row for subclasses, along with a
 * RecipeNux that subclasses apply through setRecipe. The constructor passes its first three
 * arguments to ViewDataBinding and stores each view as given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.recipe.data.remote.models.RecipeNux;

public abstract class RecipeNuxBinding extends ViewDataBinding {

    public final CardView cardTop;
    public final ImageView imageStart;
    public final ImageView imageEnd;
    public final CardView cardMiddle;
    public final CardView cardBottom;
    public final TextView captionView;
    // Not public: Kotlin's `binding.recipe = ...` then goes through the setter, which redraws the row.
    protected RecipeNux recipe;

    /**
     * Views are stored in argument order; the three CardViews and two ImageViews share types, so
     * swapped arguments would still compile.
     */
    public RecipeNuxBinding(Object obj, View view, int i, CardView cardTop,
                             ImageView imageStart,
                             ImageView imageEnd,
                             CardView cardMiddle,
                             CardView cardBottom,
                             TextView captionView) {
        super(obj, view, i);
        this.cardTop =cardTop;
        this.imageStart =imageStart;
        this.imageEnd =imageEnd;
        this.cardMiddle =cardMiddle;
        this.cardBottom =cardBottom;
        this.captionView =captionView;
    }

    /**
     * Returns the field as is, which is null until a subclass assigns it.
     */
    public RecipeNux getRecipe() { return recipe; }
    public abstract void setRecipe(RecipeNux recipeNux);

}
