/*
 * Abstract binding for a recipe detail screen that holds no views of its own; subclasses implement
 * setViewModel to accept a RecipeDetailViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetailViewModel;

public abstract class RecipeDetailBinding2 extends ViewDataBinding {

    public RecipeDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(RecipeDetailViewModel viewModel);
}
