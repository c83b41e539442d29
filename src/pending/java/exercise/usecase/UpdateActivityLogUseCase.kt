package exercise.usecase

import io.reactivex.Single
import app.exercise.mapper.ActivityLogToDbMapper
import app.usecase.MappedSingleUseCase
import exercise.repository.ExerciseLogRepository
import ir.norrenix.diet.exercise.data.remote.models.ActivityLog
import ir.norrenix.diet.exercise.data.remote.models.EditActivityLogParams
import ir.norrenix.diet.exercise.data.remote.models.ResponseUpdateActivityLog

class UpdateActivityLogUseCase(private val exerciseRepository: ExerciseLogRepository) :
    MappedSingleUseCase<ActivityLog, Any>() {

    override fun buildUseCaseSingle(params: ActivityLog): Single<Any> {
        // A null isSend throws NullPointerException.
        return if (params.isSend!!) {
            // Only the id, calorie and duration go to the remote edit; other changed fields stay
            // local.
            exerciseRepository.updateActivityLog(
                EditActivityLogParams(
                    params.id,
                    params.calorie, params.duration
                )
            ).e {
                // The local row is updated in both branches.
                exerciseRepository.updateLocalActivityLog(ActivityLogToDbMapper().reverseMap(params))
                    .j(it)
            }
        } else {
            // An unsent log is updated only locally, and the reply wraps the given log.
            exerciseRepository.updateLocalActivityLog(ActivityLogToDbMapper().reverseMap(params))
                .j(ResponseUpdateActivityLog(params))
        }
    }
}
