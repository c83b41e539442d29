/*
 * Reads stored foods by id and converts each to a Food model; an empty Maybe from the repository
 * passes through as empty.
 */
package app.food.usecase

import io.reactivex.Maybe
import app.usecase.MaybeUseCase
import food.mapper.FoodDtoMapper
import food.repository.FoodDataSource
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food

class GetFoodsUseCase(val foodRepository: FoodDataSource) : MaybeUseCase<List<Food>, List<String>>() {
    override fun buildUseCaseMaybe(params: List<String>): Maybe<List<Food>> {
        return foodRepository.getFoodsByIds(params).map { foods -> foods.map { FoodDtoMapper().reverseMap(it) } }
    }
}
