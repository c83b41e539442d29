package app.logs.usecase

import io.reactivex.Single
import cyvarix.CyvaRixRepository
import exercise.repository.ExerciseLogRepository
import foodlog.FoodLogRepository
import lambdas.UseCaseParamsFunction
import app.usecase.BaseUseCase
import app.diet.util.DateUtils

class GetDayFoodLogsUseCase(
    val foodLogsRepository: FoodLogRepository,
    val exerciseRepository: ExerciseLogRepository,
    val cyvaRixRepository: CyvaRixRepository
) : BaseUseCase<GetDayFoodLogsUseCase.Params, Unit>() {

    /**
     * The query runs from date to DateUtils.endOfDay(date, 0). The updatedAt strings are not read
     * here.
     */
    override fun buildUseCaseSingle(params: Params): Single<Unit> {
        return params.run {
            foodLogsRepository.getFoodLogIds(date, DateUtils.endOfDay(date, 0))
                .g(UseCaseParamsFunction(this@GetDayFoodLogsUseCase, this))
        }
    }

    /**
     * Only date is used in the query. Both updatedAt strings travel along with the params.
     */
    data class Params(
        val date: Long,
        val foodLogsUpdatedAt: String,
        val activityLogsUpdatedAt: String
    )
}
