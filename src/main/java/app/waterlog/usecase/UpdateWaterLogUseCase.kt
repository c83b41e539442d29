/*
 * Maps a WaterLog through WaterLogDataMapper.reverseMap and passes it to the repository's
 * updateWaterLog, returning that Completable. Params other than a WaterLog throw
 * ClassCastException.
 */
package app.waterlog.usecase

import app.usecase.CompletableUseCase
import app.waterlog.repository.WaterLogRepository
import ir.norrenix.diet.waterLog.data.remote.models.WaterLog
import waterlog.mapper.WaterLogDataMapper

class UpdateWaterLogUseCase(
    private val waterLogRepository: WaterLogRepository
) : CompletableUseCase<Any>() {

    override fun buildUseCaseMaybe(
        params: Any
    ) =

        (params as WaterLog).let {
            waterLogRepository.updateWaterLog(
                WaterLogDataMapper()
                    .reverseMap(it)
            )
        }

}
