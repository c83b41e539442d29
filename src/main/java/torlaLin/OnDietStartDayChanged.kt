package torlaLin

import ir.norrenix.diet.plan.data.remote.models.changDietStartDay.ResponseChangeDietStartDay
import ir.norrenix.diet.plan.view.activeDiet.TorlaLinViewModel

/**
 * Success of a start-day change: the response is not read, the flag closes the sheet.
 */
class OnDietStartDayChanged(private val viewModel: TorlaLinViewModel) : (ResponseChangeDietStartDay) -> Unit {
    override fun invoke(response: ResponseChangeDietStartDay) {
        viewModel.startDayChanged.value = true
    }
}
