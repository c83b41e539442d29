package blog.remote

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import ir.norrenix.diet.network.models.blog.posts.ResponseBlogPosts
import t6.w_2

/**
 * Argument order differs between methods. removePostLink takes linkId before postId, and the
 * update methods take the new value before postId.
 */
interface BlogPostsApi {
        fun insertPostDraft(title: String, body: String, userId: String): Completable

        fun countPostLikes(postId: String, isLike: Boolean): Maybe<Long>

        fun countPostViews(postId: String, ipHash: String, userId: String): Maybe<Long>

        fun removePostLink(linkId: String, postId: String): Completable

        fun setPostFlag(postId: String, action: Boolean): Completable

        fun updatePostTitle(newTitle: String, postId: String): Completable

        fun updatePostBody(newBody: String, postId: String): Completable

        fun getBlogPosts(params: w_2): Single<ResponseBlogPosts>
}
