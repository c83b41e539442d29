/*
 * Sends one meal's status for a given diet and day to the remote service through submitDietSurvey
 * and emits the service's BaseResponse.
 */
package diet.usecase

import io.reactivex.Single
import app.diet.mapper.DietRemoteService
import app.usecase.MappedSingleUseCase
import ir.norrenix.diet.network.models.BaseResponse

/**
 * Use case for updating the status of a meal
 */
class UpdateMealStatusUseCase(
    private val dietRepository: DietRemoteService
) : MappedSingleUseCase<BaseResponse, UpdateMealStatusUseCase.Params>() {

    override fun buildUseCaseSingle(params: Params): Single<BaseResponse> {
        // The Params fields go in the order dietId, day, meal, status; all four are strings, so
        // swapping them would still compile.
        return dietRepository.submitDietSurvey(
            params.dietId,
            params.day,
            params.meal,
            params.status
        )
    }

    /**
     * Parameters for updating meal status
     */
    data class Params(
        val dietId: String,
        val day: String,
        val meal: String,
        val status: String
    )
}
