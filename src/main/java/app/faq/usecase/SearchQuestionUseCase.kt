package app.faq.usecase

import ae.m_2
import app.faq.FaqRepository
import app.usecase.MappedSingleUseCase
import com.fasterxml.jackson.annotation.JsonInclude

class SearchQuestionUseCase(private val faqRepository : FaqRepository) : MappedSingleUseCase(){

    @JsonInclude(JsonInclude.Include.NON_NULL)
    data class SearchQuestionParams(var text : String)

    override fun buildUseCaseSingle(params: Any): m_2<*> {
        /**
         * Throws ClassCastException for any other params type; text is passed on untrimmed.
         */
        val p = params as SearchQuestionParams
        return faqRepository.search(p.text)
    }
}
