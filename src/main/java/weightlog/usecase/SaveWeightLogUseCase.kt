/*
 * Saves one WeightLog after mapping it to database form with reverseMap, and emits the Long that
 * the repository's saveWeightLog returns. Params that are not a WeightLog fail the cast.
 */
package weightlog.usecase

import app.usecase.MaybeUseCase
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog
import weightlog.mapper.WeightLogToDbMapper
import weightlog2.WeightLogRepository

class SaveWeightLogUseCase(private val weightLogRepository: WeightLogRepository) :
    MaybeUseCase<Long, Any?>() {

    override fun buildUseCaseMaybe(params: Any?) =
        weightLogRepository.saveWeightLog(WeightLogToDbMapper().reverseMap(params as WeightLog))
}
