package app.diet.shoppingedit

import ir.norrenix.diet.home.data.remote.models.shoppingList.DeleteShoppingListItemsParams
import ir.norrenix.diet.home.view.kitchenShopping.bottomSheetEdit.EditKitchenAndShoppingListItemViewModel
import usecase.launch

/**
 * Same callbacks as DeleteListItemsJob, but deletes through the shopping list use case instead of
 * the kitchen one.
 */
class DeleteListItemsJobAlt(
    val viewModel: EditKitchenAndShoppingListItemViewModel,
    val params: DeleteShoppingListItemsParams
) {

    suspend fun run() {
        // Keep these callbacks matched with DeleteListItemsJob so both deletes update the same
        // view model state.
        viewModel.deleteShoppingListItemUseCase
            .launch(
                onSuccess = {
                    viewModel.isSaved.setValue(true)
                },
                onFailure = {
                    viewModel.selectedFood.setValue(it.message)
                },
                onCompletion = { viewModel.isDeleteLoading.setValue(false) },
                params = params
            )
    }
}
