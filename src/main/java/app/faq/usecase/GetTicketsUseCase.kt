/*
 * Wraps the repository's ticket-list request as a parameterless use case, and buildSingle hands
 * back the repository's Single unchanged.
 */
package app.faq.usecase

import io.reactivex.Single
import app.faq.FaqRepository
import app.usecase.NoParamSingleUseCase
import ir.norrenix.diet.faq.data.remote.models.ResponseTicketsList

class GetTicketsUseCase(private val faqRepository : FaqRepository) : NoParamSingleUseCase<ResponseTicketsList>(){

    override fun buildSingle(): Single<ResponseTicketsList> {
        return faqRepository.getTickets()
    }
}
