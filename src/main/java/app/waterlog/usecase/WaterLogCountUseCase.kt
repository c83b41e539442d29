/*
 * Takes no params and returns the repository's getLastSentDate Maybe unchanged.
 */
package app.waterlog.usecase

import io.reactivex.Maybe
import app.usecase.SimpleMaybeUseCase
import app.waterlog.repository.WaterLogRepository

class WaterLogCountUseCase(
    private val waterLogRepository: WaterLogRepository
) : SimpleMaybeUseCase<Long>() {

    override fun buildMaybe(): Maybe<Long> =
        waterLogRepository.getLastSentDate()

}
