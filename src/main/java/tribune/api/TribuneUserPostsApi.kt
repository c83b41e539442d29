/*
 * A contract for fetching one page of a user's posts, where page and limit bound the response,
 * which is emitted once as a Single.
 */
package tribune.api

import io.reactivex.Single
import ir.norrenix.diet.network.models.tribune.userPost.ResponseTribuneUserPosts

interface TribuneUserPostsApi {
    fun fetchUserPosts(userId: String, authToken: String, page: Int, limit: Int): Single<ResponseTribuneUserPosts>
}
