package home.shopping

import app.coroutine.launcher.CoroutineUseCase
import home.data.source.ShoppingKitchenRepository
import ir.norrenix.diet.home.data.remote.models.shoppingList.DeleteShoppingListItemsParams
import ir.norrenix.diet.network.models.BaseResponse

class DeleteShoppingListItemsUseCase(val homeRepository: ShoppingKitchenRepository) :
    CoroutineUseCase<BaseResponse, DeleteShoppingListItemsParams>() {
    override suspend fun buildUseCaseSingle(params: DeleteShoppingListItemsParams): BaseResponse {
        // The whole params object goes to the repository unchanged, and its
        // BaseResponse is returned as is.
        return homeRepository.deleteShoppingListItems(params)
    }
}
