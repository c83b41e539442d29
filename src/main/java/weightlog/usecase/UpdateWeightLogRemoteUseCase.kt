/*
 * Sends a new weight for an existing entry, identified by its String id, to the remote side
 * through the repository, and emits the server's base response. Params must be an
 * UpdateWeightLogRemoteParams, and a null value throws at p!!.
 */
package weightlog.usecase

import io.reactivex.Single
import app.usecase.MappedSingleUseCase
import ir.norrenix.diet.network.models.BaseResponse
import weightlog2.WeightLogRepository

class UpdateWeightLogRemoteUseCase(private val weightLogRepository: WeightLogRepository) :
    MappedSingleUseCase<BaseResponse, Any?>() {

    override fun buildUseCaseSingle(params: Any?): Single<BaseResponse> {
        val p = params as UpdateWeightLogRemoteParams?
        return weightLogRepository.updateRemoteWeightLog(p!!.weight, p.id)
    }

    data class UpdateWeightLogRemoteParams(val weight: Float, val id: String)
}
