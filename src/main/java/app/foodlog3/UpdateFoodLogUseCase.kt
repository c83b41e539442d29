/*
 * Updates one food log: if it is marked sent, its id, amount, unit and calorie go to the
 * repository update first and the log is then saved; otherwise it is only saved. Both paths emit a
 * ResponseEditFoodLog.
 */
package app.foodlog3

import io.reactivex.Single
import app.foodlog.mapping.FoodLogToDbMapper
import app.usecase.MappedSingleUseCase
import foodlog.FoodLogRepository
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.ResponseEditFoodLog
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.params.UpdateFoodLogParams

/**
 *
 * Update food logs stored in local database
 */
class UpdateFoodLogUseCase(private val foodLogsRepository: FoodLogRepository) :
        MappedSingleUseCase<ResponseEditFoodLog, Any>() {

    override fun buildUseCaseSingle(params: Any): Single<ResponseEditFoodLog> {

        val foodLog = params as FoodLog

        // isSend must be non-null, or the !! throws a NullPointerException while the Single is
        // being built.
        return if (foodLog.isSend!!) {
            foodLogsRepository.updateFoodLog(
                    UpdateFoodLogParams(
                            foodLog.id,
                            foodLog.amount,
                            foodLog.unit,
                            foodLog.calorie
                    )
            ).flatMap {
                // Runs only after the update succeeds, so a failed update skips the save; the
                // update's response is emitted once the save completes.
                foodLogsRepository.saveFoodLogs(
                        mutableListOf(
                                FoodLogToDbMapper().reverseMap(
                                        foodLog))
                ).toSingleDefault(it)
            }
        } else {
            // With no update call, the result is a ResponseEditFoodLog built here around the same
            // log.
            foodLogsRepository.saveFoodLogs(
                    mutableListOf(
                            FoodLogToDbMapper().reverseMap(
                                    foodLog))
            ).toSingleDefault(
                    ResponseEditFoodLog(
                            foodLog
                    )
            )
        }

    }
}
