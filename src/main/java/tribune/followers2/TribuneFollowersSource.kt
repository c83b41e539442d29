/*
 * Contract for fetching one page of a user's followers as a Single, given a token.
 */
package tribune.followers2

import io.reactivex.Single
import ir.norrenix.diet.network.models.tribune.user.followers.ResponseTribuneUserFollowers

interface TribuneFollowersSource {
    fun getFollowers(
        token: String, userId: String, page: Int, pageSize: Int
    ): Single<ResponseTribuneUserFollowers>
}
