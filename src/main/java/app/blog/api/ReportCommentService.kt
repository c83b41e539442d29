/*
 * Declares one call that sends a token and reply id and completes without a value.
 */
package app.blog.api

import io.reactivex.Completable

interface ReportCommentService {
    fun deleteCommentReply(token: String, replyId: String): Completable
}
