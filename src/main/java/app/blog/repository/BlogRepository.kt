/*
 * Declares the data operations the blog and tribune screens call, each returned as an RxJava type:
 * Single for server responses, Completable for actions with no result, and Maybe for database
 * inserts and the cached post read. Most server calls take a token, while the local ones, such as
 * setPostLike, addLikeToDb, insertReport and the cached post calls, take none.
 */
package app.blog.repository

import params.BlogPostsParams
import ir.norrenix.diet.network.models.blog.login.ResponseBlogAuth
import ir.norrenix.diet.network.models.blog.posts.BlogPost
import ir.norrenix.diet.network.models.blog.register.ResponseBlogUserDetail
import ir.norrenix.diet.network.models.tribune.post.ResponseBlogFeedPosts
import ir.norrenix.diet.network.models.tribune.user.suggestions.ResponseTribuneUserSuggestions

interface BlogRepository {


    /**
     * status is passed through unchanged as a String; the implementation does not check its value.
     */
    fun changeUserFollowStatus(
        token: String,
        userId: String,
        status: String
    ): io.reactivex.Completable

    fun loginWithPhone(phoneNumber: String): io.reactivex.Single<ResponseBlogAuth>

    fun reportPost(
        token: String,
        postId: String,
        reason: String
    ): io.reactivex.Completable

    fun setPostLike(postId: String, status: Boolean): io.reactivex.Completable

    fun likeBlogPost(token: String, postId: String): io.reactivex.Completable

    fun insertReport(id: String, reason: String, type: String): io.reactivex.Maybe<Long>

    fun followUser(token: String, userId: String): io.reactivex.Completable

    fun deletePost(token: String, postId: String): io.reactivex.Completable

    fun dislikeBlogPost(token: String, postId: String): io.reactivex.Completable

    fun addLikeToDb(postId: String, status: Boolean): io.reactivex.Maybe<Long>

    fun fetchBlogUserDetail(token: String): io.reactivex.Single<ResponseBlogUserDetail>

    fun fetchBlogFeedPosts(serverBlogPostsParams: BlogPostsParams): io.reactivex.Single<ResponseBlogFeedPosts>

    /**
     * Emits the list of Longs produced by the dao insert.
     */
    fun insertBlogPosts(posts: List<BlogPost>): io.reactivex.Maybe<List<Long>>

    fun deleteOfflineBlogPost(postId: String): io.reactivex.Completable

    fun getTribuneUserSuggestions(
        token: String,
        page: Int,
        count: Int
    ): io.reactivex.Single<ResponseTribuneUserSuggestions>

    fun clearBlogPosts(): io.reactivex.Completable

    fun getOfflineBlogPosts(): io.reactivex.Maybe<List<BlogPost>>

}
