/*
 * Declares one call that takes a token and comment id and completes without a value.
 */
package app.blog.api

import io.reactivex.Completable

interface DeleteCommentService {
    fun deleteComment(token: String, commentId: String): Completable

}
