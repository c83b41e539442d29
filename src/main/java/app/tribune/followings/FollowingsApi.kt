/*
 * Contract that fetches a user's followings with a token, limit and page, emitting one response.
 */
package app.tribune.followings

import io.reactivex.Single
import ir.norrenix.diet.network.models.tribune.user.followings.ResponseTribuneUserFollowings

interface FollowingsApi {
    fun fetchFollowings(
        userId: String,
        token: String,
        limit: Int,
        page: Int
    ): Single<ResponseTribuneUserFollowings>
}
