/*
 * Searches food logs for one meal within a date range and maps the repository result into FoodLog
 * models, emitted as a Maybe.
 */
package app.foodlog3

import io.reactivex.Maybe
import app.foodlog.mapping.FoodLogToDbMapper
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import app.usecase.MaybeUseCase
import foodlog.FoodLogRepository

/**
 *
 * Get food logs by meal for respective date
 */
class GetFoodLogsByMealUseCase(private val foodLogsRepository: FoodLogRepository) :
    MaybeUseCase<List<FoodLog>, Any>() {

    override fun buildUseCaseMaybe(params: Any): Maybe<List<FoodLog>> {
        // The cast targets this class's own nested GetFoodLogsLocalUseCaseParams, not the
        // same-named class in GetFoodLogsBySegmentUseCase; any other type throws
        // ClassCastException before the repository is called.
        val getFoodLogsByMealParams = params as GetFoodLogsLocalUseCaseParams

        val foodLogs =
            foodLogsRepository.searchFoodLogs(
                getFoodLogsByMealParams.fromDate,
                getFoodLogsByMealParams.toDate,
                getFoodLogsByMealParams.meal
            ).map {
                FoodLogToDbMapper().map(it)
            }

        return foodLogs

    }

    data class GetFoodLogsLocalUseCaseParams(
        val fromDate: Long,
        val toDate: Long,
        val meal: String
    )
}
