/*
 * Sends one shopping list item update through the kitchen repository as a coroutine use case,
 * suspending until the repository replies.
 */
package home.shopping

import app.coroutine.launcher.CoroutineUseCase
import home.data.source.ShoppingKitchenRepository
import ir.norrenix.diet.home.data.remote.models.shoppingList.ParamsUpdateShoppingListItem
import ir.norrenix.diet.network.models.BaseResponse

class UpdateShoppingListItemUseCase(val homeRepository: ShoppingKitchenRepository) :
    CoroutineUseCase<BaseResponse, ParamsUpdateShoppingListItem>() {
    override suspend fun buildUseCaseSingle(params: ParamsUpdateShoppingListItem): BaseResponse {

        // Params are forwarded unchanged, and the repository's response is returned as is.
        return homeRepository.updateShoppingListItem(params)
    }
}
