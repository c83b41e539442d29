/*
 * Implements TribuneFollowRepository by passing each call straight to an injected API and
 * returning its Rx type unchanged, with no mapping or caching in between.
 */
package app.tribune.follow

import io.reactivex.Completable
import io.reactivex.Single

import app.tribune.service.TribuneFollowersApi

import tribune.api.TribuneCommentActionApi
import tribune.api.TribuneFollowApi

import ir.norrenix.diet.network.models.tribune.user.followers.ResponseTribuneUserFollowers

class TribuneFollowRepositoryImpl(
    val tribuneGetUserFollowRequests: TribuneFollowersApi,
    val tribuneFollowUser: TribuneFollowApi,
    val tribuneChangeUserFollowStatus: TribuneCommentActionApi
) : TribuneFollowRepository {
    override fun changeFollowStatus(token: String,userId:String, status: String): Completable {
        // Status changes go through the comment-action API's submitCommentAction, with token,
        // userId and status passed in that order.
        return tribuneChangeUserFollowStatus.submitCommentAction(token,userId,status)
    }

    override fun getFollowRequests(
        token: String,
        page: Int,
        limit: Int
    ): Single<ResponseTribuneUserFollowers> {
        // No bounds are checked here, so page and limit reach the API as given.
        return tribuneGetUserFollowRequests.getTribuneFollowers(
            token, page, limit
        )
    }


}
