/*
 * Requests chart data for a date range and segment from the repository and returns its Single
 * unchanged, with no mapping step.
 */
package app.foodlog3

import io.reactivex.Single
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.ResponseFoodLogChart
import app.usecase.BaseUseCase
import foodlog.FoodLogRepository

/**
 *
 * Get food logs by segment
 */
class GetFoodLogsBySegmentUseCase(private val foodLogsRepository: FoodLogRepository) :
    BaseUseCase<ResponseFoodLogChart, Any>() {

    override fun buildUseCaseSingle(params: Any): Single<ResponseFoodLogChart> {
        // The cast resolves to this class's own nested params type, which carries a segment
        // instead of a meal.
        val getFoodLogsBySegmentParams = params as GetFoodLogsLocalUseCaseParams
        return foodLogsRepository.getFoodLogChart(
            getFoodLogsBySegmentParams.fromDate,
            getFoodLogsBySegmentParams.toDate,
            getFoodLogsBySegmentParams.segment
        )
    }

    data class GetFoodLogsLocalUseCaseParams(
        val fromDate: Long,
        val toDate: Long,
        val segment: String
    )
}
