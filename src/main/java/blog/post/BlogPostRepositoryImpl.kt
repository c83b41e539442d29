/*
 * Implements BlogPostsApi by forwarding each call unchanged to one of seven injected
 * collaborators, with no caching, threading or error handling of its own. Calls that take a token
 * return Single or Completable streams, and the insert calls return Maybe<Long>, so callers must
 * subscribe to them and combine them.
 */
package blog.post

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import app.blog.api.AddReportInDb
import app.blog.api.LikeCommentService
import app.tribune.api.AddLikeInDb
import app.tribune.api.BlogPostApi
import app.tribune.api.BlogPostLikeDao
import app.tribune.api.TribuneTagApi
import blog.remote.BlogPostsApi
import ir.norrenix.diet.network.models.blog.posts.ResponseBlogPosts
import params.BlogPostsParams
import tribune.api.TribuneReportApi

class BlogPostRepositoryImpl(
    private val getBlogPostFromServer: BlogPostApi,
    private val likeAndDisLikeBlogPosts: TribuneTagApi,
    private val likeBlogPostInDb: BlogPostLikeDao,
    private val addLikeInDb: AddLikeInDb,
    private val reportPost: LikeCommentService,
    private val addReportInDb: AddReportInDb,
    private val tribuneDeleteUserPost: TribuneReportApi,
) : BlogPostsApi {
    override fun getBlogPosts(serverBlogPostsParams: BlogPostsParams): Single<ResponseBlogPosts> =
        getBlogPostFromServer.getBlogPosts(serverBlogPostsParams)

    /**
     * A like goes through searchTags on the TribuneTagApi instance, and the return type is
     * inferred from that call.
     */
    override fun likeBlogPosts(token: String, postId: String) =
        likeAndDisLikeBlogPosts.searchTags(token, postId)

    override fun setBlogPostStatus(postId: String, isDown: Boolean): Completable =
        likeBlogPostInDb.setBlogPostStatus(postId, isDown)


    override fun insertLikePost(postId: String, isLike: Boolean): Maybe<Long> =
        addLikeInDb.insertLikePost(postId, isLike)

    /**
     * A dislike uses the same TribuneTagApi instance, but calls searchUsers on it.
     */
    override fun disLikeBlogPosts(token: String, postId: String) =
        likeAndDisLikeBlogPosts.searchUsers(token, postId)

    /**
     * The name resolves to the constructor property, not this method, so the call goes to
     * likeComment with the reason as its third argument.
     */
    override fun reportPost(token: String, postId: String, reason: String): Completable {
        return reportPost.likeComment(token, postId, reason)
    }

    override fun insertReport(id: String, reason: String, type: String): Maybe<Long> {
        return addReportInDb.insertReport(id, reason, type)
    }

    /**
     * Deletion goes through submitReport on the report API, with the same token and post id.
     */
    override fun deletePost(token: String, postId: String): Completable =
        tribuneDeleteUserPost.submitReport(token, postId)

}
