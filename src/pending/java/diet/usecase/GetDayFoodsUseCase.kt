package diet.usecase

import io.reactivex.Maybe
import app.dispatch3.SwitchTaskE
import app.diet.mapper.DietRemoteService
import app.usecase.MaybeUseCase

class GetDayFoodsUseCase(private val dietRepositoryImpl: DietRemoteService) : MaybeUseCase<DayFoodEntityResponse, GetDayFoodsUseCase.DayParams>() {

    override fun buildUseCaseMaybe(params: DayParams): Maybe<DayFoodEntityResponse> {
        // It takes diet id and day like GetDietDayUseCase, but calls getPackageDetails with
        // SwitchTaskE.packageDiet chained on.
        return dietRepositoryImpl.getPackageDetails(params.dietId, params.day).e(SwitchTaskE.packageDiet)
    }

    data class DayParams(
        val dietId: String,
        val day: String,
    )
}
