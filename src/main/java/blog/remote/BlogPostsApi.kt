package blog.remote

import ae.a_2
import ae.f_2
import ae.m_2
import ir.norrenix.diet.network.models.blog.posts.ResponseBlogPosts
import t6.w_2

/**
 * Argument order differs between methods. removePostLink takes linkId before postId, and the
 * update methods take the new value before postId.
 */
interface BlogPostsApi {
        fun insertPostDraft(title: String, body: String, userId: String): a_2

        fun countPostLikes(postId: String, isLike: Boolean): f_2<Long>

        fun countPostViews(postId: String, ipHash: String, userId: String): f_2<Long>

        fun removePostLink(linkId: String, postId: String): a_2

        fun setPostFlag(postId: String, action: Boolean): a_2

        fun updatePostTitle(newTitle: String, postId: String): a_2

        fun updatePostBody(newBody: String, postId: String): a_2

        fun getBlogPosts(params: w_2): m_2<ResponseBlogPosts>
}
