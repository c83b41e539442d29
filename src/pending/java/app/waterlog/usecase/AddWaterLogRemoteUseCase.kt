package app.waterlog.usecase

import app.usecase.MappedSingleUseCase
import app.waterlog.repository.WaterLogRepository
import ir.norrenix.diet.waterLog.data.remote.models.WaterLog

class AddWaterLogRemoteUseCase(
    private val waterLogRepository: WaterLogRepository
) : MappedSingleUseCase<WaterLog, Any>() {

    /**
     * params must be AddWaterLogRemoteParams, else ClassCastException; only amount and date reach
     * the repository's remote add.
     */
    override fun buildUseCaseSingle(
        params: Any
    ) =
        (params as AddWaterLogRemoteParams).let {
            waterLogRepository.addRemoteWaterLog(
                amount = it.amount,
                date = it.date
            )
        }

    data class AddWaterLogRemoteParams(
        val amount: Int,
        val date: Long
    )

}
