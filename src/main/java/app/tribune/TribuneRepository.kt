/*
 * Declares the data operations behind the Tribune profile screen as RxJava types. Remote actions
 * such as following, liking, reporting, deleting and blocking return Completable, which signals
 * only completion or error. Profile, posts and auth token fetches return a Single with one
 * response. addLikeToDb and addReportToDb return Maybe<Long>, which may finish without a value.
 * Every method except getBlogAuthToken, setBlogPostLiked and the two Db methods takes a token.
 */
package app.tribune

import ir.norrenix.diet.network.models.blog.login.ResponseBlogAuth
import ir.norrenix.diet.network.models.tribune.user.ResponseTribuneUserProfile
import ir.norrenix.diet.network.models.tribune.userPost.ResponseTribuneUserPosts

interface TribuneRepository {
    fun followUser(token: String, userId: String) : io.reactivex.Completable
    fun changeUserFollowStatus(token: String, userId: String, status: String) : io.reactivex.Completable
    fun deleteUserPost(token: String, postId: String) : io.reactivex.Completable
    fun likeBlogPost(token: String, postId: String) : io.reactivex.Completable
    fun dislikeBlogPost(token: String, postId: String) : io.reactivex.Completable
    fun reportPost(token: String, postId: String, reason: String) : io.reactivex.Completable
    fun blockUser(token: String, userId: String) : io.reactivex.Completable
    fun setBlogPostLiked(postId: String,time:Boolean): io.reactivex.Completable
    /**
     * page and pageSize are passed through unchanged, so the paging scheme is set by the remote
     * side.
     */
    fun getTribuneUserPosts(token: String, userId: String , page: Int , pageSize: Int) : io.reactivex.Single<ResponseTribuneUserPosts>
    fun getTribuneUserProfile(token: String, userId: String,userName:String) : io.reactivex.Single<ResponseTribuneUserProfile>
    fun getBlogAuthToken(phoneNumber: String) : io.reactivex.Single<ResponseBlogAuth>
    fun addLikeToDb(postId: String, time : Boolean) : io.reactivex.Maybe<Long>
    fun addReportToDb(id: String, reason: String,type: String) : io.reactivex.Maybe<Long>
}
