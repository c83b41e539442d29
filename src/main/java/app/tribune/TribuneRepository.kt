package app.tribune

import ir.norrenix.diet.network.models.blog.login.ResponseBlogAuth
import ir.norrenix.diet.network.models.tribune.user.ResponseTribuneUserProfile
import ir.norrenix.diet.network.models.tribune.userPost.ResponseTribuneUserPosts

/**
 * Calls that act for the user take the token first. setBlogPostLiked, addLikeToDb, addReportToDb
 * and getBlogAuthToken take no token.
 */
interface TribuneRepository {
    fun followUser(token: String, userId: String) : ae.a_2
    fun changeUserFollowStatus(token: String, userId: String, status: String) : ae.a_2
    fun deleteUserPost(token: String, postId: String) : ae.a_2
    fun likeBlogPost(token: String, postId: String) : ae.a_2
    fun dislikeBlogPost(token: String, postId: String) : ae.a_2
    fun reportPost(token: String, postId: String, reason: String) : ae.a_2
    fun blockUser(token: String, userId: String) : ae.a_2
    fun setBlogPostLiked(postId: String,time:Boolean): ae.a_2
    /**
     * page and pageSize are passed through unchanged, so the caller decides where numbering
     * starts.
     */
    fun getTribuneUserPosts(token: String, userId: String , page: Int , pageSize: Int) : ae.m_2<ResponseTribuneUserPosts>
    fun getTribuneUserProfile(token: String, userId: String,userName:String) : ae.m_2<ResponseTribuneUserProfile>
    fun getBlogAuthToken(phoneNumber: String) : ae.m_2<ResponseBlogAuth>
    fun addLikeToDb(postId: String, time : Boolean) : ae.f_2<Long>
    fun addReportToDb(id: String, reason: String,type: String) : ae.f_2<Long>
}
