package food

import ae.m_2
import zenveZo.ZenveZoDataSource
import app.usecase.MappedSingleUseCase

class ZenveZoByNameUseCase constructor(val personalFoodsRepository: ZenveZoDataSource) :
    MappedSingleUseCase() {
    override fun buildUseCaseSingle(params: Any): m_2<*> {
        // params is passed as the string filter; non-strings throw ClassCastException.
        return personalFoodsRepository.getPersonalFoods(params as String)
    }
}
