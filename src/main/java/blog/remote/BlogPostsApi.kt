package blog.remote

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import ir.norrenix.diet.network.models.blog.posts.ResponseBlogPosts
import params.BlogPostsParams

/**
 * The posts of a hashtag and what can be done to them. Remote calls take the tribune token
 * before the post id; the local ones (likes and reports kept for the background sync) take none.
 */
interface BlogPostsApi {
        fun reportPost(token: String, postId: String, reason: String): Completable
        fun insertLikePost(postId: String, isLike: Boolean): Maybe<Long>
        fun insertReport(id: String, reason: String, type: String): Maybe<Long>
        fun likeBlogPosts(token: String, postId: String): Completable
        fun setBlogPostStatus(postId: String, isDown: Boolean): Completable
        fun disLikeBlogPosts(token: String, postId: String): Completable
        fun deletePost(token: String, postId: String): Completable
        fun getBlogPosts(params: BlogPostsParams): Single<ResponseBlogPosts>
}
