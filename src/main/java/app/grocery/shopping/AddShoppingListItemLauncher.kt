/*
 * Wraps the food items in a ParamsAddShoppingListItem and launches the view model's
 * addShoppingListItem use case, sending the response to AddShoppingListItemSuccessHandler.handle
 * and any Exception to AddShoppingListItemErrorHandler.
 */
package app.grocery.shopping

import ir.norrenix.diet.home.data.remote.models.shoppingList.ParamsAddShoppingListItem
import ir.norrenix.diet.home.data.remote.models.shoppingList.ShoppingListFoodItem
import ir.norrenix.diet.home.view.grocery.SearchFoodForKitchenShoppingViewModel

// Adds the given items to the shopping list.
class AddShoppingListItemLauncher(
    private val viewModel: SearchFoodForKitchenShoppingViewModel,
    private val foodItems: List<ShoppingListFoodItem>
) {
    suspend fun run() {
        // Both handlers act on the same view model, so the caller sees either searchResults set or
        // searchText changed.
        viewModel.addShoppingListItem.launch(
            block = AddShoppingListItemSuccessHandler(viewModel)::handle,
            onError = AddShoppingListItemErrorHandler(viewModel),
            params = ParamsAddShoppingListItem(foodItems)
        )
    }
}
