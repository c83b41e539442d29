/*
 * View action that hands a user-posts result and its refresh flag to the view when run. The view
 * passed to run must be a TribuneProfileView, or the cast throws a ClassCastException.
 */
package app.tribune2

import app.tribune.TribuneProfileView
import ir.norrenix.diet.network.models.tribune.userPost.ResponseTribuneUserPosts

/** Delivers user posts to the profile view. */
class TribunePostsAction : com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction<Any> {
    val mode: Int
    val target: Any
    val isRefresh: Boolean

    /**
     * Mode 4 marks the result form.
     */
    constructor(result: ResponseTribuneUserPosts, isRefresh: Boolean) {
        this.mode = 4
        this.target = result
        this.isRefresh = isRefresh
    }

    override fun run(view: Any) {
        (view as TribuneProfileView).showUserPosts(target as ResponseTribuneUserPosts, isRefresh)
    }
}
