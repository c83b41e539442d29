/*
 * Wraps the remote service's changeDietStartDay call in a Single use case, passing the diet id and
 * start day from Params unchanged and emitting the service's response.
 */
package diet.usecase

import io.reactivex.Single
import app.diet.mapper.DietRemoteService
import app.usecase.MappedSingleUseCase
import ir.norrenix.diet.plan.data.remote.models.changDietStartDay.ResponseChangeDietStartDay

class ChangeDietStartDayUseCase(private val dietRepository: DietRemoteService) : MappedSingleUseCase<ResponseChangeDietStartDay, ChangeDietStartDayUseCase.Params>() {

    override fun buildUseCaseSingle(params: Params): Single<ResponseChangeDietStartDay> {
        return dietRepository.changeDietStartDay(params.dietId, params.startDay)
    }

    data class Params(
        val dietId: String,
        val startDay: Int
    )
}
