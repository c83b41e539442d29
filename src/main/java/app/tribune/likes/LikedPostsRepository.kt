/*
 * Contract for fetching one page of a post's likes as a Single, keyed by token, post id, page and
 * size.
 */
package app.tribune.likes

import io.reactivex.Single
import ir.norrenix.diet.network.models.tribune.user.likedPosts.ResponseTribuneUserLikedPosts

interface LikedPostsRepository {
    /**
     * Fetches liked posts of the post.
     */
    fun getLikedPosts(token: String, postId: String, page: Int, size: Int): Single<ResponseTribuneUserLikedPosts>
}
