/*
 * Implements FollowingsRepository by forwarding each call unchanged to one of two injected API
 * objects and returning that API's RxJava stream. It adds no caching, threading or error handling,
 * so callers choose the schedulers and subscribe.
 */
package tribune.follow

import io.reactivex.Completable
import io.reactivex.Single
import app.tribune.followings.FollowingsApi
import ir.norrenix.diet.network.models.tribune.user.followings.ResponseTribuneUserFollowings
import tribune.api.TribuneCommentActionApi

class FollowingsRepositoryImpl(
    private val tribuneGetUserFollowings: FollowingsApi,
    private val tribuneChangeUserFollowStatus: TribuneCommentActionApi
) : FollowingsRepository {

    override fun getFollowings(
        token: String,
        userId: String,
        page: Int,
        pageSize: Int
    ): Single<ResponseTribuneUserFollowings> {
        return tribuneGetUserFollowings.fetchFollowings(token, userId, page, pageSize)
    }

    /**
     * Follow-status changes go through the comment-action API's submitCommentAction.
     */
    override fun changeFollowStatus(token: String, userId: String, status: String): Completable {
        return tribuneChangeUserFollowStatus.submitCommentAction(token, userId, status)
    }
}
