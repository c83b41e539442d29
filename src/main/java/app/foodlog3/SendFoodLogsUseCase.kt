/*
 * Sends a batch of food logs: if the first is marked sent, the logs are deleted by id through the
 * repository and then saved; otherwise they are only saved, and a default BaseResponse is emitted.
 */
package app.foodlog3

import io.reactivex.Single
import app.foodlog.mapping.FoodLogToDbMapper
import app.usecase.MappedSingleUseCase
import foodlog.FoodLogRepository
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import ir.norrenix.diet.network.models.BaseResponse

/**
 *
 * delete or save food logs stored in local database
 */
class SendFoodLogsUseCase(private val foodLogsRepository: FoodLogRepository) :
        MappedSingleUseCase<BaseResponse, Any>() {
    override fun buildUseCaseSingle(params: Any): Single<BaseResponse> {

        val foodLogs = params as MutableList<FoodLog>

        // The first item's isSend decides the path for the whole batch, so the list must be
        // non-empty and that flag non-null.
        return if (foodLogs[0].isSend!!) {
            foodLogsRepository.deleteFoodLog(foodLogs.map { it.id }.toMutableList())
                    .flatMap {
                        // The save starts only after the delete succeeds, and the delete's
                        // response is re-emitted once the save completes.
                        foodLogsRepository.saveFoodLogs(FoodLogToDbMapper().reverseMap(foodLogs))
                                .toSingleDefault(it)
                    }

        } else {
            foodLogsRepository.saveFoodLogs(FoodLogToDbMapper().reverseMap(foodLogs))
                    .toSingleDefault(BaseResponse())
        }
    }
}
