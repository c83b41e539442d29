/*
 * Declares, on top of BaseView, the display operations an implementing screen must provide for a
 * post, its comments and replies, user and tag search results, and progress and error feedback.
 * The interface holds no state and enforces no call order, so pairing calls such as showProgress
 * with hideProgress is left to the callers and the implementation.
 */
package app.blog2

import mvp.BaseView
import ir.norrenix.diet.network.models.blog.comment.PostComment
import ir.norrenix.diet.network.models.blog.comment.ReplyComment
import ir.norrenix.diet.network.models.blog.comment.ResponseComments
import ir.norrenix.diet.network.models.blog.posts.ResponseBlogPostDetail
import ir.norrenix.diet.network.models.blog.register.ResponseBlogUserDetail
import ir.norrenix.diet.network.models.blog.searchBlog.ResponseGarleRenTags
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenUser

interface BlogPostView: BaseView {

    /**
     * The url is nullable, so an implementation has to handle a missing avatar.
     */
    fun setAvatar(url: String?)

    fun setPostRating(errorMessage: String, ratingResId: Int?)

    fun showProgress()

    fun showPostDetail(data: ResponseBlogPostDetail)

    fun addReply(reply: ReplyComment)

    /**
     * Both failure callbacks pass a Long id together with the message.
     */
    fun onAddReplyFailed(errorMessage: String, localId: Long)

    fun onAddCommentFailed(errorMessage: String, localId: Long)

    fun showEmptyState()

    fun showToast(errorMessage: String)

    /**
     * Title and category text are nullable here and must be handled as absent.
     */
    fun showTitle(title: String?)

    fun showPostTitle(errorMessage: String)

    fun showCategory(text: String?)

    fun openTag(errorMessage: String)

    fun showComments(response: ResponseComments)

    fun onRefreshComplete()

    fun openLink(token: String)

    fun onLikeUpdated()

    fun showSearchUsers(responseTribune: ResponseGarleRenUser)

    fun showSearchTags(responseTribune: ResponseGarleRenTags)

    fun showUserDetail(responseDetail: ResponseBlogUserDetail)

    fun showErrorMessage(errorMessage: String)

    fun showReplyDeleteError(errorMessage: String)

    fun addComment(postComment: PostComment)

    fun dismissDialog()

    fun clearComments()

    fun hideProgress()
}
