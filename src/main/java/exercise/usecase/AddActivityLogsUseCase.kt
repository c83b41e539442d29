package exercise.usecase

import io.reactivex.Single
import app.exercise.mapper.ActivityLogToDbMapper
import ir.norrenix.diet.exercise.data.remote.models.AddActivityLogParams
import app.usecase.MappedSingleUseCase
import exercise.repository.ExerciseLogRepository

class AddActivityLogsUseCase(private val exerciseRepository: ExerciseLogRepository) :
    MappedSingleUseCase<List<*>, List<AddActivityLogParams>>() {

    /**
     * Sends the logs, then stores the logs the server returns; the result is their row ids.
     */
    override fun buildUseCaseSingle(params: List<AddActivityLogParams>): Single<List<*>> {
        return exerciseRepository.addActivityLogs(params).flatMap<List<*>> {
            exerciseRepository.insertActivityLogs(ActivityLogToDbMapper().reverseMap(it.activityLogs)).toSingle(listOf<Long>())
        }
    }
}
