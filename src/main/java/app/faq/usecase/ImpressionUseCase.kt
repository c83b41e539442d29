package app.faq.usecase

import ae.m_2
import app.faq.FaqRepository
import app.usecase.MappedSingleUseCase

class ImpressionUseCase(private val faqRepository : FaqRepository) : MappedSingleUseCase(){

    override fun buildUseCaseSingle(params: Any): m_2<*> {
        // params must be the id String itself, else ClassCastException.
        val id = params as String
        return faqRepository.impression(id)
    }
}
