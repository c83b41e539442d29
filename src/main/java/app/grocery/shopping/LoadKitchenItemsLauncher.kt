package app.grocery.shopping

import ir.norrenix.diet.home.view.grocery.SearchFoodForKitchenShoppingViewModel

// Collects the foods of the shopping list's most-used use case into the view model.
class LoadKitchenItemsLauncher(private val viewModel: SearchFoodForKitchenShoppingViewModel) {
    /**
     * Each emitted list is handed to a new collector bound to this view model.
     */
    suspend fun run() {
        viewModel.shoppingListMustUsed.launch(LoadKitchenItemsCollector(viewModel)::collect)
    }
}
