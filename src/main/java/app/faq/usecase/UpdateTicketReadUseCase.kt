/*
 * Sends a ticket's read flag and reaction, keyed by id, to the repository and emits the returned
 * SuppotTicketsItem.
 */
package app.faq.usecase

import io.reactivex.Single
import app.faq.FaqRepository
import app.usecase.MappedSingleUseCase
import ir.norrenix.diet.faq.data.remote.models.SuppotTicketsItem

class UpdateTicketReadUseCase(private val faqRepository: FaqRepository) : MappedSingleUseCase<SuppotTicketsItem, Any>() {

    /**
     * id and userReaction are both Strings, so swapping them still compiles; named arguments keep
     * them apart.
     */
    data class UpdateTicketParams(
        val read: Boolean,
        val userReaction: String,
        val id: String
    )

    override fun buildUseCaseSingle(params: Any): Single<SuppotTicketsItem> {
        /**
         * Throws ClassCastException unless params is a UpdateTicketParams; the repository takes id,
         * reaction, read.
         */
        val p = params as UpdateTicketParams
        return faqRepository.updateTicket(p.id, p.userReaction, p.read)
    }

}
