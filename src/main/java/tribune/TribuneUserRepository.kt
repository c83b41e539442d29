/*
 * Implements TribuneUserDataSource by forwarding each call, arguments in order, to one of three
 * injected APIs and returning their Single or Completable as is. It adds no caching, scheduling,
 * mapping or error handling, so threading and subscription belong to the caller.
 */
package tribune

import ir.norrenix.diet.network.models.tribune.user.suggestions.ResponseTribuneUserSuggestions
import io.reactivex.Completable
import io.reactivex.Single
import tribune.api.TribuneCommentActionApi
import tribune.api.TribuneFollowApi
import app.tribune.api.TribuneUserSuggestionApi

class TribuneUserRepository(private val getTribuneUserSuggestion : TribuneUserSuggestionApi, private val tribuneFollowUser: TribuneFollowApi, private val tribuneChangeUserFollowStatus : TribuneCommentActionApi): TribuneUserDataSource{
    override fun getUserSuggestions(
        token: String,
        limit: Int,
        page: Int
    ): Single<ResponseTribuneUserSuggestions> {
        return getTribuneUserSuggestion.getUserSuggestions(token,limit,page)

    }

    override fun followUser(token: String, userId: String): Completable {
        return tribuneFollowUser.submitFollow(token,userId)
    }

    /**
     * Status changes go through submitCommentAction, with userId as its second argument.
     */
    override fun changeFollowStatus(token: String, userId: String, status: String): Completable {
        return tribuneChangeUserFollowStatus.submitCommentAction(token,userId,status)
    }

}
