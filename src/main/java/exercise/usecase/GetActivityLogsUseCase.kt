package exercise.usecase

import io.reactivex.Maybe
import app.usecase.MaybeUseCase
import app.exercise.mapper.ActivityLogToDbMapper
import ir.norrenix.diet.exercise.data.remote.models.ActivityLog
import exercise.repository.ExerciseLogRepository

class GetActivityLogsUseCase(private val exerciseRepository: ExerciseLogRepository) :
    MaybeUseCase<MutableList<ActivityLog>, GetActivityLogsUseCase.Params>() {

    override fun buildUseCaseMaybe(params: Params): Maybe<MutableList<ActivityLog>> {
        return exerciseRepository.getActivityLogsInRange(params.fromDate, params.toDate)
            // The stored isDelete flag is set while a log is live (fresh logs default to true, a local delete clears it; the
            // query keeps isDelete = 1), so the live logs are the ones it is set on.
            .map { logs -> ActivityLogToDbMapper().map(logs.filter { entity -> entity.isDelete != false }).toMutableList() }
    }

    /**
     * Both bounds are passed to the repository unchanged.
     */
    data class Params(val fromDate: Long, val toDate: Long)
}
