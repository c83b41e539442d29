/*
 * Runs a food search by passing the params, cast to String, to the repository's searchFood.
 */
package app.food.usecase

import app.usecase.BaseUseCase
import ir.norrenix.diet.network.models.diet.searchFood.ResponseSearchFood
import food.repository.FoodDataSource

class FoodSearchUseCase(private val foodRepository: FoodDataSource) :
    BaseUseCase<ResponseSearchFood, Any>() {

    /**
     * Any params that is not a String throws ClassCastException at this cast.
     */
    override fun buildUseCaseSingle(params: Any) =
        foodRepository.searchFood(params as String)
}
