/*
 * Takes no parameters and emits the repository's latest id as a Maybe, which may complete empty.
 */
package weightlog.usecase

import app.usecase.SimpleMaybeUseCase
import weightlog2.WeightLogRepository

class GetWeightLogDatesUseCase(private val weightLogRepository: WeightLogRepository) :
    SimpleMaybeUseCase<Long>() {
    override fun buildMaybe() = weightLogRepository.getLatestId()
}
