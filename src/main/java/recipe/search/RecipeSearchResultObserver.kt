package recipe.search

import androidx.lifecycle.Observer
import ir.norrenix.diet.recipe.data.remote.models.ResponseSubCategoryRecipe

/**
 * Shows a page of search results: page 0 replaces the grid, later pages are appended.
 */
class RecipeSearchResultObserver(private val fragment: RecipeSearchFragment) :
    Observer<ResponseSubCategoryRecipe?> {
    override fun onChanged(response: ResponseSubCategoryRecipe?) {
        if (response == null) return
        val adapter = fragment.adapter
        if (fragment.viewModel.page.value == 0) {
            adapter.items.clear()
            adapter.notifyDataSetChanged()
        }
        adapter.appendItems(response.recipes)
    }
}
