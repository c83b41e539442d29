package food

import io.reactivex.Single
import zenveZo.ZenveZoDataSource
import app.usecase.MappedSingleUseCase

class GetZenveZoUseCase constructor(val personalFoodsRepository: ZenveZoDataSource) :
    MappedSingleUseCase() {
    override fun buildUseCaseSingle(params: Any): Single<*> {
        // This deletes the personal food identified by the string params.
        return personalFoodsRepository.deleteZenveZo(params as String)
    }
}
