package app.waterlog.usecase

import io.reactivex.Maybe
import app.usecase.MaybeUseCase
import app.waterlog.repository.WaterLogRepository
import ir.norrenix.diet.waterLog.data.remote.models.WaterLog
import waterlog.mapper.WaterLogToDbMapper

class AddWaterLogUseCase(
    private val waterLogRepository: WaterLogRepository
) : MaybeUseCase<Int, Any>() {

    /**
     * params must be a WaterLog, else ClassCastException; it is mapped to its database form and
     * stored locally.
     */
    override fun buildUseCaseMaybe(params: Any): Maybe<Int> =

        (params as WaterLog).let {
            waterLogRepository
                .addLocalWaterLog(
                    WaterLogToDbMapper()
                        .reverseMap(it)
                )
        }

}
