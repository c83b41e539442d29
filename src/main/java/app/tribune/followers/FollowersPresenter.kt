/*
 * Implements FollowersRepository by forwarding each call, with its arguments unchanged, to one of
 * three injected APIs. Followers paging goes to TribuneFollowersApi, activity log paging to
 * UserActivityLogApi, and follow status changes to TribuneCommentActionApi.submitCommentAction.
 * Each Single or Completable is returned as produced, with no scheduling, caching or error
 * handling added here.
 */
package app.tribune.followers

import io.reactivex.Completable
import io.reactivex.Single
import tribune.api.TribuneCommentActionApi
import ir.norrenix.diet.network.models.tribune.user.followers.ResponseTribuneUserFollowers
import ir.norrenix.diet.network.models.tribune.userLog.ResponseTribuneUserActivityLogs
import app.tribune.service.TribuneFollowersApi
import app.tribune.service.UserActivityLogApi

class FollowersPresenter(
    var tribuneGetUserActivityLogs: UserActivityLogApi,
    val tribuneGetUserFollowRequests: TribuneFollowersApi,
    val tribuneChangeUserFollowStatus: TribuneCommentActionApi
) : FollowersRepository {

    override fun getFollowers(token: String, page: Int, size: Int): Single<ResponseTribuneUserFollowers> =
        tribuneGetUserFollowRequests.getTribuneFollowers(token, page, size)

    override fun getActivityLogs(token: String, page: Int, size: Int): Single<ResponseTribuneUserActivityLogs> =
        tribuneGetUserActivityLogs.getUserActivityLogs(token, page, size)

    /**
     * Changes user follow status.
     */
    override fun changeFollowStatus(token: String, userId: String, status: String): Completable =
        tribuneChangeUserFollowStatus.submitCommentAction(token, userId, status)
}
