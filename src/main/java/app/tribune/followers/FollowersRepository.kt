/*
 * Data source contract for the followers screen: two paged fetches that take a token, page and
 * size and each return one response as an RxJava Single, plus a follow status change that returns
 * a Completable with no value.
 */
package app.tribune.followers

import io.reactivex.Completable
import io.reactivex.Single
import ir.norrenix.diet.network.models.tribune.user.followers.ResponseTribuneUserFollowers
import ir.norrenix.diet.network.models.tribune.userLog.ResponseTribuneUserActivityLogs

interface FollowersRepository {
    /**
     * Gets user follow requests.
     */
    fun getFollowers(token: String, page: Int, size: Int): Single<ResponseTribuneUserFollowers>

    /**
     * Gets user activity logs.
     */
    fun getActivityLogs(token: String, page: Int, size: Int): Single<ResponseTribuneUserActivityLogs>

    /**
     * Changes user follow status.
     */
    fun changeFollowStatus(token: String, userId: String, status: String): Completable
}
