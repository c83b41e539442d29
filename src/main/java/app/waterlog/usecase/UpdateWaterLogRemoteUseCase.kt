/*
 * Sends a changed amount for the water log with the given id to the remote repository and returns
 * the BaseResponse single. params must be an UpdateWaterLogRemoteParams; amount is passed as unit.
 */
package app.waterlog.usecase

import ir.norrenix.diet.network.models.BaseResponse
import app.usecase.MappedSingleUseCase
import app.waterlog.repository.WaterLogRepository

class UpdateWaterLogRemoteUseCase(
    private val waterLogRepository: WaterLogRepository
) : MappedSingleUseCase<BaseResponse, Any>() {

    override fun buildUseCaseSingle(
        params: Any
    ) =

        (params as UpdateWaterLogRemoteParams).let {
            waterLogRepository.updateRemoteWaterLog(
                unit = it.amount,
                id = it.id
            )
        }

    data class UpdateWaterLogRemoteParams(
        val amount: Int,
        val id: String
    )

}
