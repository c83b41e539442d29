/*
 * Converts a list of WeightLog objects to database form and saves them together. It emits the list
 * of Long values that the repository returns.
 */
package weightlog.usecase

import app.usecase.MaybeUseCase
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog
import weightlog.mapper.WeightLogToDbMapper
import weightlog2.WeightLogRepository

class SaveWeightLogListUseCase(private val weightLogRepository: WeightLogRepository) :
    MaybeUseCase<List<Long>, Any?>() {

    override fun buildUseCaseMaybe(params: Any?) =
        weightLogRepository.saveWeightLogs(WeightLogToDbMapper().reverseMap(params as List<WeightLog>))
}
