package app.waterlog.usecase

import ae.f_2
import app.usecase.SimpleMaybeUseCase
import app.waterlog.repository.WaterLogRepository

class WaterLogCountUseCase(
    private val waterLogRepository: WaterLogRepository
) : SimpleMaybeUseCase<Long>() {

    /**
     * Takes no params; emits the repository's count of water logs.
     */
    override fun buildMaybe(): f_2<Long> =
        waterLogRepository.countWaterLogs()

}
