/*
 * Declares one call that sends a token, reply id and reason and completes without a value.
 */
package app.blog.api

import io.reactivex.Completable

interface EditCommentService {
    fun reportCommentReply(token: String, replyId: String, reason: String): Completable
}
