package app.blog.api

import io.reactivex.Completable

/**
 * Same identifiers as UpdateCommentService, but the text is passed as content.
 */
interface EditCommentService {
    fun editComment(post: String, commentId: String, content: String): Completable
}
