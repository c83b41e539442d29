/*
 * Cancels a diet through the remote service in two ordered steps, then emits the first step's
 * response.
 */
package diet.usecase

import io.reactivex.Single
import diet.mapper2.DataToDietModelMapper
import ir.norrenix.diet.network.models.dorlaVik.generate.Data
import app.diet.mapper.DietRemoteService
import app.usecase.MappedSingleUseCase

class CancelDietUseCase(val dietRepository: DietRemoteService) : MappedSingleUseCase<Any, Data>() {
    override fun buildUseCaseSingle(params: Data): Single<Any> {
        // deleteDietPlan runs only after deleteDiet succeeds; an error from either call fails the
        // Single, and the deleteDiet response is re-emitted.
        return dietRepository.deleteDiet(params.id).flatMap { response ->
            dietRepository.deleteDietPlan(DataToDietModelMapper().reverseMap(params)).toSingleDefault<Any>(response)
        }
    }
}
