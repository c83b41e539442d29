/*
 * Builds food log records and saves them through the repository's insert. Each food becomes one
 * log, and an optional quick calorie entry adds one more. Every log shares the given date, meal
 * and a single creation timestamp. The returned Maybe emits the built list when the insert emits.
 */
package app.foodlog3

import io.reactivex.Maybe
import android.util.Log
import app.diet.util.DateUtils
import app.foodlog.mapping.FoodLogToDbMapper
import app.usecase.MaybeUseCase
import foodlog.FoodLogRepository
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog

class AddFoodLogsLocalUseCase(
    val foodLogsRepository: FoodLogRepository
) : MaybeUseCase<List<FoodLog>, Any>() {

    override fun buildUseCaseMaybe(params: Any): Maybe<List<FoodLog>> {
        // Anything other than this class's Params throws ClassCastException here.
        params as Params
        val foodLogs = arrayListOf<FoodLog>()
        // One formatted string fills both time slots of every log in the batch.
        val localNow = DateUtils.convertMilliSecondToDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", System.currentTimeMillis())
        // Ids join the current millisecond clock with the food's index: a clock of T gives T0,
        // then T1. The clock is read again for each food, and a null amount throws.
        params.foods.forEachIndexed { index, food ->
            foodLogs.add(
                FoodLog(
                    (System.currentTimeMillis().toString() + index),
                    food.amount!!,
                    params.date,
                    food.id,
                    params.meal,
                    food.primaryFoodUnit,
                    localNow,
                    localNow,
                    false,
                    true,
                    mealId = params.packageId
                )
            )
        }
        // a quick calorie entry is stored as one extra log without a food
        params.quickCalorie?.let {
            foodLogs.add(
                FoodLog(
                    (System.currentTimeMillis().toString() + "index"),
                    null,
                    params.date,
                    null,
                    params.meal,
                    null,
                    localNow,
                    localNow,
                    false,
                    true,
                    params.quickTitle,
                    it,
                    null
                )
            )
        }
        Log.d("TAG", "AddFoodLogsLocalUseCase: ${foodLogs.size}")
        // The mapper converts the logs for storage, and the emitted value is the locally built
        // list, not what the insert returns.
        return foodLogsRepository.insertFoodLogs(FoodLogToDbMapper().reverseMap(foodLogs))
            .map { foodLogs }
    }

    data class Params(
        val date: Long,
        val meal: String,
        val foods: List<Food>,
        val userId: String,
        val packageId: String? = null,
        val quickTitle: String? = null,
        val quickCalorie: Int? = null
    )

}
