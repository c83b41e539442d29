/*
 * Turns a search response into view state: loading always stops, then only a non-blank trimmed
 * errorMessage hides the other sections, switches to SEARCH mode and stores validated items.
 */
package app.grocery.shopping

import ir.norrenix.diet.home.data.remote.models.grocery.ResponseSearchFoodByGrocery
import ir.norrenix.diet.home.view.grocery.SearchFoodForKitchenShoppingViewModel

// Shows the search results while the search text is not blank.
class SearchFoodResultHandler(private val viewModel: SearchFoodForKitchenShoppingViewModel) {
    suspend fun handle(result: ResponseSearchFoodByGrocery) {
        viewModel.isLoading.value = false
        // Throws if errorMessage is null; a blank value such as "  " leaves the earlier state
        // untouched.
        if (viewModel.errorMessage.value!!.trim().isNotEmpty()) {
            viewModel.isMostUsedVisible.value = false
            viewModel.isSelectedVisible.value = false
            viewModel.isSearchVisible.value = false
            viewModel.listMode.value = SearchFoodForKitchenShoppingViewModel.ListMode.SEARCH
            viewModel.groceryCategories.value = viewModel.validateSearchResult(result.items)
            viewModel.emptyMessage.value = viewModel.errorMessage.value!!.trim()
            // Selection becomes active only when the response has no items or a null list.
            viewModel.isSelectionActive.value = result.items.isNullOrEmpty()
        }
    }
}
