/*
 * Defines the outcomes of fetching FAQ categories: Success with the response, Empty as a singleton
 * carrying nothing, or Failure carrying a BaseResponse.
 */
package app.faq.usecase

import app.faq.FaqRepository
import ir.norrenix.diet.faq.data.remote.models.ResponseFaqCategories
import ir.norrenix.diet.network.models.BaseResponse

class GetFaqCategoriesUseCase (val faqRepository: FaqRepository){

    sealed class FaqCategoriesResult {
        data class Success(val categories: ResponseFaqCategories) : FaqCategoriesResult()
        object Empty : FaqCategoriesResult()
        data class Failure(val throwable: BaseResponse) : FaqCategoriesResult()
    }
}
