package diet.usecase

import io.reactivex.Single
import app.beforeafter.DietCallback
import ir.norrenix.diet.network.models.dorlaVik.generate.Data
import app.diet.mapper.DietRemoteService
import app.usecase.MappedSingleUseCase

class CancelDietUseCase(val dietRepository: DietRemoteService) : MappedSingleUseCase<Any, Data>() {
    override fun buildUseCaseSingle(params: Data): Single<Any> {
        // Only params.id goes to deleteDiet, but DietCallback receives both this use case and the
        // whole Data.
        return dietRepository.deleteDiet(params.id).e(DietCallback(this, params))
    }
}
