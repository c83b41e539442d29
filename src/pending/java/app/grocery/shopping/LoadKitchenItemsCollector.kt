package app.grocery.shopping

import androidx.lifecycle.MutableLiveData
import ir.norrenix.diet.home.data.remote.models.shoppingList.ShoppingListFoodItem
import ir.norrenix.diet.home.view.grocery.SearchFoodForKitchenShoppingViewModel

class LoadKitchenItemsCollector(private val viewModel: SearchFoodForKitchenShoppingViewModel) {
    suspend fun collect(items: List<ShoppingListFoodItem>?) {
        // The two flags are always opposite: a null or empty list hides most-used and shows
        // search.
        viewModel.isMostUsedVisible.value = !items.isNullOrEmpty()
        viewModel.isSearchVisible.value = items.isNullOrEmpty()
        (viewModel.mustUsedFoods as MutableLiveData<List<ShoppingListFoodItem>?>).value = (items)
    }
}
