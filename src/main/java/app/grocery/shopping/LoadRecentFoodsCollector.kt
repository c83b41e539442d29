/*
 * Writes a FoodGrocery list into mustUsedFoods and sets the flags so that exactly one of most-used
 * or search is visible.
 */
package app.grocery.shopping

import androidx.lifecycle.MutableLiveData
import ir.norrenix.diet.home.data.remote.models.grocery.FoodGrocery
import ir.norrenix.diet.home.view.grocery.SearchFoodForKitchenShoppingViewModel

class LoadRecentFoodsCollector(
    private val viewModel: SearchFoodForKitchenShoppingViewModel
) {
    suspend fun collect(items: List<FoodGrocery>?) {
        // Null and empty lists both hide most-used and show search.
        viewModel.isMostUsedVisible.value = !items.isNullOrEmpty()
        viewModel.isSearchVisible.value = items.isNullOrEmpty()
        viewModel.mustUsedFoods.value = items?.toMutableList()
    }
}
