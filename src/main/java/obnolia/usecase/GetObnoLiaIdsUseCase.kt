/*
 * Emits the repository's last-updated-at value as a Maybe, with no parameters and no
 * transformation.
 */
package obnolia.usecase

import io.reactivex.Maybe
import app.obnolia.ObnoLiaRepository
import app.usecase.SimpleMaybeUseCase

class GetObnoLiaIdsUseCase(private val obnoLiaRepository: ObnoLiaRepository) :
    SimpleMaybeUseCase<String>() {
    override fun buildMaybe(): Maybe<String> {
        return obnoLiaRepository.getLastUpdatedAt()
    }
}
