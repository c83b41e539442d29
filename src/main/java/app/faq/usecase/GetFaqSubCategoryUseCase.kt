/*
 * Defines the outcomes of fetching an FAQ sub-category: Failure with a BaseResponse, Empty as a
 * singleton carrying nothing, or Success holding the response.
 */
package app.faq.usecase

import app.faq.FaqRepository
import ir.norrenix.diet.faq.data.remote.models.ResponseFaqSubCategory
import ir.norrenix.diet.network.models.BaseResponse

class GetFaqSubCategoryUseCase(val faqRepository: FaqRepository) {

    sealed class FaqSubCategoryResult{
        data class Failure(val throwable : BaseResponse ) : FaqSubCategoryResult()
        object Empty : FaqSubCategoryResult()
        data class Success(val categories : ResponseFaqSubCategory) : FaqSubCategoryResult()
    }
}
