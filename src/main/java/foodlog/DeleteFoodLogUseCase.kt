package foodlog

import app.usecase.MappedSingleUseCase
import io.reactivex.Single
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import ir.norrenix.diet.network.models.BaseResponse

/**
 * Deletes the given food logs on the server, then their local rows; the server's answer is the
 * result. A failed server call leaves the local rows in place.
 */
class DeleteFoodLogUseCase(private val foodLogsRepository: FoodLogRepository) :
    MappedSingleUseCase<BaseResponse, List<*>>() {

    override fun buildUseCaseSingle(params: List<*>): Single<BaseResponse> {
        val ids = params.map { (it as FoodLog).id }
        return foodLogsRepository.deleteFoodLog(ids).flatMap { response ->
            foodLogsRepository.deleteFoodLogsByIds(ids).toSingleDefault(response)
        }
    }
}
