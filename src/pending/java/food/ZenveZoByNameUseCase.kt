package food

import io.reactivex.Single
import zenveZo.ZenveZoDataSource
import app.usecase.MappedSingleUseCase

class ZenveZoByNameUseCase constructor(val personalFoodsRepository: ZenveZoDataSource) :
    MappedSingleUseCase() {
    override fun buildUseCaseSingle(params: Any): Single<*> {
        // params is passed as the string filter; non-strings throw ClassCastException.
        return personalFoodsRepository.getPersonalFoods(params as String)
    }
}
