/*
 * Holds only the result type for deleting an FAQ vote: a Success with the response, or a Failure
 * carrying a BaseResponse.
 */
package app.faq.usecase

import app.faq.FaqRepository
import ir.norrenix.diet.faq.data.remote.models.ResponseDeleteFaqVote
import ir.norrenix.diet.network.models.BaseResponse

class DeleteFaqVoteUseCase(val faqRepository: FaqRepository) {

    sealed class DeleteVoteResult {
        data class Success(val deleteVote: ResponseDeleteFaqVote) : DeleteVoteResult()
        data class Failure(val throwable: BaseResponse) : DeleteVoteResult()
    }

}
