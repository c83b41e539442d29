/*
 * Fetches remote water logs for an id given as any Number; toLong truncates, so 5 and 5.9 both
 * request id 5.
 */
package app.waterlog.usecase

import app.usecase.MappedSingleUseCase
import app.waterlog.repository.WaterLogRepository
import ir.norrenix.diet.waterLog.data.remote.models.ResponseWaterLogs

class GetWaterLogByIdUseCase(
    private val waterLogRepository: WaterLogRepository
) : MappedSingleUseCase<ResponseWaterLogs, Any>() {

    override fun buildUseCaseSingle(
        params: Any
    ) =

        (params as Number)
            .toLong()
            .let {
                waterLogRepository.getRemoteWaterLogs(it)
            }

}
