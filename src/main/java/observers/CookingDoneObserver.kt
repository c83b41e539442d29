package observers

import androidx.lifecycle.Observer
import ir.norrenix.diet.recipe.view.nux.cookingSteps.RecipeCookingFragment

/**
 * Hands the last step's bookmark state back to the recipe detail screen, which watches the
 * "bookmark" key of its back-stack entry (RecipeDetail2Fragment).
 */
class CookingDoneObserver(private val fragment: RecipeCookingFragment) : Observer<Boolean?> {
    override fun onChanged(bookmarked: Boolean?) {
        fragment.navController.previousBackStackEntry?.savedStateHandle?.set("bookmark", bookmarked)
    }
}
