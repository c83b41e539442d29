/*
 * Declares one call that takes a token and post id and emits one ResponseBlogPostDetail.
 */
package app.blog.api

import io.reactivex.Single
import ir.norrenix.diet.network.models.blog.posts.ResponseBlogPostDetail

interface BlogPostDetailService {
    fun getPostDetail(token: String, postId: String): Single<ResponseBlogPostDetail>
}
