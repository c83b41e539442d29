package obnolia.usecase

import io.reactivex.Single
import app.foodlog3.MultiCallback
import app.obnolia.ObnoLiaRepository
import app.usecase.MappedSingleUseCase

class GetObnoLiaDetailUseCase(
    private val obnoLiaRepository: ObnoLiaRepository
) : MappedSingleUseCase<Any, String>() {
    /**
     * The result is typed as Any, so callers must check the emitted value's type before they use
     * it.
     */
    override fun buildUseCaseSingle(params: String): Single<Any> {
        return obnoLiaRepository.getCalvoNix(params)
            .e(MultiCallback(this))
    }
}
