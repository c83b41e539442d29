package home.shopping

import app.coroutine.launcher.CoroutineUseCase
import home.data.source.ShoppingKitchenRepository
import ir.norrenix.diet.home.data.remote.models.shoppingList.DeleteShoppingListItemsParams

class DeleteShoppingListItemsUseCase(val homeRepository: ShoppingKitchenRepository) :
    CoroutineUseCase<DeleteShoppingListItemsParams, ResponseShoppingListDetail>() {
    override suspend fun buildUseCaseSingle(params: DeleteShoppingListItemsParams): ResponseShoppingListDetail {
        // The whole params object goes to the repository unchanged, and its
        // ResponseShoppingListDetail is returned as is.
        return homeRepository.deleteShoppingListItems(params)
    }
}
