/*
 * Passes each recipe tap from an inner RecipeNuxAdapter on to the given CategoryAdapter's
 * recipeClickSubject.
 */
package recipe.ui

import ir.norrenix.diet.recipe.data.remote.models.RecipeNux

class RecipeClickListener(private val categoryAdapter: CategoryAdapter) :
        RecipeNuxAdapter.OnItemClickListener {
    override fun onItemClick(item: RecipeNux) {
        categoryAdapter.recipeClickSubject.onNext(item)
    }
}
