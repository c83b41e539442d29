package app.grocery.shopping

import com.webengage.sdk.android.WebEngage
import ir.norrenix.diet.home.data.remote.models.shoppingList.ResponseAddShoppingListItem
import ir.norrenix.diet.home.view.grocery.SearchFoodForKitchenShoppingViewModel

// Item added to shopping list: tracks the event and notifies the view.
class AddShoppingListItemSuccessHandler(
    private val viewModel: SearchFoodForKitchenShoppingViewModel
) {
    suspend fun handle(result: ResponseAddShoppingListItem) {
        // The event is tracked before the view is told, and the response itself is never read.
        WebEngage.get().analytics().track("shopping_item_added")
        viewModel.searchResults.value = true
    }
}
