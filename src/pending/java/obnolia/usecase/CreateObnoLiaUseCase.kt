package obnolia.usecase

import io.reactivex.Single
import app.foodlog3.MultiCallback
import app.obnolia.ObnoLiaRepository
import app.usecase.MappedSingleUseCase
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.CreateObnoLiaParams
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.ResponseAddObnoLia

class CreateObnoLiaUseCase(private val obnoLiaRepository: ObnoLiaRepository) :
    MappedSingleUseCase<ResponseAddObnoLia, CreateObnoLiaParams>() {
    /**
     * The repository call is built for the given params, and its result goes through MultiCallback
     * with this use case.
     */
    override fun buildUseCaseSingle(params: CreateObnoLiaParams): Single<ResponseAddObnoLia> {
        return obnoLiaRepository
            .createObnoLia(params)
            .e(MultiCallback(this))
    }
}
