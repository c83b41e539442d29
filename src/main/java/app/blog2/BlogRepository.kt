/*
 * Declares the blog operations as a contract with no state. Methods that take a token return a
 * Single or a Completable. loginBlog takes only a phone number. The other methods work with ids,
 * text and flags alone and return Maybe<Long> or Completable. Nothing in the contract links a
 * local save to its matching remote call, so a caller that wants both must chain them itself.
 */
package app.blog2

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import ir.norrenix.diet.network.models.blog.comment.ResponseAddComment
import ir.norrenix.diet.network.models.blog.comment.ResponseAddCommentReply
import ir.norrenix.diet.network.models.blog.comment.ResponseComments
import ir.norrenix.diet.network.models.blog.login.ResponseBlogAuth
import ir.norrenix.diet.network.models.blog.posts.ResponseBlogPostDetail
import ir.norrenix.diet.network.models.blog.register.ResponseBlogUserDetail
import ir.norrenix.diet.network.models.blog.searchBlog.ResponseGarleRenTags
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenUser

interface BlogRepository {
    fun searchZenleRen(token: String, text: String): Single<ResponseGarleRenUser>
    fun addComment(token: String, postId: String, text: String): Single<ResponseAddComment>
    fun loginBlog(phoneNumber: String): Single<ResponseBlogAuth>
    fun reportPost(token: String, postId: String, reason: String): Completable
    fun saveLike(postId: String, liked: Boolean): Completable
    fun deleteComment(token: String, commentId: String): Completable
    fun deleteCommentReply(token: String, replyId: String): Completable
    fun dislikePost(token: String, postId: String): Completable
    /**
     * type is a free String, and the contract sets no allowed values; the Maybe can emit one Long,
     * complete empty, or fail.
     */
    fun addReport(id: String, reason: String, type: String): Maybe<Long>
    fun deleteTribunePost(token: String, postId: String): Completable
    fun likePost(token: String, postId: String): Completable
    fun setLikeInDb(postId: String, liked: Boolean): Maybe<Long>
    fun getUserDetail(token: String): Single<ResponseBlogUserDetail>
    fun reportComment(token: String, commentId: String, reason: String): Completable
    fun reportCommentReply(token: String, replyId: String, reason: String): Completable
    /**
     * cursor is the only nullable parameter in the whole contract; no range is set for offset and
     * no format for startDate.
     */
    fun getComments(
        token: String,
        postId: String,
        startDate: String,
        offset: Int,
        cursor: String?
    ): Single<ResponseComments>

    /**
     * The parameter order here is postId, text, time, and saveCommentReply puts commentId between
     * postId and text, so positional calls must follow each signature exactly.
     */
    fun saveComment(postId: String, text: String, time: String): Maybe<Long>
    fun saveCommentReply(
        postId: String,
        commentId: String,
        text: String,
        time: String
    ): Maybe<Long>

    fun addCommentReply(
        token: String,
        postId: String,
        commentId: String,
        text: String
    ): Single<ResponseAddCommentReply>

    fun getPostDetail(token: String, postId: String): Single<ResponseBlogPostDetail>
    fun searchHashtags(token: String, text: String): Single<ResponseGarleRenTags>
    /**
     * Both ids are typed as String, but the implementation parses them with toLong, so they must
     * be numeric.
     */
    fun deleteCommentReplyInDb(replyId: String): Completable
    fun deleteCommentInDb(commentId: String): Completable
}
