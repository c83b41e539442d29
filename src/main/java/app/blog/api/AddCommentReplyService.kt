/*
 * Declares one call that takes a token, post id, comment id and text and emits a single
 * ResponseAddCommentReply.
 */
package app.blog.api

import io.reactivex.Single
import ir.norrenix.diet.network.models.blog.comment.ResponseAddCommentReply

interface AddCommentReplyService {
    fun addCommentReply(token: String, postId: String, commentId: String, text: String): Single<ResponseAddCommentReply>
}
