package app.grocery.shopping

import ir.norrenix.diet.home.view.grocery.SearchFoodForKitchenShoppingViewModel

// Collects the foods of the kitchen's most-used use case into the view model.
class LoadRecentFoodsLauncher(private val viewModel: SearchFoodForKitchenShoppingViewModel) {
    suspend fun run() {
        // Writes the same mustUsedFoods as the shopping-list collector, so the last emission wins.
        viewModel.kitchenMustUsed.launch(LoadRecentFoodsCollector(viewModel)::collect)
    }
}
