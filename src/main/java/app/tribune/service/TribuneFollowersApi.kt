/*
 * Declares one paged RxJava call that fetches a tribune user's followers by user id, page size and
 * page count.
 */
package app.tribune.service

import io.reactivex.Single
import ir.norrenix.diet.network.models.tribune.user.followers.ResponseTribuneUserFollowers

interface TribuneFollowersApi {

    fun getTribuneFollowers(
        userId: String,
        pageSize: Int,
        pageCount: Int
    ): Single<ResponseTribuneUserFollowers>
}
