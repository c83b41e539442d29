package diet.usecase

import io.reactivex.Maybe
import app.serialization.TaggedBundleDispatcher
import app.diet.mapper.DietRemoteService
import app.usecase.MaybeUseCase

class GetDietDayUseCase(private val dietRepository: DietRemoteService) : MaybeUseCase<DataConverted, GetDietDayUseCase.DayParams>() {

    override fun buildUseCaseMaybe(params: DayParams): Maybe<DataConverted> {
        // day stays a String here, unlike ChangeDietStartDayUseCase, where the start day is an
        // Int, and DIET_API_AFTER_CALL is chained on.
        return dietRepository.getDietDetails(params.dietId, params.day).e(TaggedBundleDispatcher.DIET_API_AFTER_CALL)
    }

    data class DayParams(
        val dietId: String,
        val day: String,
    )
}
