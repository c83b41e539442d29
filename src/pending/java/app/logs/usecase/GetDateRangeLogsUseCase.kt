package app.logs.usecase

import exercise.repository.ExerciseLogRepository
import foodlog.FoodLogRepository
import lambdas.UseCaseParamsFunction
import app.usecase.MaybeUseCase

class GetDateRangeLogsUseCase(
    val foodLogsRepository: FoodLogRepository,
    val exerciseRepository: ExerciseLogRepository
) : MaybeUseCase<GetDateRangeLogsUseCase.Params, List<Any>>() {

    /**
     * Only food logs between fromDate and toDate are queried directly. UseCaseParamsFunction gets
     * this use case and the params.
     */
    override fun buildUseCaseMaybe(params: Params) =
        foodLogsRepository.getFoodLogsByDate(params.fromDate, params.toDate)
            .e(UseCaseParamsFunction(this, params))

    data class Params(
        val fromDate: Long,
        val toDate: Long
    )
}
