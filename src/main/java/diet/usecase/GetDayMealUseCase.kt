/*
 * Fetches the details of one meal in a day, keyed by day id and meal string, and reverse-maps them
 * into a DietMealModel; when getMealDetails completes empty, nothing is emitted.
 */
package diet.usecase

import io.reactivex.Maybe
import app.diet.mapper.DietMealModelMapper
import ir.norrenix.diet.plan.data.local.mapper.DietMealModel
import app.diet.mapper.DietRemoteService
import app.usecase.MaybeUseCase

class GetDayMealUseCase(private val dietRepositoryImpl: DietRemoteService) : MaybeUseCase<DietMealModel, GetDayMealUseCase.DayParams>() {

    override fun buildUseCaseMaybe(params: DayParams): Maybe<DietMealModel> {
        return dietRepositoryImpl.getMealDetails(params.dayId, params.meal).map { DietMealModelMapper().reverseMap(it) }
    }

    data class DayParams(
        val dayId: String,
        val meal: String,
    )
}
