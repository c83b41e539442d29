/*
 * Marks the message as sent by setting sendSuccess to true; the received ticket item is not read.
 */
package hilt.injection

import ir.norrenix.diet.faq.data.remote.models.SuppotTicketsItem
import ir.norrenix.diet.faq.view.support.SupportFaqViewModel

class TicketSentCallback(private val viewModel: SupportFaqViewModel) : Function1<SuppotTicketsItem, Unit> {
    override fun invoke(p1: SuppotTicketsItem) {
        viewModel.sendSuccess.setValue(true)
    }
}
