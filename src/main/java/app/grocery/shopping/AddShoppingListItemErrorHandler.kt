package app.grocery.shopping

import ir.norrenix.diet.home.view.grocery.SearchFoodForKitchenShoppingViewModel

// Item add failed: passes the error message on.
class AddShoppingListItemErrorHandler(
    private val viewModel: SearchFoodForKitchenShoppingViewModel
) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        // The message may be null and is passed on unchanged.
        viewModel.errorMessage.value = (error.message)
    }
}
