/*
 * Holds just the result type for an FAQ vote: a Success with the ResponseFaqVote, or a Failure
 * carrying a BaseResponse.
 */
package app.faq.usecase

import app.faq.FaqRepository
import ir.norrenix.diet.faq.data.remote.models.ResponseFaqVote
import ir.norrenix.diet.network.models.BaseResponse

class VoteFaqUseCase(val faqRepository: FaqRepository){

    sealed class VoteResult {
        data class Failure(val throwable: BaseResponse) : VoteResult()
        data class Success(val vote: ResponseFaqVote) : VoteResult()
    }
}
