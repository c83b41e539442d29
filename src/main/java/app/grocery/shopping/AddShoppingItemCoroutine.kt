/*
 * Adds a list of food items to the shopping list as an extension on the search view model,
 * wrapping them in ParamsAddShoppingListItem for addKitchenItem.
 */
package app.grocery.shopping

import com.webengage.sdk.android.WebEngage
import ir.norrenix.diet.home.data.remote.models.shoppingList.ParamsAddShoppingListItem
import ir.norrenix.diet.home.data.remote.models.shoppingList.ShoppingListFoodItem
import ir.norrenix.diet.home.view.grocery.SearchFoodForKitchenShoppingViewModel

suspend fun SearchFoodForKitchenShoppingViewModel.addShoppingItem(items: List<ShoppingListFoodItem>){
    // The block tracks a WebEngage event and posts true to searchResults; onError posts the
    // error's message into searchText.
    addKitchenItem.launch(
        block = {
            WebEngage.get().analytics().track("kitchen_item_added")
            searchResults.postValue(true)
        },
        onError = {
            searchText.postValue(it.message)
        },
        params =
            ParamsAddShoppingListItem(items)
    )
}
