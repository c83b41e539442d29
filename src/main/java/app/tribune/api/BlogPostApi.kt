/*
 * Declares two post queries that share one optional parameter object: one returns feed posts and
 * the other blog posts, each as a single-value stream.
 */
package app.tribune.api

import io.reactivex.Single
import ir.norrenix.diet.network.models.blog.posts.ResponseBlogPosts
import ir.norrenix.diet.network.models.tribune.post.ResponseBlogFeedPosts
import params.BlogPostsParams

interface BlogPostApi {

    fun getFeedPosts(params: BlogPostsParams?): Single<ResponseBlogFeedPosts>

    fun getBlogPosts(params: BlogPostsParams?): Single<ResponseBlogPosts>

}
