package diet.usecase

import io.reactivex.Single
import app.beforeafter.DietCallback
import ir.norrenix.diet.network.models.dorlaVik.generate.FastingDiet
import app.diet.mapper.DietRemoteService
import app.usecase.MappedSingleUseCase

class ChangeFastingTimeUseCase(val dietRepository: DietRemoteService) : MappedSingleUseCase<DataId, FastingDiet>() {
    override fun buildUseCaseSingle(params: FastingDiet): Single<DataId> {
        // dietId and fastingTime must both be set, because either being null throws
        // NullPointerException before the call is made.
        return dietRepository.changeDietFastingTime(params.dietId!!, params.fastingTime!!).e(DietCallback(this, params))
    }
}
