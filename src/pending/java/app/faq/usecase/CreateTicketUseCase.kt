package app.faq.usecase

import io.reactivex.Single
import app.faq.FaqRepository
import app.usecase.MappedSingleUseCase

class CreateTicketUseCase(private val faqRepository: FaqRepository) : MappedSingleUseCase() {

    data class SendItems(
        val text: String,
        val fagId: String? = null
    )

    override fun buildUseCaseSingle(params: Any): Single<*> {
        /**
         * Throws ClassCastException unless params is SendItems; text is trimmed, fagId may be
         * null.
         */
        val p = params as SendItems
        return faqRepository.createTickets(p.text.trim(), p.fagId)
    }

}
