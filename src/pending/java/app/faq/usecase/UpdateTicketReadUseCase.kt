package app.faq.usecase

import io.reactivex.Single
import app.faq.FaqRepository
import app.usecase.MappedSingleUseCase

class UpdateTicketReadUseCase(private val faqRepository: FaqRepository) : MappedSingleUseCase() {

    data class ReadTicket(
        val read: Boolean,
        val userReaction: String,
        val id: String
    )

    override fun buildUseCaseSingle(params: Any): Single<*> {
        /**
         * Throws ClassCastException unless params is a ReadTicket; the repository takes id,
         * reaction, read.
         */
        val p = params as ReadTicket
        return faqRepository.updateTicket(p.id, p.userReaction, p.read)
    }

}
