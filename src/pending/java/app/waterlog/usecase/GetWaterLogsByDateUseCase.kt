package app.waterlog.usecase

import app.dispatch3.DispatchFunction
import app.usecase.MaybeUseCase
import app.waterlog.repository.WaterLogRepository
import ir.norrenix.diet.waterLog.data.remote.models.WaterLog

class GetWaterLogsByDateUseCase(
    private val waterLogRepository: WaterLogRepository
) : MaybeUseCase<List<WaterLog>, Any>() {

    /**
     * params must be Params; fromDate and toDate are passed through as given, with no ordering
     * check.
     */
    override fun buildUseCaseMaybe(
        params: Any
    ) =

        (params as Params).let {
            waterLogRepository
                .getWaterLogsBetween(
                    fromDate = it.fromDate,
                    toDate = it.toDate
                )
                .e(DispatchFunction.MAP_TO_DETAILS)
        }


    data class Params(
        val fromDate: Long,
        val toDate: Long
    )

}
