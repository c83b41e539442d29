package app.faq.usecase

import io.reactivex.Single
import app.faq.FaqRepository
import app.usecase.MappedSingleUseCase

class ImpressionUseCase(private val faqRepository : FaqRepository) : MappedSingleUseCase(){

    override fun buildUseCaseSingle(params: Any): Single<*> {
        // params must be the id String itself, else ClassCastException.
        val id = params as String
        return faqRepository.impression(id)
    }
}
