/*
 * Fetches package details for one diet day by diet id and day string, and reverse-maps them to a
 * DietDayModel.
 */
package diet.usecase

import io.reactivex.Maybe
import diet.mapper2.DietDayModelMapper
import ir.norrenix.diet.plan.data.local.mapper.DietDayModel
import app.diet.mapper.DietRemoteService
import app.usecase.MaybeUseCase

class GetDayFoodsUseCase(private val dietRepositoryImpl: DietRemoteService) : MaybeUseCase<DietDayModel, GetDayFoodsUseCase.DayParams>() {

    override fun buildUseCaseMaybe(params: DayParams): Maybe<DietDayModel> {
        // The !! makes a null from reverseMap fail the Maybe with an error instead of passing null
        // on.
        return dietRepositoryImpl.getPackageDetails(params.dietId, params.day).map { DietDayModelMapper().reverseMap(it)!! }
    }

    data class DayParams(
        val dietId: String,
        val day: String,
    )
}
