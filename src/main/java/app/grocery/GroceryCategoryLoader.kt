/*
 * Fetches the grocery categories for the kitchen's shopping list items and stores them in the view
 * model. It then continues either by loading foods or by grouping the shopping items. The view
 * model supplies the data, the use case and the live state that this step reads and writes.
 */
package app.grocery

import ir.norrenix.diet.home.data.remote.models.grocery.ResponseGroceryCategory
import ir.norrenix.diet.home.view.kitchenShopping.kitchen.KitchenViewModel

class GroceryCategoryLoader(
        private val viewModel: KitchenViewModel,
        private val loadFoods: Boolean
) {

        suspend fun load() {
                // This throws if kitchenList has no value yet, so load must run only after the
                // kitchen has been set.
                val kitchen = viewModel.kitchenList.value!!
                val groceryCategoryIds = kitchen.shoppingListItemList
                        .map { it.groceryCategory }
                viewModel.useCaseGetGroceryByIds.launch(
                        { groceryCategory: ResponseGroceryCategory ->
                                viewModel.groceryCategoryList.setValue(groceryCategory.groceryCategoryList)
                                // The constructor flag picks the follow-up step, and that step
                                // runs only after the categories are stored.
                                if (loadFoods) {
                                        viewModel.getFoods()
                                } else {
                                        viewModel.groupShoppingItems()
                                }
                        },
                        onError = {
                                viewModel.hasError.setValue(true)
                                viewModel.isLoadingList.setValue(false)
                                viewModel.errorMessage.setValue(it.message)
                        },
                        onComplete = {},
                        groceryCategoryIds.distinct().toMutableList()
                )
        }
}
