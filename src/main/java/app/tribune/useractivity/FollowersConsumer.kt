/*
 * A deferred view action that hands a followers response to one of three view types chosen by
 * type. Code 0 goes to FollowersView, code 1 to TribuneFollowView and any other value to
 * TribuneFollowersView. The view is cast without a check, so type must match the attached view.
 */
package app.tribune.useractivity

import ir.norrenix.diet.network.models.tribune.user.followers.ResponseTribuneUserFollowers
import app.tribune.followers.FollowersView
import app.tribune.follow.TribuneFollowView
import tribune.followers2.TribuneFollowersView
import mvp.BasePresenter

class FollowersConsumer(val data: ResponseTribuneUserFollowers, val type: Int) :
    BasePresenter.ViewAction<Any> {
    override fun run(view: Any) {
        when (type) {
            ActivityLogConstants.getFollowers -> (view as FollowersView).showFollowers(data)
            ActivityLogConstants.changeFollow -> (view as TribuneFollowView).showFollowers(data)
            else -> (view as TribuneFollowersView).showFollowers(data)
        }
    }
}
