/*
 * Maps a WaterLog through WaterLogDataMapper.reverseMap and inserts the result through the
 * repository, returning the repository's Maybe of Long. Any params that is not a WaterLog throws
 * ClassCastException.
 */
package app.waterlog.usecase

import io.reactivex.Maybe
import app.usecase.MaybeUseCase
import app.waterlog.repository.WaterLogRepository
import ir.norrenix.diet.waterLog.data.remote.models.WaterLog
import waterlog.mapper.WaterLogDataMapper

class AddWaterLogUseCase(
    private val waterLogRepository: WaterLogRepository
) : MaybeUseCase<Long, Any>() {

    override fun buildUseCaseMaybe(params: Any): Maybe<Long> =

        (params as WaterLog).let {
            waterLogRepository
                .insertWaterLog(
                    WaterLogDataMapper()
                        .reverseMap(it)
                )
        }

}
