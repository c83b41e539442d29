package app.logs.usecase

import exercise.repository.ExerciseLogRepository
import foodlog.FoodLogRepository
import app.food.usecase.ListActionMapper
import app.usecase.MaybeUseCase
import io.reactivex.Maybe
import ir.norrenix.diet.exercise.data.remote.models.ActivityLog
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog

class GetDateRangeLogsUseCase(
    val foodLogsRepository: FoodLogRepository,
    val exerciseRepository: ExerciseLogRepository
) : MaybeUseCase<Pair<List<ActivityLog>, List<FoodLog>>, GetDateRangeLogsUseCase.Params>() {

    /**
     * Food logs between fromDate and toDate are queried first; the exercise logs of the same range
     * follow, and ListActionMapper (kind 8) pairs them as (activity logs, food logs).
     */
    @Suppress("UNCHECKED_CAST")
    override fun buildUseCaseMaybe(params: Params): Maybe<Pair<List<ActivityLog>, List<FoodLog>>> =
        foodLogsRepository.getFoodLogsByDate(params.fromDate, params.toDate)
            .flatMap { foodLogs ->
                exerciseRepository.getActivityLogsInRange(params.fromDate, params.toDate)
                    .flatMap { ListActionMapper(foodLogs, 8).apply(it) as Maybe<Pair<List<ActivityLog>, List<FoodLog>>> }
            }

    data class Params(
        val fromDate: Long,
        val toDate: Long
    )
}
