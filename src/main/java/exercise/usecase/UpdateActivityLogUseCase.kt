/*
 * Saves an edited activity log, first pushing it through the repository when its isSend flag is
 * set, and otherwise only updating the local copy.
 */
package exercise.usecase

import io.reactivex.Single
import app.exercise.mapper.ActivityLogToDbMapper
import app.usecase.MappedSingleUseCase
import exercise.repository.ExerciseLogRepository
import ir.norrenix.diet.exercise.data.remote.models.ActivityLog
import ir.norrenix.diet.exercise.data.remote.models.EditActivityLogParams
import ir.norrenix.diet.exercise.data.remote.models.ResponseUpdateActivityLog

class UpdateActivityLogUseCase(private val exerciseRepository: ExerciseLogRepository) :
    MappedSingleUseCase<ResponseUpdateActivityLog, ActivityLog>() {

    override fun buildUseCaseSingle(params: ActivityLog): Single<ResponseUpdateActivityLog> {
        // A null isSend throws.
        return if (params.isSend!!) {
            // Only the id, calorie and duration are sent. The local write runs after this call
            // succeeds, so an error here leaves the stored log unchanged, and the emitted value is
            // this call's response.
            exerciseRepository.updateActivityLog(
                EditActivityLogParams(
                    params.id,
                    params.calorie, params.duration
                )
            ).flatMap {
                exerciseRepository.updateLocalActivityLog(ActivityLogToDbMapper().reverseMap(params))
                    .toSingleDefault(it)
            }
        } else {
            exerciseRepository.updateLocalActivityLog(ActivityLogToDbMapper().reverseMap(params))
                .toSingleDefault(ResponseUpdateActivityLog(params))
        }
    }
}
