/*
 * Asks the repository for weight logs by a numeric id and emits the response as a Single.
 */
package weightlog.usecase

import app.usecase.MappedSingleUseCase
import weightlog2.WeightLogRepository
import ir.norrenix.diet.weightLog.data.remote.models.ResponseWeightLogs

class DeleteWeightLogUseCase(private val weightLogRepository: WeightLogRepository) :
    MappedSingleUseCase<ResponseWeightLogs, Any?>() {

    /**
     * Any Number is accepted and cut down with toLong, so 7.9 becomes 7. Params that are not a
     * Number throw a ClassCastException.
     */
    override fun buildUseCaseSingle(params: Any?) =
        weightLogRepository.fetchWeightLogs((params as Number).toLong())
}
