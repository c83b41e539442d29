/*
 * Fetches recent foods for one meal. Params carries the meal name and count, both passed unchanged
 * to getRecentFoodsByMeal, whose Maybe result is returned as is.
 */
package food.usecase

import io.reactivex.Maybe
import app.database.dao.RecentlyFoodEntity
import app.usecase.MaybeUseCase
import food.repository.FoodDataSource

class GetMealFoodsUseCase(private val foodRepository: FoodDataSource) : MaybeUseCase<List<RecentlyFoodEntity>, GetMealFoodsUseCase.Params>() {
    data class Params(val meal: String, val count: Int)

    override fun buildUseCaseMaybe(params: Params): Maybe<List<RecentlyFoodEntity>> {

        return foodRepository.getRecentFoodsByMeal(params.meal, params.count)

    }

}
