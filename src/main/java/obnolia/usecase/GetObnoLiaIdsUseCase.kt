package obnolia.usecase

import ae.f_2
import app.obnolia.ObnoLiaRepository
import app.usecase.SimpleMaybeUseCase

class GetObnoLiaIdsUseCase(private val obnoLiaRepository: ObnoLiaRepository) :
    SimpleMaybeUseCase<String>() {
    override fun buildMaybe(): f_2<String> {
        // This emits whatever getLastUpdatedAt gives; no ids are read here.
        return obnoLiaRepository.getLastUpdatedAt()
    }
}
