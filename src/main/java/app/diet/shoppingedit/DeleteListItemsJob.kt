/*
 * Sends the held params through the view model's kitchen-item delete use case and reports the
 * outcome in the view model's observable fields; run is suspend, so it must be called from a
 * coroutine.
 */
package app.diet.shoppingedit

import ir.norrenix.diet.home.data.remote.models.shoppingList.DeleteShoppingListItemsParams
import ir.norrenix.diet.home.view.kitchenShopping.bottomSheetEdit.EditKitchenAndShoppingListItemViewModel

class DeleteListItemsJob(
    val viewModel: EditKitchenAndShoppingListItemViewModel,
    val params: DeleteShoppingListItemsParams
) {

    suspend fun run() {
        // The block callback sets isSaved to true, onError stores the error's message in
        // selectedFood, and onComplete resets isDeleteLoading to false.
        viewModel.useCaseDeleteKitchenItem
            .launch(
                block = {
                    viewModel.isSaved.setValue(true)
                },
                onError = {
                    viewModel.selectedFood.setValue(it.message)
                },
                onComplete = { viewModel.isDeleteLoading.setValue(false) },
                params = params
            )
    }
}
