package app.blog.repository

import app.blog.params.BlogPostsParams
import ir.norrenix.diet.network.models.blog.login.ResponseBlogAuth
import ir.norrenix.diet.network.models.blog.posts.BlogPost
import ir.norrenix.diet.network.models.blog.register.ResponseBlogUserDetail
import ir.norrenix.diet.network.models.tribune.post.ResponseBlogFeedPosts
import ir.norrenix.diet.network.models.tribune.user.suggestions.ResponseTribuneUserSuggestions

/**
 * Remote operations take the auth token as their first argument, while local database operations
 * take none. Every method returns a reactive type rather than a plain value.
 */
interface BlogRepository {


    fun changeUserFollowStatus(
        token: String,
        userId: String,
        status: String
    ): ae.a_2

    fun loginWithPhone(phoneNumber: String): ae.m_2<ResponseBlogAuth>

    fun reportPost(
        token: String,
        postId: String,
        reason: String
    ): ae.a_2

    fun setPostLike(postId: String, status: Boolean): ae.a_2

    fun likeBlogPost(token: String, postId: String): ae.a_2

    /**
     * Local inserts of a single report or like yield one Long, while insertBlogPosts yields a
     * List<Long>.
     */
    fun insertReport(id: String, reason: String, type: String): ae.f_2<Long>

    fun followUser(token: String, userId: String): ae.a_2

    fun deletePost(token: String, postId: String): ae.a_2

    fun dislikeBlogPost(token: String, postId: String): ae.a_2

    fun addLikeToDb(postId: String, status: Boolean): ae.f_2<Long>

    fun fetchBlogUserDetail(token: String): ae.m_2<ResponseBlogUserDetail>

    fun fetchBlogFeedPosts(serverBlogPostsParams: BlogPostsParams): ae.m_2<ResponseBlogFeedPosts>

    fun insertBlogPosts(posts: List<BlogPost>): ae.f_2<List<Long>>

    fun deleteOfflineBlogPost(postId: String): ae.a_2

    /**
     * page and count are passed to the suggestion API unchanged.
     */
    fun getTribuneUserSuggestions(
        token: String,
        page: Int,
        count: Int
    ): ae.m_2<ResponseTribuneUserSuggestions>

    fun clearBlogPosts(): ae.a_2

    fun getOfflineBlogPosts(): ae.f_2<List<BlogPost>>

}
