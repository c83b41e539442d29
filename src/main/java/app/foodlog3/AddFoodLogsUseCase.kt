/*
 * Submits food logs through the repository's addFoodLog, then inserts the logs from its response
 * via insertFoodLogs and emits them. Every meal is paired with every food, and a quick calorie
 * entry adds one calorie-only log per meal. The emitted list is the response's, so ids and fields
 * come from what addFoodLog returns.
 */
package app.foodlog3

import io.reactivex.Single
import app.foodlog.mapping.FoodLogToDbMapper
import app.usecase.MappedSingleUseCase
import foodlog.FoodLogRepository
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.params.AddFoodLogParams

class AddFoodLogsUseCase(
    val foodLogsRepository: FoodLogRepository
) : MappedSingleUseCase<List<FoodLog>, Any>() {

    override fun buildUseCaseSingle(params: Any) : Single<List<FoodLog>> {
        // Anything other than this class's Params throws ClassCastException here.
        params as Params
        val addFoodLogParams = mutableListOf<AddFoodLogParams>()
        // This is a cross product: 2 meals and 3 foods give 6 params, and a set quickCalorie adds
        // 2 more, for 8 in all. A food with a null amount throws.
        params.meals.forEach { mealType ->
            params.foods.forEach { food ->
                addFoodLogParams.add(
                    AddFoodLogParams(
                        food.amount!!,
                        params.date,
                        food.id,
                        mealType,
                        food.primaryFoodUnit,
                        params.userId,
                        params.mealId
                    )
                )
            }
        }
        // a quick calorie entry is added once per meal without a food
        params.quickCalorie?.let {
            params.meals.forEach { mealType ->
                addFoodLogParams.add(
                    AddFoodLogParams(
                        null,
                        params.date,
                        null,
                        mealType,
                        null,
                        params.userId,
                        null,
                        params.quickTitle,
                        it
                    )
                )
            }
        }
        // The insert's own value is discarded. toSingle with an empty-list default lets an insert
        // that completes empty still succeed, and the response's logs are emitted either way.
        return foodLogsRepository.addFoodLog(addFoodLogParams)
            .flatMap { response ->
                foodLogsRepository.insertFoodLogs(FoodLogToDbMapper().reverseMap(response.foodLogs))
                    .toSingle(listOf()).map { response.foodLogs }
            }
    }

    data class Params(
        val date: Long,
        val meals: List<String>,
        val foods: List<Food>,
        val userId: String,
        val mealId: String? = null,
        val quickTitle: String? = null,
        val quickCalorie: Int? = null
    )

}
