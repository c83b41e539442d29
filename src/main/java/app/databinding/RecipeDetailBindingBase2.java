/*
 * Abstract binding base for a recipe detail layout with an app bar, a collapsing toolbar, a page
 * indicator and a RecyclerView. Unlike the other bases here, it declares no fields and no
 * setViewModel. Its constructor passes only the binding component, root view and local field count
 * on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rd.PageIndicatorView;

public abstract class RecipeDetailBindingBase2 extends ViewDataBinding {

    /**
     * The long parameter list fixes the order in which a subclass must hand over the views from
     * its mapped array.
     */
    public RecipeDetailBindingBase2(Object bindingComponent, View rootView, int localFieldCount,
            AppCompatImageView addToMealPlan,
            AppCompatImageView addToShoppingList,
            AppBarLayout appBarLayout,
            TextView cookingSteps,
            AppCompatImageView downloadRecipe,
            AppCompatImageView editRecipe,
            TextView ingredientsText,
            PageIndicatorView pageIndicator,
            CollapsingToolbarLayout parent,
            AppCompatImageView recipeDetailDescription,
            AppCompatImageView recipeDetailImage,
            AppCompatImageView recipeDetailStatistics,
            ConstraintLayout recipeHeader,
            AppCompatImageView removeFromAlMeal,
            AppCompatImageView removeImage, Button repeat,
            TextView retry, Toolbar toolbar,
            AppCompatImageView toolbarBackIcon,
            AppCompatImageView toolbarEndIcon,
            RecyclerView viewPager,
            View viewPagerDivider, ImageView recipeDetailAsMuchAsIYouWatn,
            ImageView recipeDetailPlus) {
        // localFieldCount sets how many observer slots ViewDataBinding reserves for the subclass's
        // observables or LiveData.
        super(bindingComponent, rootView, localFieldCount);
    }
}
