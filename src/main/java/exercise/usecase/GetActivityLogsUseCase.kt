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
            .map { logs -> ActivityLogToDbMapper().map(logs.filter { entity -> entity.isDelete != true }).toMutableList() }
    }

    /**
     * Both bounds are passed to the repository unchanged.
     */
    data class Params(val fromDate: Long, val toDate: Long)
}
