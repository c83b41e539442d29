package app.tribune.api

import io.reactivex.Completable

/**
 * Marks a cached feed post as liked or not.
 */
interface BlogPostLikeDao {
    fun setBlogPostStatus(postId: String?, isLiked: Boolean?): Completable
}
