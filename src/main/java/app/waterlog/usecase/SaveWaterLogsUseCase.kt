/*
 * Maps each WaterLog with a new WaterLogDataMapper and inserts the whole list locally in one
 * repository call, returning its Maybe of Longs. The list cast is unchecked, so an element of the
 * wrong type fails in the map step.
 */
package app.waterlog.usecase

import io.reactivex.Maybe
import app.usecase.MaybeUseCase
import app.waterlog.repository.WaterLogRepository
import ir.norrenix.diet.waterLog.data.remote.models.WaterLog
import waterlog.mapper.WaterLogDataMapper

class SaveWaterLogsUseCase(
    private val waterLogRepository: WaterLogRepository
) : MaybeUseCase<List<Long>, Any>() {

    override fun buildUseCaseMaybe(params: Any): Maybe<List<Long>> =

        (params as List<WaterLog>).map { WaterLogDataMapper().reverseMap(it) }.let {
                waterLogRepository.insertLocalWaterLogs(it)
            }

}
