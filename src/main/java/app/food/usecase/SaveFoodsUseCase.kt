/*
 * Saves foods in two phases: it inserts the food rows, then lets SaveFoodsMapper store units,
 * ratios and facts, emitting true when done.
 */
package app.food.usecase

import io.reactivex.Maybe
import app.food.mapper.DietFoodToDbMapper
import app.usecase.MaybeUseCase
import food.repository.FoodDataSource
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food

class SaveFoodsUseCase(val foodRepository: FoodDataSource) : MaybeUseCase<Boolean, List<Food>>() {
    override fun buildUseCaseMaybe(params: List<Food>): Maybe<Boolean> {
        val foodEntityList = DietFoodToDbMapper().reverseMap(params)
        return foodRepository.insertFoodsBatch(foodEntityList).flatMap(SaveFoodsMapper(params, this, 0))
    }

}
