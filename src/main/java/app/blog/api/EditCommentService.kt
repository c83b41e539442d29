package app.blog.api

import ae.a_2

/**
 * Same identifiers as UpdateCommentService, but the text is passed as content.
 */
interface EditCommentService {
    fun editComment(post: String, commentId: String, content: String): a_2
}
