/*
 * Sends a diet's new fasting time to the remote service, then stores the FastingDiet through
 * insertMealFood before emitting the server's response.
 */
package diet.usecase

import io.reactivex.Single
import diet.mapper2.FastingDietMapper
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.generate.FastingDiet
import app.diet.mapper.DietRemoteService
import app.usecase.MappedSingleUseCase

class ChangeFastingTimeUseCase(val dietRepository: DietRemoteService) : MappedSingleUseCase<BaseResponse, FastingDiet>() {
    override fun buildUseCaseSingle(params: FastingDiet): Single<BaseResponse> {
        // dietId and fastingTime must be non-null; otherwise the !! throws while the Single is
        // being built, before any call is made.
        return dietRepository.changeDietFastingTime(params.dietId!!, params.fastingTime!!).flatMap { response ->
            // The new fasting time is written locally, and the server response is passed on.
            dietRepository.insertMealFood(FastingDietMapper().map(params)).toSingleDefault(response)
        }
    }
}
