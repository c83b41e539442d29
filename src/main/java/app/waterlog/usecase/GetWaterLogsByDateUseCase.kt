/*
 * Gets the first water log between fromDate and toDate and maps it back with
 * WaterLogMapper.reverseMap. params must be a DateRangeParams; an empty Maybe from the repository
 * stays empty and the mapper is never called.
 */
package app.waterlog.usecase

import waterlog.mapper.WaterLogMapper
import app.usecase.MaybeUseCase
import app.waterlog.repository.WaterLogRepository
import ir.norrenix.diet.waterLog.data.remote.models.WaterLog

class GetWaterLogsByDateUseCase(
    private val waterLogRepository: WaterLogRepository
) : MaybeUseCase<WaterLog, Any>() {

    override fun buildUseCaseMaybe(
        params: Any
    ) =

        (params as DateRangeParams).let {
            waterLogRepository
                .getFirstWaterLogBetween(
                    start = it.fromDate,
                    end = it.toDate
                )
                .map { WaterLogMapper().reverseMap(it) }
        }


    data class DateRangeParams(
        val fromDate: Long,
        val toDate: Long
    )

}
