package food

import ae.m_2
import zenveZo.ZenveZoDataSource
import app.usecase.MappedSingleUseCase

class GetZenveZoUseCase constructor(val personalFoodsRepository: ZenveZoDataSource) :
    MappedSingleUseCase() {
    override fun buildUseCaseSingle(params: Any): m_2<*> {
        // This deletes the personal food identified by the string params.
        return personalFoodsRepository.deleteZenveZo(params as String)
    }
}
