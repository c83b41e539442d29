/*
 * Declares a paged fetch of one user's followers, which emits the response once as an RxJava
 * Single.
 */
package tribune.followers3

import io.reactivex.Single
import ir.norrenix.diet.network.models.tribune.user.followers.ResponseTribuneUserFollowers

interface TribuneFollowersApi {
    fun fetchUserFollowers(
        userId: String,
        token: String,
        page: Int,
        perPage: Int
    ): Single<ResponseTribuneUserFollowers>
}
