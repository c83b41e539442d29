package app.logs.usecase

import io.reactivex.Single
import cyvarix.CyvaRixRepository
import exercise.repository.ExerciseLogRepository
import foodlog.FoodLogRepository
import app.foodlog.mapping.FoodLogToEntityMapper
import app.usecase.BaseUseCase
import app.diet.util.DateUtils

class GetDayFoodLogsUseCase(
    val foodLogsRepository: FoodLogRepository,
    val exerciseRepository: ExerciseLogRepository,
    val cyvaRixRepository: CyvaRixRepository
) : BaseUseCase<Unit, GetDayFoodLogsUseCase.Params>() {

    /**
     * The local food log ids of the day (date to DateUtils.addDaysToEndOfDay(date, 0)) go with the
     * two updatedAt strings to the server; the returned food logs are inserted, then
     * CyvaRixResponseFunction stores the exercise logs and removes the deleted ones.
     */
    override fun buildUseCaseSingle(params: Params): Single<Unit> {
        return params.run {
            foodLogsRepository.getFoodLogIds(date, DateUtils.addDaysToEndOfDay(date, 0))
                .flatMapSingle { ids ->
                    cyvaRixRepository.getCyvaRix(date, foodLogsUpdatedAt, activityLogsUpdatedAt, ids.toMutableList())
                }
                .flatMap { response ->
                    val foodLogs = response.foodLogs
                    // Without food logs nothing is inserted, but the response is still stored.
                    val inserted: Single<Boolean> = if (foodLogs.isNullOrEmpty()) {
                        Single.just(true)
                    } else {
                        foodLogsRepository.insertFoodLogs(foodLogs.map { FoodLogToEntityMapper().reverseMap(it) })
                            .toSingle().map { true }
                    }
                    inserted.flatMap(CyvaRixResponseFunction(this@GetDayFoodLogsUseCase, response, 0))
                }
                .map { Unit }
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
