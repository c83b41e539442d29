package app.grocery.shopping

import ir.norrenix.diet.home.view.grocery.SearchFoodForKitchenShoppingViewModel
import app.coroutine.launcher.CoroutineUseCase

// Fires the search request for the trimmed search text.
class SearchFoodLauncher(private val viewModel: SearchFoodForKitchenShoppingViewModel) {
    suspend fun run() {
        viewModel.isLoading.value = true
        // Throws if the search text (errorMessage, bound to the search field) is null. Surrounding spaces are trimmed, so "  egg " searches
        // "egg".
        viewModel.searchFoodByGrocery.launch(
            block = SearchFoodResultHandler(viewModel)::handle,
            onError = SearchFoodErrorHandler(viewModel),
            onComplete = NoOpCallback,
            params = viewModel.errorMessage.value!!.trim(),
            mode = CoroutineUseCase.ExecutionMode.MODE_CANCEL_JOIN_PREVIOUS_OR_RUN
        )
    }
}
