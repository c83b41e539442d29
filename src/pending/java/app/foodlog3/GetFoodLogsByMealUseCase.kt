package app.foodlog3

import reactive.Maybe
import app.foodlog.mapping.FoodLogToEntityMapper
import app.usecase.MaybeUseCase
import foodlog.FoodLogRepository

/**
 *
 * Get food logs by meal for respective date
 */
class GetFoodLogsByMealUseCase(private val foodLogsRepository: FoodLogRepository) :
    MaybeUseCase() {

    override fun buildUseCaseMaybe(params: Any): Maybe<*> {
        // Needs this class's own nested params, with meal as the third field; the same-named
        // segment or date-only classes fail the cast.
        val getFoodLogsByMealParams = params as GetFoodLogsLocalUseCaseParams

        val foodLogs =
            foodLogsRepository.getFoodLogsByMeal(
                getFoodLogsByMealParams.fromDate,
                getFoodLogsByMealParams.toDate,
                getFoodLogsByMealParams.meal
            ).map {
                // Each emitted entity list is mapped back to FoodLog models.
                FoodLogToEntityMapper().reverseMap(it)
            }

        return foodLogs

    }

    data class GetFoodLogsLocalUseCaseParams(
        val fromDate: Long,
        val toDate: Long,
        val meal: String
    )
}
