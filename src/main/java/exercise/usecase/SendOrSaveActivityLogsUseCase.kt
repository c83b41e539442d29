/*
 * Saves a batch of activity logs locally, choosing the path from the first log's isSend flag
 * alone. When that flag is set, the logs are first deleted by id through the repository, then
 * saved, and the delete's response is emitted.
 */
package exercise.usecase

import io.reactivex.Single
import app.usecase.MappedSingleUseCase
import app.exercise.mapper.ActivityLogToDbMapper
import exercise.repository.ExerciseLogRepository
import ir.norrenix.diet.exercise.data.remote.models.ActivityLog
import ir.norrenix.diet.network.models.BaseResponse

class SendOrSaveActivityLogsUseCase(private val exerciseRepository: ExerciseLogRepository) :
    MappedSingleUseCase<BaseResponse, List<ActivityLog>>() {
    override fun buildUseCaseSingle(params: List<ActivityLog>): Single<BaseResponse> {
        // An empty list, or a null isSend on the first log, throws here.
        return if (params[0].isSend!!) {
            exerciseRepository.deleteActivityLogs(params.map { it.id }.toMutableList()).flatMap {
                exerciseRepository.saveActivityLogs(ActivityLogToDbMapper().reverseMap(params)).toSingleDefault(it)
            }
        } else {
            exerciseRepository.saveActivityLogs(ActivityLogToDbMapper().reverseMap(params)).toSingleDefault(
                BaseResponse()
            )
        }
    }
}
