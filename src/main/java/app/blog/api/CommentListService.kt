/*
 * Declares a paged comment query: a post, reply id, token, page number and optional limit yield
 * one ResponseComments.
 */
package app.blog.api

import io.reactivex.Single
import ir.norrenix.diet.network.models.blog.comment.ResponseComments

interface CommentListService {
    fun getCommentList(
        post: String,
        replyId: String,
        token: String,
        page: Int,
        limit: String?
    ): Single<ResponseComments>
}
