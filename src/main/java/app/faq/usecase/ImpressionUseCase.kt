/*
 * Sends an impression for one id through the repository and exposes the BaseResponse as a Single.
 */
package app.faq.usecase

import io.reactivex.Single
import app.faq.FaqRepository
import app.usecase.MappedSingleUseCase
import ir.norrenix.diet.network.models.BaseResponse

class ImpressionUseCase(private val faqRepository : FaqRepository) : MappedSingleUseCase<BaseResponse, Any>(){

    override fun buildUseCaseSingle(params: Any): Single<BaseResponse> {
        // Any param that is not a String throws ClassCastException.
        val id = params as String
        return faqRepository.impression(id)
    }
}
