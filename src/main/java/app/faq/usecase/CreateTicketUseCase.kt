/*
 * Turns a ticket text and an optional fagId into a repository createTickets call, exposed as a
 * Single of the resulting SuppotTicketsItem.
 */
package app.faq.usecase

import io.reactivex.Single
import app.faq.FaqRepository
import app.usecase.MappedSingleUseCase
import ir.norrenix.diet.faq.data.remote.models.SuppotTicketsItem

class CreateTicketUseCase(private val faqRepository: FaqRepository) : MappedSingleUseCase<SuppotTicketsItem, Any>() {

    /**
     * Callers build this and hand it in as the Any param; if fagId is left out, null is sent.
     */
    data class CreateTicketParams(
        val text: String,
        val fagId: String? = null
    )

    override fun buildUseCaseSingle(params: Any): Single<SuppotTicketsItem> {
        /**
         * Throws ClassCastException unless params is CreateTicketParams; text is trimmed, fagId may be
         * null.
         */
        val p = params as CreateTicketParams
        return faqRepository.createTickets(p.text.trim(), p.fagId)
    }

}
