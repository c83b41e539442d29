/*
 * Declares one call that sends a token, comment id and reason and completes without a value.
 */
package app.blog.api

import io.reactivex.Completable

interface UpdateCommentService {
    fun reportComment(token: String, commentId: String, reason: String): Completable
}
