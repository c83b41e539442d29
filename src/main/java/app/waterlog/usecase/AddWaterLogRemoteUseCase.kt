/*
 * Sends a new water log to the remote repository and returns its single response. params must be
 * an AddWaterLogRemoteParams, or the cast throws ClassCastException; amount is passed as unit and
 * date as time.
 */
package app.waterlog.usecase

import app.usecase.MappedSingleUseCase
import app.waterlog.repository.WaterLogRepository
import ir.norrenix.diet.waterLog.data.remote.models.ResponseAddWaterLog

class AddWaterLogRemoteUseCase(
    private val waterLogRepository: WaterLogRepository
) : MappedSingleUseCase<ResponseAddWaterLog, Any>() {

    override fun buildUseCaseSingle(
        params: Any
    ) =
        (params as AddWaterLogRemoteParams).let {
            waterLogRepository.addRemoteWaterLog(
                unit = it.amount,
                time = it.date
            )
        }

    data class AddWaterLogRemoteParams(
        val amount: Int,
        val date: Long
    )

}
