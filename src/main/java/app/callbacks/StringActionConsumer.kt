/*
 * Delivers one nullable string to one of several view types. An integer code picks both the
 * interface the view is cast to and the method called on it. Presenters create it and pass it to
 * runViewAction.
 */
package app.callbacks

import app.tribune.TribuneProfileView
import tribune.follow.FollowingsView
import app.tribune.follow.TribuneFollowView
import app.tribune.followers.FollowersView
import app.tribune.search5.SearchUserListener
import mvp.BasePresenter
import tribune.TribuneUserSuggestionsView
import tribune.followers2.TribuneFollowersView

/**
 * The code must match the view the presenter serves. A mismatch fails the cast with a
 * ClassCastException when run.
 */
class StringActionConsumer(private val value: String?, private val type: Int) :
    BasePresenter.ViewAction<Any> {
    override fun run(view: Any) {
        // For example, type 0 with "not found" calls onSearchError("not found") on a
        // SearchUserListener. Type 5 calls showMessage on a FollowersView.
        when (type) {
            0 -> (view as SearchUserListener).onSearchError(value)
            1 -> (view as TribuneUserSuggestionsView).showMessage(value)
            2 -> (view as TribuneUserSuggestionsView).showEmptyState(value)
            3 -> (view as TribuneUserSuggestionsView).showError(value)
            4 -> (view as FollowersView).showFollowStatus(value)
            5 -> (view as FollowersView).showMessage(value)
            6 -> (view as FollowersView).showErrorMessage(value)
            7 -> (view as TribuneFollowView).showEmptyMessage(value)
            8 -> (view as TribuneFollowView).showError(value)
            9 -> (view as TribuneFollowersView).showFollowersError(value)
            10 -> (view as FollowingsView).showError(value)
            11 -> (view as FollowingsView).showMessage(value)
            // Types 12, 14 and 18 require a non-null value, or the !! throws.
            12 -> (view as TribuneProfileView).showPostLiked(value!!)
            13 -> (view as TribuneProfileView).showReportError(value)
            14 -> (view as TribuneProfileView).showLikeError(value!!)
            15 -> (view as TribuneProfileView).showStatusError(value)
            16 -> (view as TribuneProfileView).showFollowError(value)
            17 -> (view as TribuneProfileView).showBlockError(value)
            18 -> (view as TribuneProfileView).showUserName(value!!)
            // Any code outside 0 to 19, including negative ones, ends here.
            19 -> (view as TribuneProfileView).showDeleteError(value)
            else -> (view as TribuneProfileView).showPostDeleted(value)
        }
    }
}
