/*
 * Extension that runs the delete use case with the given params: on success it calls deleteItems,
 * on error it shows the message as a toast, and onComplete clears the list-loading flag.
 */
package app.grocery

import ir.norrenix.diet.home.data.remote.models.shoppingList.DeleteShoppingListItemsParams
import ir.norrenix.diet.home.view.kitchenShopping.kitchen.KitchenViewModel

suspend fun KitchenViewModel.deleteShoppingListItems(params: DeleteShoppingListItemsParams) {
    useCaseDeleteKitchenItem.launch(
        params = params,
        block = {
            deleteItems()
        },
        onError = {
            toastMessage.value = it.message
        },
        onComplete = {
            isLoadingList.value = false
        }
    )
}
