/*
 * Reacts to updates for the recipes-by-subcategory-tag screen, and the callType given at
 * construction picks the reaction: 0 appends a page of recipes to the fragment's staggered
 * adapter, 1 shows an error text, and any other value starts or stops the shimmer. The incoming
 * data is cast to the type that callType expects, so a source of another type throws
 * ClassCastException.
 */
package recipelist

import android.widget.Toast
import androidx.lifecycle.Observer
import ir.norrenix.diet.recipe.data.remote.models.ResponseSubCategoryRecipe
import ir.norrenix.diet.recipe.view.subCategoryDetail.RecipesBySubCategoryTagFragment

class RecipeListObserver(
    private val fragment: RecipesBySubCategoryTagFragment,
    private val callType: Int
) : Observer<Any> {

    override fun onChanged(data: Any?) {
        when (callType) {
            0 -> {
                val recipes = data as ResponseSubCategoryRecipe
                val recipeList = recipes.recipes
                val adapter = fragment.recipeStaggeredAdapter
                // The old item count becomes the insert start before adding. With 10 items and a
                // page of 5, the adapter is told that 5 items were inserted at index 10.
                adapter.position = adapter.itemCount
                adapter.recipes.addAll(recipeList)
                adapter.notifyItemRangeInserted(adapter.position, recipeList.size)
            }

            1 -> {
                // The error toast is suppressed on the first page, which shows the retry view.
                if (fragment.viewModel.page.value != 0) {
                    Toast.makeText(
                        fragment.context,
                        data as String,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                if (data as Boolean) {
                    fragment.binding!!.shimmerLayout.startShimmer()
                } else {
                    fragment.binding!!.shimmerLayout.stopShimmer()
                }
            }
        }
    }
}
