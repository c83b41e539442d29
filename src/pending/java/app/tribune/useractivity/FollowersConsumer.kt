package app.tribune.useractivity

import ir.norrenix.diet.network.models.tribune.user.followers.ResponseTribuneUserFollowers
import app.tribune.followers.FollowersView
import app.tribune.follow.TribuneFollowView
import tribune.followers2.TribuneFollowersView
import mvp.BasePresenter

/**
 * Casts the view by type: getFollowers to FollowersView, changeFollow to TribuneFollowView,
 * anything else to TribuneFollowersView. A wrong view throws ClassCastException.
 */
class FollowersConsumer<V>(val data: ResponseTribuneUserFollowers, val type: Int) :
    BasePresenter.ViewAction<V> {
    override fun run(view: V) {
        when (type) {
            ActivityLogConstants.getFollowers -> (view as FollowersView).showFollowers(data)
            ActivityLogConstants.changeFollow -> (view as TribuneFollowView).followStatusUpdated(data)
            else -> (view as TribuneFollowersView).blockStatusUpdated(data)
        }
    }
}
