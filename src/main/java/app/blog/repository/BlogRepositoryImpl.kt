/*
 * Implements BlogRepository by handing each call to one injected API or database object, adding
 * only mapping and scheduling. Network calls pass straight through. Database calls cast their
 * collaborator to DietDataRepository and use either its own methods or its blogPostDao. Cached
 * posts go through BlogPostEntityMapper: reverseMap on the way in and map on the way out. Clear
 * and insert start eagerly on the single-thread scheduler, so they run in the order they are
 * called.
 */
package app.blog.repository

import app.blog.BlogPostEntityMapper
import app.blog.api.AddReportInDb
import app.blog.api.LikeCommentService
import params.BlogPostsParams
import validation.DietDataRepository
import app.tribune.api.AddLikeInDb
import app.tribune.api.BlogAuthApi
import app.tribune.api.BlogPostApi
import app.tribune.api.BlogPostClearer
import app.tribune.api.BlogPostInserter
import app.tribune.api.BlogPostLikeDao
import app.tribune.api.BlogUserApi
import app.tribune.api.OfflineBlogPostGetter
import app.tribune.api.TribuneTagApi
import app.tribune.api.TribuneUserSuggestionApi
import ir.norrenix.diet.database.entities.blog.BlogPostEntity
import ir.norrenix.diet.network.models.blog.posts.BlogPost
import tribune.api.TribuneCommentActionApi
import tribune.api.TribuneFollowApi
import tribune.api.TribuneReportApi

class BlogRepositoryImpl(
    getBlogPostFromServer: BlogPostApi,
    getBlogAuthToken: BlogAuthApi,
    blogGetUser: BlogUserApi,
    insertBlogPostsInDb: BlogPostInserter,
    clearBlogPostsFromDb: BlogPostClearer,
    getOfflineBlogPost: OfflineBlogPostGetter,
    likeAndDisLikeBlogPosts: TribuneTagApi,
    likeBlogPostInDb: BlogPostLikeDao,
    addLikeInDb: AddLikeInDb,
    tribuneUserSuggestion: TribuneUserSuggestionApi,
    tribuneFollowUser: TribuneFollowApi,
    tribuneChangeUserFollowStatus: TribuneCommentActionApi,
    reportPost: LikeCommentService,
    addReportInDb: AddReportInDb,
    tribuneDeleteUserPost: TribuneReportApi
) : BlogRepository {

    /**
     * Each constructor argument is kept unchanged in a public property, and the methods below use
     * only these properties.
     */
    val blogPostServer = getBlogPostFromServer
    val authTokenGetter = getBlogAuthToken
    val blogUserGetter = blogGetUser
    val blogPostInserter = insertBlogPostsInDb
    val blogPostClearer = clearBlogPostsFromDb
    val offlineBlogPostGetter = getOfflineBlogPost
    val blogPostLikeToggler = likeAndDisLikeBlogPosts
    val likeStatusUpdater = likeBlogPostInDb
    val likeInserter = addLikeInDb
    val userSuggestionApi = tribuneUserSuggestion
    val followUserApi = tribuneFollowUser
    val followStatusApi = tribuneChangeUserFollowStatus
    val reportPostApi = reportPost
    val reportInserter = addReportInDb
    val deletePostApi = tribuneDeleteUserPost


    override fun changeUserFollowStatus(token: String, userId: String, status: String) =
        followStatusApi.submitCommentAction(token, userId, status)


    override fun loginWithPhone(phoneNumber: String) =
        authTokenGetter.authenticate(phoneNumber)


    override fun reportPost(token: String, postId: String, reason: String) =
        reportPostApi.likeComment(token, postId, reason)


    /**
     * The injected BlogPostLikeDao must really be a DietDataRepository, or this cast throws
     * ClassCastException; the same holds for the casts in insertReport, addLikeToDb and the cached
     * post methods.
     */
    override fun setPostLike(postId: String, status: Boolean) =
        (likeStatusUpdater as DietDataRepository).setBlogPostStatus(postId, status)


    /**
     * Like and dislike share one collaborator: liking calls searchTags and disliking calls
     * searchUsers, both with the token and post id.
     */
    override fun likeBlogPost(token: String, postId: String) =
        blogPostLikeToggler.searchTags(token, postId)


    override fun insertReport(id: String, reason: String, type: String) =
        (reportInserter as DietDataRepository).insertReport(id, reason, type)


    override fun followUser(token: String, userId: String) =
        followUserApi.submitFollow(token, userId)


    override fun deletePost(token: String, postId: String) =
        deletePostApi.submitReport(token, postId)


    override fun dislikeBlogPost(token: String, postId: String) =
        blogPostLikeToggler.searchUsers(token, postId)


    override fun addLikeToDb(postId: String, status: Boolean) =
        (likeInserter as DietDataRepository).insertLikePost(postId, status)


    override fun fetchBlogUserDetail(token: String) =
        blogUserGetter.getBlogUserDetail(token)


    override fun fetchBlogFeedPosts(serverBlogPostsParams: BlogPostsParams) =
        blogPostServer.getFeedPosts(serverBlogPostsParams)


    /**
     * Posts are converted to entities with reverseMap before insertion. The returned list comes
     * straight from the dao insert. Clearing and inserting start when asked, one after the other on
     * one thread (a clear asked first could otherwise run after the insert and empty the cache).
     */
    override fun insertBlogPosts(posts: List<BlogPost>): io.reactivex.Maybe<List<Long>> {
        // A new mapper is built for each post, and any post whose reverseMap result is null is
        // dropped, so the list may be shorter than posts.
        val list: List<BlogPostEntity> = posts.mapNotNull { BlogPostEntityMapper().reverseMap(it) }
        // cache() plus the empty subscribe starts the insert at once and keeps its outcome, so
        // later subscribers get the stored ids or error without a second insert; the empty error
        // handler keeps this eager subscription from raising an unhandled error.
        return (blogPostInserter as DietDataRepository).blogPostDao.insertAll(list).subscribeOn(io.reactivex.schedulers.Schedulers.single()).cache().also { it.subscribe({}, {}) }
    }


    /**
     * No subscribeOn is added here, so this delete is not queued on the single thread with clear
     * and insert and runs only when a caller subscribes.
     */
    override fun deleteOfflineBlogPost(postId: String) =
        (blogPostClearer as DietDataRepository).blogPostDao.deletePostById(postId)


    override fun getTribuneUserSuggestions(token: String, page: Int, count: Int) =
        userSuggestionApi.getUserSuggestions(token, page, count)


    /**
     * Uses the same eager pattern as insertBlogPosts: the clear is queued on the shared single
     * thread at call time, and its completion or error is replayed to any later subscriber.
     */
    override fun clearBlogPosts() =
        (blogPostClearer as DietDataRepository).blogPostDao.clearPosts().subscribeOn(io.reactivex.schedulers.Schedulers.single()).cache().also { it.subscribe({}, {}) }


    /**
     * An empty Maybe stays empty; otherwise each entity is mapped back to a BlogPost, and entities
     * mapped to null are left out.
     */
    override fun getOfflineBlogPosts(): io.reactivex.Maybe<List<BlogPost>> =
        (offlineBlogPostGetter as DietDataRepository).blogPostDao.getAllPosts().map { it.mapNotNull { BlogPostEntityMapper().map(it) } }


}
