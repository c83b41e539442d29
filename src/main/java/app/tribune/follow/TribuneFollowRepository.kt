/*
 * Declares follow operations: fetching a page of follow requests as a Single response, and
 * changing a user's follow status as a Completable with no result.
 */
package app.tribune.follow

import io.reactivex.Completable
import io.reactivex.Single

import ir.norrenix.diet.network.models.tribune.user.followers.ResponseTribuneUserFollowers

interface TribuneFollowRepository {
    fun getFollowRequests(
        token: String,
        page: Int,
        limit: Int
    ): Single<ResponseTribuneUserFollowers>
    fun changeFollowStatus(token: String,userId:String, status: String):Completable

}
