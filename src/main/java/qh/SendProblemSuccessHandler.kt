/*
 * Success callback for a sent problem report: it ignores the ticket, sets closeLiveData true, then
 * resets statusLiveData to 0.
 */
package qh

import ir.norrenix.diet.faq.data.remote.models.SuppotTicketsItem
import ir.norrenix.diet.faq.view.reportProblem.send.SendProblemViewModel

class SendProblemSuccessHandler(
    private val viewModel: SendProblemViewModel
) : Function1<SuppotTicketsItem, Unit> {

    override fun invoke(ticket: SuppotTicketsItem) {
        viewModel.closeLiveData.value = true
        viewModel.statusLiveData.value = 0
    }
}
