package app.foodlog3

import reactive.Single
import app.foodlog.mapping.FoodLogToEntityMapper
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
        MappedSingleUseCase() {

    override fun buildUseCaseSingle(params: Any): Single<*> {

        val foodLog = params as FoodLog

        // isSend must be non-null; a sent log goes through editFoodLog with id, amount, unit and
        // calorie before the local save.
        return if (foodLog.isSend!!) {
            foodLogsRepository.editFoodLog(
                    UpdateFoodLogParams(
                            foodLog.id,
                            foodLog.amount,
                            foodLog.unit,
                            foodLog.calorie
                    )
            ).dispatch {
                // Built inside the dispatch block after the edit; answers with the value handed to
                // the block.
                foodLogsRepository.saveFoodLogs(
                        mutableListOf(
                                FoodLogToEntityMapper().reverseMap(
                                        foodLog))
                ).mapToResponse(it)
            }
        } else {
            // An unsent log is only saved; its response wraps the same log in ResponseEditFoodLog.
            foodLogsRepository.saveFoodLogs(
                    mutableListOf(
                            FoodLogToEntityMapper().reverseMap(
                                    foodLog))
            ).mapToResponse(
                    ResponseEditFoodLog(
                            foodLog
                    )
            )
        }

    }
}
