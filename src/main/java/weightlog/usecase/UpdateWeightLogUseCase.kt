/*
 * Maps a WeightLog to its database form with reverseMap and passes it to the repository's
 * deleteWeightLog, returning that call's result. Params that are not a WeightLog make the cast
 * throw a ClassCastException.
 */
package weightlog.usecase

import app.usecase.CompletableUseCase
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog
import weightlog.mapper.WeightLogToDbMapper
import weightlog2.WeightLogRepository

class UpdateWeightLogUseCase(private val weightLogRepository: WeightLogRepository) :
    CompletableUseCase<Any?>() {

    override fun buildUseCaseMaybe(params: Any?) =
        weightLogRepository.deleteWeightLog(WeightLogToDbMapper().reverseMap(params as WeightLog))
}
