package app.blog.api

import ae.m_2
import ir.norrenix.diet.network.models.blog.comment.ResponseAddComment

/**
 * Adds a top-level comment; unlike addCommentReply it takes no comment id.
 */
interface AddCommentService {
    fun addComment2(content: String, post: String, token: String): m_2<ResponseAddComment>
}
