/*
 * Reads the details of one day of a diet through getDietDetails and reverse-maps them to a Day.
 */
package diet.usecase

import io.reactivex.Maybe
import diet.mapper2.DayModelToDayMapper
import ir.norrenix.diet.network.models.dorlaVik.generate.Day
import app.diet.mapper.DietRemoteService
import app.usecase.MaybeUseCase

class GetDietDayUseCase(private val dietRepository: DietRemoteService) : MaybeUseCase<Day, GetDietDayUseCase.DayParams>() {

    override fun buildUseCaseMaybe(params: DayParams): Maybe<Day> {
        // A null from reverseMap makes the !! throw, and map turns that into an error signal.
        return dietRepository.getDietDetails(params.dietId, params.day).map { DayModelToDayMapper().reverseMap(it)!! }
    }

    data class DayParams(
        val dietId: String,
        val day: String,
    )
}
