/*
 * Declares the screen calls a presenter makes on a Tribune user profile. These cover showing the
 * profile, the name and pages of posts with a hasMore flag, toggling loading and empty states,
 * confirming deletes and likes, and showing a message for each kind of failed action.
 */
package app.tribune

import mvp.BaseView
import ir.norrenix.diet.network.models.tribune.user.ResponseTribuneUserProfile
import ir.norrenix.diet.network.models.tribune.userPost.ResponseTribuneUserPosts

interface TribuneProfileView : BaseView {
    fun showUserPosts(userPosts: ResponseTribuneUserPosts, hasMore: Boolean)
    fun hideLoading()
    fun showLoading()
    fun showEmptyState()
    fun showUserName(userName: String)
    fun showPostDeleted(message: String?)
    fun showLikeError(message: String)
    fun showPostLiked(liked: String)
    fun showReportError(message: String?)
    fun showUserProfile(userProfile: ResponseTribuneUserProfile)
    fun showBlockError(message: String?)
    fun showFollowError(message: String?)
    fun showDeleteError(message: String?)
    fun showStatusError(message: String?)
}
