/*
 * Implements TribuneRepository by passing each call straight to one constructor-injected API or
 * DAO, with no caching, threading or error mapping of its own. Arguments keep their order, and the
 * Completable, Single or Maybe from the collaborator is returned directly. Schedulers,
 * subscription and error handling are therefore left to the caller. likeBlogPost and
 * dislikeBlogPost both go through the likeAndDisLikeBlogPosts field, while setBlogPostLiked and
 * addLikeToDb use two separate collaborators. The collaborator behind a method is fixed only by
 * the field its override calls.
 */
package app.tribune

import app.tribune.api.AddLikeInDb
import app.tribune.api.BlogAuthApi
import app.tribune.api.BlogPostLikeDao
import app.tribune.api.TribuneTagApi
import app.blog.api.AddReportInDb
import app.blog.api.LikeCommentService
import tribune.api.TribuneFollowApi
import tribune.api.TribuneCommentActionApi
import tribune.api.TribunePostActionApi
import tribune.api.TribuneReportApi
import tribune.api.TribuneUserPostsApi
import tribune.api.TribuneUserProfileApi

/**
 * Constructor parameters are named after the repository methods they serve, not after their types.
 */
class TribuneRepositoryImpl(
    private val getBlogAuthToken: BlogAuthApi,
    private val getTribuneUserProfile: TribuneUserProfileApi,
    private val getTribuneUserPosts: TribuneUserPostsApi,
    private val tribuneFollowUser: TribuneFollowApi,
    private val tribuneChangeUserFollowStatus: TribuneCommentActionApi,
    private val reportPost: LikeCommentService,
    private val addReportInDb: AddReportInDb,
    private val tribuneDeleteUserPost: TribuneReportApi,
    private val tribuneBlockUser: TribunePostActionApi,
    private val likeAndDisLikeBlogPosts: TribuneTagApi,
    private val likeBlogPostInDb: BlogPostLikeDao,
    private val addLikeInDb: AddLikeInDb
) : TribuneRepository {

    /**
     * status is forwarded as given, with no check on its value here.
     */
    override fun changeUserFollowStatus(token: String, userId: String, status: String) =
        tribuneChangeUserFollowStatus.submitCommentAction(token, userId, status)

    override fun getBlogAuthToken(phoneNumber: String) = getBlogAuthToken.authenticate(phoneNumber)
    override fun blockUser(token: String ,userId: String) = tribuneBlockUser.submitPostAction(token, userId)
    override fun reportPost(token: String, postId: String, reason: String) =
        reportPost.likeComment(token, postId, reason)

    /**
     * The Boolean is passed on as time, under the same name the interface uses.
     */
    override fun setBlogPostLiked(postId: String,time:Boolean)= likeBlogPostInDb.setBlogPostStatus(postId, time)
    override fun likeBlogPost(token: String, postId: String) = likeAndDisLikeBlogPosts.searchTags(token, postId)
    override fun addReportToDb(id: String, reason: String,type: String) =
        addReportInDb.insertReport(id,reason,type)
    override fun followUser(token: String, userId: String) = tribuneFollowUser.submitFollow(token, userId)
    override fun deleteUserPost(token: String, postId: String) = tribuneDeleteUserPost.submitReport(token, postId)
    override fun dislikeBlogPost(token: String, postId: String) = likeAndDisLikeBlogPosts.searchUsers(token, postId)
    override fun addLikeToDb(postId: String, time : Boolean) = addLikeInDb.insertLikePost(postId,time)
    override fun getTribuneUserProfile(token: String, userId: String,userName:String) =
        getTribuneUserProfile.fetchUserProfile(token, userId, userName)

    /**
     * No bounds check on page or pageSize happens before the call.
     */
    override fun getTribuneUserPosts(token: String, userId: String, page: Int, pageSize: Int) =
            getTribuneUserPosts.fetchUserPosts(token, userId , page , pageSize)
}
