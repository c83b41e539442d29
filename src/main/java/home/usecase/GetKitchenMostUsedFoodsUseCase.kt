package home.usecase

import app.coroutine.launcher.CoroutineLauncher
import home.data.source.ShoppingKitchenRepository
import ir.norrenix.diet.home.data.remote.models.grocery.FoodGrocery

class GetKitchenMostUsedFoodsUseCase(val homeRepository: ShoppingKitchenRepository) :
    CoroutineLauncher<List<FoodGrocery>>() {
    override suspend fun execute(): List<FoodGrocery> {
        // Same mapping as GetMostUsedFoodsUseCase, over the kitchen's most-used items.
        return homeRepository.getKitchenMostUsed().shoppingListItemList.map { item ->
            FoodGrocery(item.food, item.foodName, item.unit)
        }
    }
}
