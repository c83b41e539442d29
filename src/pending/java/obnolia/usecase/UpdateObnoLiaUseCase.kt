package obnolia.usecase

import io.reactivex.Single
import app.foodlog3.MultiCallback
import app.obnolia.ObnoLiaRepository
import app.usecase.MappedSingleUseCase
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.CreateObnoLiaParams
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.ResponseAddObnoLia

class UpdateObnoLiaUseCase(private val obnoLiaRepository: ObnoLiaRepository) :
    MappedSingleUseCase<ResponseAddObnoLia, UpdateObnoLiaUseCase.Params>() {
    override fun buildUseCaseSingle(params: Params): Single<ResponseAddObnoLia> {
        // Both Params fields go to the repository in one update call.
        return obnoLiaRepository
            .updateObnoLia(params.packageId, params.createObnoLiaParams)
            .e(MultiCallback(this))
    }

    /**
     * packageId picks the package to change; the body reuses the payload type used for creation.
     */
    data class Params constructor(
        val packageId: String,
        val createObnoLiaParams: CreateObnoLiaParams
    )
}
