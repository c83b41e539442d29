/*
 * Publishes the non-null tickets of a loaded response, ends loading, and sets the initial-loading
 * flag from whether the unfiltered list is empty.
 */
package app.problems

import ir.norrenix.diet.faq.data.remote.models.ResponseTicketsList
import ir.norrenix.diet.faq.view.reportProblem.list.ProblemsListViewModel

class TicketsLoadedHandler(
    private val viewModel: ProblemsListViewModel
) : (ResponseTicketsList) -> Unit {
    override fun invoke(it: ResponseTicketsList) {
        viewModel.ticketsLiveData.value = it.suppotTickets?.filterNotNull()
        viewModel.loadingLiveData.value = false
        viewModel.initialLoadingLiveData.value = it.suppotTickets?.isEmpty()
    }
}
