/*
 * Reads one stored weight log by numeric id and turns it back into a WeightLog with
 * WeightLogToDbMapper.map.
 */
package weightlog.usecase

import app.usecase.MaybeUseCase
import weightlog.mapper.WeightLogToDbMapper
import weightlog2.WeightLogRepository
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog

class GetWeightLogUseCase(private val weightLogRepository: WeightLogRepository) :
    MaybeUseCase<WeightLog, Any?>() {

    /**
     * The id is cut down to a Long first. If the repository's Maybe completes empty, map is
     * skipped and nothing is emitted.
     */
    override fun buildUseCaseMaybe(params: Any?) =
        weightLogRepository.getWeightLog((params as Number).toLong())
            .map { WeightLogToDbMapper().map(it) }
}
