/*
 * Stores a FoodGrocery list in the view model, showing most-used when it has items and search
 * otherwise.
 */
package app.grocery.shopping

import androidx.lifecycle.MutableLiveData
import ir.norrenix.diet.home.data.remote.models.grocery.FoodGrocery
import ir.norrenix.diet.home.view.grocery.SearchFoodForKitchenShoppingViewModel

class LoadKitchenItemsCollector(private val viewModel: SearchFoodForKitchenShoppingViewModel) {
    suspend fun collect(items: List<FoodGrocery>?) {
        viewModel.isMostUsedVisible.value = !items.isNullOrEmpty()
        viewModel.isSearchVisible.value = items.isNullOrEmpty()
        // Null stays null; otherwise a mutable copy is stored.
        viewModel.mustUsedFoods.value = items?.toMutableList()
    }
}
