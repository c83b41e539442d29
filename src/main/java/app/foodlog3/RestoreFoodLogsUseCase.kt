/*
 * Clears the deleted flag on a list of food logs and saves them through the repository, completing
 * when the save completes.
 */
package app.foodlog3

import io.reactivex.Completable
import app.foodlog.mapping.FoodLogToDbMapper
import app.usecase.CompletableUseCase
import foodlog.FoodLogRepository
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog

/**
 *
 * Restore food logs flag in local database
 */
class RestoreFoodLogsUseCase(
    private val foodLogsRepository: FoodLogRepository
) : CompletableUseCase<Any>() {

    override fun buildUseCaseMaybe(params: Any): Completable {

        val foodLogs = params as List<FoodLog>
        foodLogs.forEach {
            // This changes the caller's objects in place at build time, even if the returned
            // Completable is never subscribed.
            it.isDelete = false
        }
        return foodLogsRepository.saveFoodLogs(
            FoodLogToDbMapper().reverseMap(foodLogs)
        )
    }
}
