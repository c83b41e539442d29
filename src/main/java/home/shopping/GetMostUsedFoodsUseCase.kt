/*
 * Fetches the most used shopping list items from the repository and turns each one into a
 * FoodGrocery for callers that need food choices.
 */
package home.shopping

import app.coroutine.launcher.CoroutineLauncher
import home.data.source.ShoppingKitchenRepository
import ir.norrenix.diet.home.data.remote.models.grocery.FoodGrocery

class GetMostUsedFoodsUseCase(val homeRepository: ShoppingKitchenRepository) :
    CoroutineLauncher<List<FoodGrocery>>() {
    override suspend fun execute(): List<FoodGrocery> {
        val response = homeRepository.getShoppingListMostUsed()

        // Each item keeps only food, foodName and unit; the output follows the response order, and
        // an empty item list gives an empty result.
        val foods = response.shoppingListItemList.map { item ->
            FoodGrocery(
                item.food,
                item.foodName,
                item.unit
            )
        }

        return foods
    }
}
