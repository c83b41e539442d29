package app.foodlog3

import reactive.Maybe
import app.foodlog.mapping.FoodLogToEntityMapper
import app.usecase.MaybeUseCase
import foodlog.FoodLogRepository

/**
 *
 * Gets the deleted food logs in a date range
 */
class GetDeletedFoodLogsUseCase(private val foodLogsRepository: FoodLogRepository) : MaybeUseCase() {
    override fun buildUseCaseMaybe(params: Any): Maybe<*> {
        val getModifiedFoodLogsParams = params as GetFoodLogsLocalUseCaseParams
        return foodLogsRepository.getFoodLogsByDate(getModifiedFoodLogsParams.fromDate,
                getModifiedFoodLogsParams.toDate)
                .map {
                    // Every log in the range is loaded, then filtered in memory; only isDelete
                    // exactly true passes, so null counts as not deleted.
                    FoodLogToEntityMapper().reverseMap(it.filter { foodLog -> foodLog.isDelete == true })
                }

    }

    data class GetFoodLogsLocalUseCaseParams(val fromDate: Long, val toDate: Long)
}
