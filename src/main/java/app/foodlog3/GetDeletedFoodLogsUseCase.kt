/*
 * Fetches food logs for a date range from the repository and emits only those marked deleted, as
 * FoodLog models, through a Maybe.
 */
package app.foodlog3

import io.reactivex.Maybe
import app.foodlog.mapping.FoodLogToDbMapper
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import app.usecase.MaybeUseCase
import foodlog.FoodLogRepository

/**
 *
 * Gets the deleted food logs in a date range
 */
class GetDeletedFoodLogsUseCase(private val foodLogsRepository: FoodLogRepository) : MaybeUseCase<List<FoodLog>, Any>() {
    override fun buildUseCaseMaybe(params: Any): Maybe<List<FoodLog>> {
        val getModifiedFoodLogsParams = params as GetDeletedFoodLogsParams
        return foodLogsRepository.getFoodLogsByDate(getModifiedFoodLogsParams.fromDate,
                getModifiedFoodLogsParams.toDate)
                .map {
                    // Comparing with true keeps only entries whose isDelete is exactly true, so a
                    // null flag counts as not deleted.
                    FoodLogToDbMapper().map(it.filter { foodLog -> foodLog.isDelete == true })
                }

    }

    data class GetDeletedFoodLogsParams(val fromDate: Long, val toDate: Long)
}
