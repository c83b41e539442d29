package diet.usecase

import io.reactivex.Maybe
import app.util.callback.TypedFunction
import app.diet.mapper.DietRemoteService
import app.usecase.MaybeUseCase

class GetDayMealUseCase(private val dietRepositoryImpl: DietRemoteService) : MaybeUseCase<MealDetailsEntity, GetDayMealUseCase.DayParams>() {

    override fun buildUseCaseMaybe(params: DayParams): Maybe<MealDetailsEntity> {
        // This is keyed by day id and meal rather than diet id, with DAY_MEAL_MAPPER chained onto
        // getMealDetails.
        return dietRepositoryImpl.getMealDetails(params.dayId, params.meal).e(TypedFunction.DAY_MEAL_MAPPER)
    }

    data class DayParams(
        val dayId: String,
        val meal: String,
    )
}
