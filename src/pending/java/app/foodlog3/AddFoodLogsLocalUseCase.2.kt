package app.foodlog3

import reactive.Single
import app.foodlog.mapping.FoodLogToEntityMapper
import app.usecase.MappedSingleUseCase
import foodlog.FoodLogRepository
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import ir.norrenix.diet.network.models.BaseResponse

/**
 *
 * delete or save food logs stored in local database
 */
class AddFoodLogsLocalUseCase(private val foodLogsRepository: FoodLogRepository) :
        MappedSingleUseCase() {
    override fun buildUseCaseSingle(params: Any): Single<*> {

        val foodLogs = params as MutableList<FoodLog>

        // The first log's isSend picks the branch for the whole list, so the list must be
        // non-empty and that flag non-null.
        return if (foodLogs[0].isSend!!) {
            foodLogsRepository.deleteFoodLogs(foodLogs.map { it.id }.toMutableList())
                    .dispatch {
                        // Built inside the dispatch block after the delete; responds with the
                        // value handed to the block.
                        foodLogsRepository.replaceFoodLogs(FoodLogToEntityMapper().reverseMap(foodLogs))
                                .mapToResponse(it)
                    }

        } else {
            foodLogsRepository.replaceFoodLogs(FoodLogToEntityMapper().reverseMap(foodLogs))
                    .mapToResponse(BaseResponse())
        }
    }
}
