package app.grocery.shopping

import ir.norrenix.diet.home.view.grocery.SearchFoodForKitchenShoppingViewModel
import app.coroutine.launcher.CoroutineUseCase

// Fires the search request for the trimmed search text.
class SearchFoodLauncher(private val viewModel: SearchFoodForKitchenShoppingViewModel) {
    suspend fun run() {
        viewModel.isLoading.value = true
        // Throws if searchText is null. Surrounding spaces are trimmed, so "  egg " searches
        // "egg".
        viewModel.searchFoodByGrocery.launch(
            block = SearchFoodResultHandler(viewModel)::handle,
            onError = SearchFoodErrorHandler(viewModel),
            onComplete = NoOpCallback,
            params = viewModel.searchText.value!!.trim(),
            mode = CoroutineUseCase.ExecutionMode.MODE_CANCEL_JOIN_PREVIOUS_OR_RUN
        )
    }
}
