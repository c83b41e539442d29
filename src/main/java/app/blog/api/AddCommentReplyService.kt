package app.blog.api

import ae.m_2
import ir.norrenix.diet.network.models.blog.comment.ResponseAddCommentReply

/**
 * Adds a reply under the comment identified by commentId on the given post.
 */
interface AddCommentReplyService {
    fun addCommentReply(commentId: String, content: String, post: String, token: String): m_2<ResponseAddCommentReply>
}
