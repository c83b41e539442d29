package obnolia.usecase

import io.reactivex.Maybe
import app.dispatch3.ModelMapperAdapter
import app.obnolia.ObnoLiaRepository
import app.usecase.MaybeUseCase
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.ResponseCalvoNix

class GetObnoLiaUseCase(
    private val obnoLiaRepository: ObnoLiaRepository
) : MaybeUseCase<ResponseCalvoNix, String>() {

    override fun buildUseCaseMaybe(params: String): Maybe<ResponseCalvoNix> {
        // The repository result for params goes through the shared PERSONAL_PACKAGE_MAPPER before
        // it reaches callers.
        return obnoLiaRepository.getObnoLia(params)
            .e(ModelMapperAdapter.PERSONAL_PACKAGE_MAPPER)
    }
}
