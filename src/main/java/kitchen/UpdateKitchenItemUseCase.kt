package kitchen

import app.coroutine.launcher.CoroutineUseCase
import home.data.source.ShoppingKitchenRepository
import ir.norrenix.diet.home.data.remote.models.shoppingList.ParamsUpdateShoppingListItem
import ir.norrenix.diet.network.models.BaseResponse

class UpdateKitchenItemUseCase(val homeRepository: ShoppingKitchenRepository) :
    CoroutineUseCase<BaseResponse, ParamsUpdateShoppingListItem>() {
    override suspend fun buildUseCaseSingle(params: ParamsUpdateShoppingListItem): BaseResponse {
        return homeRepository.updateKitchenItem(params)
    }
}
