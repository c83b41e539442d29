package app.blog.api

import io.reactivex.Completable

/**
 * Sends the new text as description; EditCommentService sends the same kind of change as content.
 */
interface UpdateCommentService {
    fun updateComment(postId: String, commentId: String, description: String): Completable
}
