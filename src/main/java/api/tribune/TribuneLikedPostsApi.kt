/*
 * Fetches one page of a user's liked posts, using a bearer token and a page size, and returns it
 * as an RxJava Single.
 */
package api.tribune

import io.reactivex.Single
import ir.norrenix.diet.network.models.tribune.user.likedPosts.ResponseTribuneUserLikedPosts

interface TribuneLikedPostsApi {
    fun fetchLikedPosts(
        userId: String,
        bearerToken: String,
        pageNumber: Int,
        itemsPerPage: Int
    ): Single<ResponseTribuneUserLikedPosts>
}
