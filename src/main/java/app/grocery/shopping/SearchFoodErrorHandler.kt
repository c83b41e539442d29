package app.grocery.shopping

import ir.norrenix.diet.home.view.grocery.SearchFoodForKitchenShoppingViewModel

// Search error: shows the message and stops loading.
class SearchFoodErrorHandler(private val viewModel: SearchFoodForKitchenShoppingViewModel) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        // A null message becomes an empty title, so the title is never null.
        viewModel.title.value = error.message ?: ""
        viewModel.isLoading.value = false
    }
}
