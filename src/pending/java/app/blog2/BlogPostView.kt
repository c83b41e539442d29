package app.blog2

import mvp.BaseView
import ir.norrenix.diet.network.models.blog.comment.PostComment
import ir.norrenix.diet.network.models.blog.comment.ReplyComment
import ir.norrenix.diet.network.models.blog.comment.ResponseComments
import ir.norrenix.diet.network.models.blog.posts.ResponseBlogPostDetail
import ir.norrenix.diet.network.models.blog.register.ResponseBlogUserDetail
import ir.norrenix.diet.network.models.blog.searchBlog.ResponseGarleRenTags
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenUser

/**
 * The screen that shows a single blog post implements these callbacks, on top of BaseView.
 */
interface BlogPostView: BaseView {

    fun showUserDetail(user: ResponseBlogUserDetail)

    fun showPostDetail(post: ResponseBlogPostDetail)

    fun showPostTitle(title: String)

    /**
     * Category, title and avatar are nullable and may arrive empty.
     */
    fun showCategory(category: String?)


    fun showTitle(s: String?)

    fun setAvatar(avatar: String?)

    fun showComments(comments: ResponseComments)

    fun addComment(comment: PostComment)

    fun addReply(reply: ReplyComment)

    /**
     * The view count can be null, so an implementation must handle a missing count.
     */
    fun showPostViews(postId: String, post_views:Int?)

    /**
     * Likes are keyed by id, so the implementation must update the matching post. Comment likes
     * work the same way.
     */
    fun showPostLikes(postId: String, likes: Long)

    fun showCommentLikes(commentId: String, likes: Long)

    fun showMessage(message: String)

    fun showError(message: String)

    fun openUserProfile(userId: String)

    fun openTagPosts(tag: String)

    fun copyLink(link: String)



    fun clearComments()

    fun onRefreshComplete()

    fun dismissDialog()

    fun onLikeUpdated()

    fun showLoading()

    fun hideLoading()

    fun onCommentSent()

    fun showSearchUsers(response: ResponseGarleRenUser)

    fun showSearchTags(tags: ResponseGarleRenTags)





}
