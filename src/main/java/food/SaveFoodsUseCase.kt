/*
 * Saves a batch of foods. The foods are mapped to database rows and inserted in one batch. Then
 * FoodChainFunction, starting at kind 0, stores their units, ratios and facts in turn.
 */
package food

import io.reactivex.Maybe
import food.repository.FoodDataSource
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import app.food.mapper.DietFoodToDbMapper
import app.usecase.MaybeUseCase

class SaveFoodsUseCase constructor(val foodRepository: FoodDataSource) : MaybeUseCase<Any?, Any>() {
    override fun buildUseCaseMaybe(params: Any): Maybe<Any?> {
        // params must be a List of Food; both casts rely on that.
        return foodRepository.insertFoodsBatch(DietFoodToDbMapper().reverseMap(params as List<Food>))
            .flatMap(
                FoodChainFunction(params as List<Food>, this, 0)
            )
    }
}
