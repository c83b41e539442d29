package home.usecase

import app.coroutine.launcher.CoroutineUseCase
import home.data.source.ShoppingKitchenRepository
import ir.norrenix.diet.home.data.remote.models.kitchen.ResponseAddKitchenItem
import ir.norrenix.diet.home.data.remote.models.shoppingList.ParamsAddShoppingListItem

class AddKitchenItemsUseCase(val homeRepository: ShoppingKitchenRepository) :
    CoroutineUseCase<ResponseAddKitchenItem, ParamsAddShoppingListItem>() {
    override suspend fun buildUseCaseSingle(params: ParamsAddShoppingListItem): ResponseAddKitchenItem {
        // Kitchen items are sent in the same shape as shopping-list items.
        return homeRepository.addKitchenItems(params.foods)
    }
}
