/*
 * Converts a WeightLog to its database form with WeightLogToDbMapper.reverseMap and passes it to
 * the repository's modifyWeightLog, returning that call's result. Params that are not a WeightLog
 * make the cast throw a ClassCastException.
 */
package weightlog.usecase

import app.usecase.CompletableUseCase
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog
import weightlog.mapper.WeightLogToDbMapper
import weightlog2.WeightLogRepository

class AddWeightLogUseCase(private val weightLogRepository: WeightLogRepository) :
    CompletableUseCase<Any?>() {
    override fun buildUseCaseMaybe(params: Any?) =
        weightLogRepository.modifyWeightLog(WeightLogToDbMapper().reverseMap(params as WeightLog))
}
