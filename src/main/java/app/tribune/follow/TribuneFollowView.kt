/*
 * Callbacks for a follow-requests screen: show an error, end progress, show the follower response,
 * or show an empty message.
 */
package app.tribune.follow

import ir.norrenix.diet.network.models.tribune.user.followers.ResponseTribuneUserFollowers

import mvp.BaseView

interface TribuneFollowView : BaseView {
    fun showError(message: String?)
    fun hideProgress()
    fun showFollowers(followers: ResponseTribuneUserFollowers)
    fun showEmptyMessage(message: String?)


}
