/*
 * Sends the given food items to the view model's add-item use case. On success it records an
 * analytics event and then calls deleteSelectedItems; on failure it posts the error message to the
 * view model's primary error value.
 */
package app.shoppinglist

import com.webengage.sdk.android.WebEngage
import ir.norrenix.diet.home.data.remote.models.shoppingList.ParamsAddShoppingListItem
import ir.norrenix.diet.home.data.remote.models.shoppingList.ShoppingListFoodItem
import ir.norrenix.diet.home.view.kitchenShopping.shoppingList.ShoppingListViewModel

class AddShoppingListItemsContinuation(private val viewModel: ShoppingListViewModel, private val items: List<ShoppingListFoodItem>) {

    suspend fun invokeSuspend() {
        viewModel.useCaseAddKitchenItem
            .launch(block = {
                WebEngage.get().analytics().track("kitchen_item_added")
                viewModel.deleteSelectedItems(true)
            }, onError = { viewModel.primaryErrorMessage.postValue(it.message) }, params = ParamsAddShoppingListItem(items))
    }

}
