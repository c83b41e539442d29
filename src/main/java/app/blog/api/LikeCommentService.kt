package app.blog.api

import io.reactivex.Completable

/**
 * Likes a comment for the given user id; no token is passed here.
 */
interface LikeCommentService {
    fun likeComment(token: String, postId: String, reason: String): Completable
}
