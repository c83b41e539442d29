package app.tribune2

import app.tribune.TribuneProfileView
import ir.norrenix.diet.network.models.tribune.userPost.ResponseTribuneUserPosts

/** Delivers user posts to the profile view, or forwards the list event selected by [mode] to a [ListScreen]. */
class TribunePostsAction : com.google.android.exoplayer2.util.ListenerSet.Event, com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction {
    val mode: Int
    val target: Any
    val isRefresh: Boolean

    constructor(state: ListScreen.State, isRefresh: Boolean, mode: Int) {
        this.mode = mode
        this.target = state
        this.isRefresh = isRefresh
    }

    /**
     * Mode 4 marks the result form. Passed to invoke, it would fall to the else branch like any
     * value above 2 and show the error.
     */
    constructor(result: ResponseTribuneUserPosts, isRefresh: Boolean) {
        this.mode = 4
        this.target = result
        this.isRefresh = isRefresh
    }

    override fun c(view: Any) {
        (view as TribuneProfileView).showUserPosts(target as ResponseTribuneUserPosts, isRefresh)
    }

    /**
     * Modes 0 to 2 clear the list, show load-more or hide load-more. Any other mode shows the
     * error state.
     */
    override fun invoke(listener: Any) {
        when (mode) {
            0 -> with(listener as ListScreen) { clearItems(); notifyChanged() }
            1 -> (listener as ListScreen).showLoadMore()
            2 -> (listener as ListScreen).hideLoadMore()
            else -> (listener as ListScreen).showError()
        }
    }
}
