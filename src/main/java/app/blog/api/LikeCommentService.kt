package app.blog.api

import ae.a_2

/**
 * Likes a comment for the given user id; no token is passed here.
 */
interface LikeCommentService {
    fun likeComment(postId: String, commentId: String, userId: String): a_2
}
