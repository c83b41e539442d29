package exercise.usecase

import io.reactivex.Maybe
import app.usecase.MaybeUseCase
import exercise.repository.ExerciseLogRepository

class GetActivityLogsUseCase(private val exerciseRepository: ExerciseLogRepository) :
    MaybeUseCase<GetActivityLogsUseCase.Params, Any?>() {

    override fun buildUseCaseMaybe(params: Params): Maybe<Any?> {
        return exerciseRepository.getActivityLogsInRange(params.fromDate, params.toDate)
            .e { logs -> logs.filter { entity -> entity.isDelete != true } }
    }

    /**
     * Both bounds are passed to the repository unchanged.
     */
    data class Params(val fromDate: Long, val toDate: Long)
}
