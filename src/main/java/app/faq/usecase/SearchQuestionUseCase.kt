/*
 * Runs an FAQ text search through the repository, reading the query from SearchQuestionParams and
 * emitting a ResponseSearchFaq.
 */
package app.faq.usecase

import io.reactivex.Single
import app.faq.FaqRepository
import app.usecase.MappedSingleUseCase
import ir.norrenix.diet.faq.data.remote.models.ResponseSearchFaq
import com.fasterxml.jackson.annotation.JsonInclude

class SearchQuestionUseCase(private val faqRepository : FaqRepository) : MappedSingleUseCase<ResponseSearchFaq, Any>(){

    /**
     * Jackson leaves out null properties when serializing this, and text is non-null, so it is
     * always written.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    data class SearchQuestionParams(var text : String)

    override fun buildUseCaseSingle(params: Any): Single<ResponseSearchFaq> {
        val p = params as SearchQuestionParams
        return faqRepository.search(p.text)
    }
}
