package app.tribune.api

import io.reactivex.Single
import ir.norrenix.diet.network.models.blog.posts.ResponseBlogPosts
import ir.norrenix.diet.network.models.tribune.post.ResponseBlogFeedPosts
import t6.w_2

/**
 * Feed posts and blog posts are requested with the same parameter type.
 */
interface BlogPostApi {

    fun getFeedPosts(params: w_2?): Single<ResponseBlogFeedPosts>

    fun getBlogPosts(params: w_2?): Single<ResponseBlogPosts>

}
