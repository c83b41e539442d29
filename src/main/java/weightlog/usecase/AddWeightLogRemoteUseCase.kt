/*
 * Sends one weight entry to the remote side through the repository and emits the server's add
 * response. Params must be an AddWeightLogRemoteParams: a null value throws a NullPointerException
 * at p!!, and any other type fails the cast.
 */
package weightlog.usecase

import io.reactivex.Single
import app.usecase.MappedSingleUseCase
import ir.norrenix.diet.weightLog.data.remote.models.ResponseAddWeightLog
import weightlog2.WeightLogRepository

class AddWeightLogRemoteUseCase(private val weightLogRepository: WeightLogRepository) :
    MappedSingleUseCase<ResponseAddWeightLog, Any?>() {
    override fun buildUseCaseSingle(params: Any?): Single<ResponseAddWeightLog> {
        val p = params as AddWeightLogRemoteParams?
        return weightLogRepository.addRemoteWeightLog(p!!.weight, p.date)
    }

    data class AddWeightLogRemoteParams(val weight: Float, val date: Long)
}
