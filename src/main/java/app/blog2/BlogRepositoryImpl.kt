/*
 * Implements BlogRepository by handing each call to exactly one injected collaborator and
 * returning its Rx result untouched. Every method that takes a token, and loginBlog too, forwards
 * its arguments straight to a service field. The other seven methods cast a dao field to
 * DietDataRepository and call that type instead. The class keeps no state beyond these references
 * and subscribes to nothing, so threading, retries and the order of calls are left to the caller.
 */
package app.blog2

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import ir.norrenix.diet.database.entities.blog.Comment
import ir.norrenix.diet.database.entities.blog.CommentReply
import ir.norrenix.diet.network.models.blog.comment.ResponseAddComment
import ir.norrenix.diet.network.models.blog.comment.ResponseAddCommentReply
import ir.norrenix.diet.network.models.blog.comment.ResponseComments
import ir.norrenix.diet.network.models.blog.login.ResponseBlogAuth
import ir.norrenix.diet.network.models.blog.posts.ResponseBlogPostDetail
import ir.norrenix.diet.network.models.blog.register.ResponseBlogUserDetail
import ir.norrenix.diet.network.models.blog.searchBlog.ResponseGarleRenTags
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenUser

import app.blog.api.AddCommentReplyService
import app.blog.api.AddCommentService
import app.blog.api.AddReportInDb
import app.blog.api.CommentDao
import app.blog.api.CommentDeleteDao
import app.blog.api.CommentListService
import app.blog.api.CommentReplyDao
import app.blog.api.CommentReplyDeleteDao
import app.blog.api.BlogPostDetailService
import app.blog.api.DeleteCommentService
import app.blog.api.EditCommentService
import app.blog.api.ReportCommentService
import app.blog.api.UpdateCommentService
import app.blog.api.LikeCommentService
import app.tribune.api.AddLikeInDb
import app.tribune.api.BlogAuthApi
import app.tribune.api.BlogPostLikeDao
import app.tribune.api.BlogUserApi
import app.tribune.api.TribuneTagApi
import app.network.GarleRenTagsService
import validation.DietDataRepository
import tribune.api.TribuneReportApi
import tribune.search.GarleRenApi

/**
 * The parameter names often differ from both the parameter types and the fields that store them,
 * so check the field list to see which object each method really uses.
 */
class BlogRepositoryImpl(
    getBlogAuthToken: BlogAuthApi,
    blogGetUser: BlogUserApi,
    getPostDetail: BlogPostDetailService,
    likeAndDisLikeBlogPosts: TribuneTagApi,
    likeBlogPostInDb: BlogPostLikeDao,
    addComment: AddCommentService,
    getComments: CommentListService,
    reportComment: UpdateCommentService,
    reportCommentReply: EditCommentService,
    searchHashtags: GarleRenTagsService,
    reportPost: LikeCommentService,
    addLikeInDb: AddLikeInDb,
    addReportInDb: AddReportInDb,
    addCommentInDb: CommentDao,
    deleteComment: DeleteCommentService,
    deleteCommentLocal: CommentDeleteDao,
    addCommentReply: AddCommentReplyService,
    addCommentReplyLocal: CommentReplyDao,
    deleteCommentReply: ReportCommentService,
    deleteCommentReplyLocal: CommentReplyDeleteDao,
    garleRenUser: GarleRenApi,
    tribuneDeleteUserPost: TribuneReportApi
) : BlogRepository {

    /**
     * The constructor parameters are not properties, so methods can reach the collaborators only
     * through these public fields. Seven of the fields are cast to DietDataRepository on use, so
     * one object implementing that type can be passed for all seven. Each cast runs at call time
     * and throws ClassCastException there.
     */
    val blogAuthSource: BlogAuthApi = getBlogAuthToken
    val blogUserSource: BlogUserApi = blogGetUser
    val postDetailApi: BlogPostDetailService = getPostDetail
    val postLikeApi: TribuneTagApi = likeAndDisLikeBlogPosts
    val postLikeDao: BlogPostLikeDao = likeBlogPostInDb
    val commentApi: AddCommentService = addComment
    val commentListApi: CommentListService = getComments
    val commentReportApi: UpdateCommentService = reportComment
    val commentReplyReportApi: EditCommentService = reportCommentReply
    val hashtagSearchApi: GarleRenTagsService = searchHashtags
    val postReportApi: LikeCommentService = reportPost
    val likeDao: AddLikeInDb = addLikeInDb
    val reportDao: AddReportInDb = addReportInDb
    val commentDao: CommentDao = addCommentInDb
    val commentDeleteApi: DeleteCommentService = deleteComment
    val commentDeleteDao: CommentDeleteDao = deleteCommentLocal
    val commentReplyApi: AddCommentReplyService = addCommentReply
    val commentReplyDao: CommentReplyDao = addCommentReplyLocal
    val commentReplyDeleteApi: ReportCommentService = deleteCommentReply
    val commentReplyDeleteDao: CommentReplyDeleteDao = deleteCommentReplyLocal
    val userSearchApi: GarleRenApi = garleRenUser
    val userPostDeleteApi: TribuneReportApi = tribuneDeleteUserPost

    override fun searchZenleRen(
        token: String,
        text: String
    ): Single<ResponseGarleRenUser> {
        return userSearchApi.searchUsers2(token, text)
    }

    override fun addComment(
        token: String,
        postId: String,
        text: String
    ): Single<ResponseAddComment> {
        return commentApi.addComment2(token, postId, text)
    }

    override fun loginBlog(phoneNumber: String): Single<ResponseBlogAuth> {
        return blogAuthSource.authenticate(phoneNumber)
    }

    override fun reportPost(
        token: String,
        postId: String,
        reason: String
    ): Completable {
        // Reports go through LikeCommentService.likeComment, with token, postId and reason passed
        // in that order.
        return postReportApi.likeComment(token, postId, reason)
    }

    /**
     * setLikeInDb goes through likeDao.insertLikePost and yields a Maybe<Long>. This method
     * instead goes through postLikeDao.setBlogPostStatus and signals only completion or error.
     */
    override fun saveLike(postId: String, liked: Boolean): Completable {
        // the local stores are all implemented by the shared local data source
        return (postLikeDao as DietDataRepository).setBlogPostStatus(postId, liked)
    }

    override fun deleteComment(token: String, commentId: String): Completable {
        return commentDeleteApi.deleteComment(token, commentId)
    }

    override fun deleteCommentReply(token: String, replyId: String): Completable {
        // The replyId is passed to a ReportCommentService. A successful call does not remove the
        // local copy, which takes a separate deleteCommentReplyInDb call.
        return commentReplyDeleteApi.deleteCommentReply(token, replyId)
    }

    /**
     * This shares postLikeApi with likePost, and both send the same token and postId pair; this one
     * takes the like back.
     */
    override fun dislikePost(token: String, postId: String): Completable {
        // No error mapping happens here, so a failure from searchUsers reaches the subscriber
        // unchanged.
        return postLikeApi.searchUsers(token, postId)
    }

    override fun addReport(id: String, reason: String, type: String): Maybe<Long> {
        // The cast runs when this method is called, not when the result is subscribed. If
        // reportDao is not a DietDataRepository, ClassCastException reaches the caller directly.
        return (reportDao as DietDataRepository).insertReport(id, reason, type)
    }

    override fun deleteTribunePost(token: String, postId: String): Completable {
        // Only submitReport on userPostDeleteApi is called, with no local step after it.
        return userPostDeleteApi.submitReport(token, postId)
    }

    override fun likePost(token: String, postId: String): Completable {
        // Same postLikeApi and arguments as dislikePost; the two differ only in calling searchTags
        // instead of searchUsers.
        return postLikeApi.searchTags(token, postId)
    }

    override fun setLikeInDb(postId: String, liked: Boolean): Maybe<Long> {
        // The liked flag goes to the store as given. saveLike writes the same pair of values
        // through a different method.
        return (likeDao as DietDataRepository).insertLikePost(postId, liked)
    }

    override fun getUserDetail(token: String): Single<ResponseBlogUserDetail> {
        return blogUserSource.getBlogUserDetail(token)
    }

    override fun reportComment(
        token: String,
        commentId: String,
        reason: String
    ): Completable {
        return commentReportApi.reportComment(token, commentId, reason)
    }

    override fun reportCommentReply(
        token: String,
        replyId: String,
        reason: String
    ): Completable {
        return commentReplyReportApi.reportCommentReply(token, replyId, reason)
    }

    override fun getComments(
        token: String,
        postId: String,
        startDate: String,
        offset: Int,
        cursor: String?
    ): Single<ResponseComments> {
        // A null cursor is forwarded as null, and this method adds no paging logic of its own.
        return commentListApi.getCommentList(token, postId, startDate, offset, cursor)
    }

    /**
     * The arguments are reordered into the entity: saveComment("p1", "hi", "10:00") builds
     * Comment(0L, "p1", "10:00", "hi"), with time ahead of text.
     */
    override fun saveComment(postId: String, text: String, time: String): Maybe<Long> {
        // a new local comment with a generated id
        return (commentDao as DietDataRepository).blogCommentDao.insert(Comment(0L, postId, time, text))
    }

    /**
     * commentId sits between postId and time, so ("p1", "c7", "ok", "10:00") becomes
     * CommentReply(0L, "p1", "c7", "10:00", "ok").
     */
    override fun saveCommentReply(
        postId: String,
        commentId: String,
        text: String,
        time: String
    ): Maybe<Long> {
        // a new local reply with a generated id
        return (commentReplyDao as DietDataRepository).blogCommentReplyDao.insert(
            CommentReply(0L, postId, commentId, time, text)
        )
    }

    override fun addCommentReply(
        token: String,
        postId: String,
        commentId: String,
        text: String
    ): Single<ResponseAddCommentReply> {
        return commentReplyApi.addCommentReply(token, postId, commentId, text)
    }

    override fun getPostDetail(
        token: String,
        postId: String
    ): Single<ResponseBlogPostDetail> {
        return postDetailApi.getPostDetail(token, postId)
    }

    override fun searchHashtags(
        token: String,
        text: String
    ): Single<ResponseGarleRenTags> {
        return hashtagSearchApi.searchTags2(token, text)
    }

    override fun deleteCommentReplyInDb(replyId: String): Completable {
        // replyId.toLong() runs before any Completable exists, so "12a" throws
        // NumberFormatException to the caller instead of signalling onError; "42" becomes 42L.
        return (commentReplyDeleteDao as DietDataRepository).blogCommentReplyDao.deleteReplyById(replyId.toLong())
    }

    override fun deleteCommentInDb(commentId: String): Completable {
        // This parses the id the same way as deleteCommentReplyInDb, so a non-numeric commentId
        // throws synchronously here as well.
        return (commentDeleteDao as DietDataRepository).blogCommentDao.deleteCommentById(commentId.toLong())
    }
}
