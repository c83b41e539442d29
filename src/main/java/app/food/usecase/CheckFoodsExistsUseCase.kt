/*
 * Starts the food lookup chain: it counts stored foods for the distinct ids, then lets
 * CheckFoodsExistsMapper read or fetch them.
 */
package app.food.usecase

import io.reactivex.Single
import app.usecase.BaseUseCase
import food.repository.FoodDataSource
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food

class CheckFoodsExistsUseCase(val foodRepository: FoodDataSource) : BaseUseCase<List<Food>, List<String>>() {
    override fun buildUseCaseSingle(params: List<String>): Single<List<Food>> {
        val distinctParams = params.distinct()
        // Only the count uses the distinct ids; the mapper gets the original list.
        return foodRepository.countFoodsByIds(distinctParams).flatMapSingle(CheckFoodsExistsMapper(params, this))
    }


}
