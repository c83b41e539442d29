/*
 * Declares one call that takes a token, post id and text and emits one ResponseAddComment.
 */
package app.blog.api

import io.reactivex.Single
import ir.norrenix.diet.network.models.blog.comment.ResponseAddComment

interface AddCommentService {
    fun addComment2(token: String, postId: String, text: String): Single<ResponseAddComment>
}
