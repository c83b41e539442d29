package app.grocery.shopping

import ir.norrenix.diet.home.view.grocery.SearchFoodForKitchenShoppingViewModel

// Item add failed: the message goes to searchText, which the screen toasts (errorMessage holds the search field text).
class AddShoppingListItemErrorHandler(
    private val viewModel: SearchFoodForKitchenShoppingViewModel
) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        // The message may be null and is passed on unchanged.
        viewModel.searchText.value = (error.message)
    }
}
