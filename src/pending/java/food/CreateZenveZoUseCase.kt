package food

import io.reactivex.Single
import ir.norrenix.diet.foodAndLog.zenveZo.data.models.CreateZenveZoParams
import zenveZo.ZenveZoDataSource
import app.usecase.MappedSingleUseCase

class CreateZenveZoUseCase constructor(val personalFoodsRepository: ZenveZoDataSource) :
    MappedSingleUseCase() {
    override fun buildUseCaseSingle(params: Any): Single<*> {
        // params must be CreateZenveZoParams; any other type throws ClassCastException before
        // the repository is called.
        return personalFoodsRepository.addZenveZo(params as CreateZenveZoParams)
    }
}
