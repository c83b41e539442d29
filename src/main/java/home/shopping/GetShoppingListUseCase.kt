/*
 * Fetches the full shopping list from the kitchen repository and returns the response unchanged,
 * suspending until it arrives.
 */
package home.shopping

import app.coroutine.launcher.CoroutineLauncher
import home.data.source.ShoppingKitchenRepository
import ir.norrenix.diet.home.data.remote.models.shoppingList.ResponseShoppingList

class GetShoppingListUseCase(val homeRepository: ShoppingKitchenRepository) :
    CoroutineLauncher<ResponseShoppingList>() {
    override suspend fun execute(): ResponseShoppingList {
        return homeRepository.getShoppingList()
    }

}
