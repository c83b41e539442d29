package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norrenix.diet.utils.ProgressView;

/**
 * Base binding of bottom_sheet_recipe, the recipe sheet: picture, bookmark, share and more
 * buttons, description, preparation time, servings, calories and the food-facts block. The section
 * containers, hints, lists and spacers are accepted but not kept.
 */
public abstract class RecipeDetailBindingBase extends ViewDataBinding {

    public final ImageView bookmarkImage;
    public final TextView descriptionText;
    public final ImageView placeholderImage;
    public final ImageView shareButton;
    public final ImageView moreButton;
    public final TextView prepareTimeText;
    public final ProgressView foodFactsContainer;
    public final TextView servingsText;
    public final TextView caloriesText;

    public RecipeDetailBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView addToShoppingList, ImageView bookmarkImage,
            ConstraintLayout containerFoodFacts, ConstraintLayout containerImage,
            ConstraintLayout containerInstructions, ConstraintLayout containerServing,
            ImageView emoji, TextView foodFactsHint, TextView descriptionText,
            ImageView placeholderImage, LinearLayout imageContainer, TextView ingredients,
            TextView ingredientsHint, TextView instructionsHint, ImageView shareButton,
            ImageView moreButton, TextView prepareTimeText, ProgressView foodFactsContainer,
            RecyclerView recyclerViewFoodFacts, RecyclerView recyclerViewInstructions,
            TextView servingsText, View space1, View space2, View topView,
            TextView caloriesText) {
        super(bindingComponent, root, localFieldCount);
        this.bookmarkImage = bookmarkImage;
        this.descriptionText = descriptionText;
        this.placeholderImage = placeholderImage;
        this.shareButton = shareButton;
        this.moreButton = moreButton;
        this.prepareTimeText = prepareTimeText;
        this.foodFactsContainer = foodFactsContainer;
        this.servingsText = servingsText;
        this.caloriesText = caloriesText;
    }
}
