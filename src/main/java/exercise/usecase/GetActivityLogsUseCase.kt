package exercise.usecase

import ae.f_2
import app.usecase.MaybeUseCase
import exercise.repository.ExerciseLogRepository

class GetActivityLogsUseCase(private val exerciseRepository: ExerciseLogRepository) :
    MaybeUseCase<GetActivityLogsUseCase.Params, Any?>() {

    override fun buildUseCaseMaybe(params: Params): f_2<Any?> {
        return exerciseRepository.getActivityLogsInRange(params.fromDate, params.toDate)
            .e { logs -> logs.filter { entity -> entity.isDelete != true } }
    }

    /**
     * Both bounds are passed to the repository unchanged.
     */
    data class Params(val fromDate: Long, val toDate: Long)
}
