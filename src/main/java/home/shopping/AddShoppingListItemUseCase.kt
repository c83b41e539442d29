/*
 * Adds shopping list items through the kitchen repository as a coroutine use case, suspending
 * until the repository replies and returning its response unchanged.
 */
package home.shopping

import app.coroutine.launcher.CoroutineUseCase
import home.data.source.ShoppingKitchenRepository
import ir.norrenix.diet.home.data.remote.models.shoppingList.ParamsAddShoppingListItem
import ir.norrenix.diet.home.data.remote.models.shoppingList.ResponseAddShoppingListItem

class AddShoppingListItemUseCase(val homeRepository: ShoppingKitchenRepository) :
    CoroutineUseCase<ResponseAddShoppingListItem, ParamsAddShoppingListItem>() {
    override suspend fun buildUseCaseSingle(params: ParamsAddShoppingListItem): ResponseAddShoppingListItem {
        // Only the foods field of the params reaches the repository.
        return homeRepository.addShoppingListItems(params.foods)
    }
}
