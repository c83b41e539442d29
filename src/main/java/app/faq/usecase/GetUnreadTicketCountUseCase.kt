/*
 * A parameterless use case whose buildSingle returns the repository's unread-ticket-count Single
 * directly, with no mapping or error handling of its own.
 */
package app.faq.usecase

import io.reactivex.Single
import app.faq.FaqRepository
import app.usecase.NoParamSingleUseCase
import ir.norrenix.diet.faq.data.remote.models.ResponseSupportUnreadTicketCount

class GetUnreadTicketCountUseCase(private val faqRepository : FaqRepository) : NoParamSingleUseCase<ResponseSupportUnreadTicketCount>(){

    override fun buildSingle(): Single<ResponseSupportUnreadTicketCount> {
        return faqRepository.getSupportUnreadTicketCount()
    }
}
