/*
 * Lists the callbacks a blog screen implements so a presenter can drive it: loading and progress
 * state, messages and errors, the feed, user detail and suggestions, login navigation, per-post
 * actions and like counts.
 */
package app.blog.repository

import mvp.BaseView
import ir.norrenix.diet.network.models.blog.register.ResponseBlogUserDetail
import ir.norrenix.diet.network.models.tribune.post.ResponseBlogFeedPosts
import ir.norrenix.diet.network.models.tribune.user.suggestions.ResponseTribuneUserSuggestions

interface BlogView : BaseView {


    fun setLoadingVisible(b: Boolean)

    fun showMessage(message: String)

    fun showToast(message: String)

    fun showErrorMessage(it: String?)

    fun showEmptyState()

    fun showFeedPosts(feedPosts: ResponseBlogFeedPosts)

    fun showLoginScreen()

    fun showUserDetail(userDetail: ResponseBlogUserDetail)

    fun hideProgress()

    fun onPostAction(postId: String, actionId: Int?)

    fun showUserSuggestions(responseTribuneUserSuggestion: ResponseTribuneUserSuggestions?)

    fun updateLikeCount(itemId: String, status: Int)
}
