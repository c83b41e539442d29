package home.shopping

import app.coroutine.launcher.CoroutineUseCase
import home.data.source.ShoppingKitchenRepository
import ir.norrenix.diet.home.data.remote.models.shoppingList.ParamsUpdateShoppingListItem

class UpdateShoppingListItemUseCase(val homeRepository: ShoppingKitchenRepository) :
    CoroutineUseCase<ParamsUpdateShoppingListItem, ResponseShoppingListDetail>() {
    override suspend fun buildUseCaseSingle(params: ParamsUpdateShoppingListItem): ResponseShoppingListDetail {

        // Params are forwarded unchanged, and the repository's list detail is returned as is.
        return homeRepository.updateShoppingListItem(params)
    }
}
