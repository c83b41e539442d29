package kitchen

import app.coroutine.launcher.CoroutineUseCase
import home.data.source.ShoppingKitchenRepository
import ir.norrenix.diet.home.data.remote.models.shoppingList.DeleteShoppingListItemsParams
import ir.norrenix.diet.network.models.BaseResponse

class DeleteKitchenItemUseCase(val homeRepository: ShoppingKitchenRepository) :
    CoroutineUseCase<BaseResponse, DeleteShoppingListItemsParams>() {
    override suspend fun buildUseCaseSingle(params: DeleteShoppingListItemsParams): BaseResponse {
        return homeRepository.deleteKitchenItems(params)
    }
}
