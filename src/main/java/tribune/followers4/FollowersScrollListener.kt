/*
 * Asks for the next page of followers when the endless scroll listener reports the end of the
 * list. It does so only while the adapter holds fewer items than the server's total and no
 * load-more spinner is showing. It reads and sets state on the fragment, where the response
 * handlers clear it again.
 */
package tribune.followers4

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.blog.prefs.SecurePreferences
import app.diet.util.EndlessScrollListener
import ir.norrenix.diet.R

class FollowersScrollListener(layoutManager: LinearLayoutManager, private val fragment: TribuneUserFollowersFragment) : EndlessScrollListener(layoutManager) {
    override fun onLoadMore(currentPage: Int, totalItemsCount: Int, recyclerView: RecyclerView?) {
        if (fragment.totalCount!! > fragment.adapter!!.itemCount) {
            val skip = fragment.adapter!!.itemCount
            // The page index comes from the number of items already loaded, at 30 per page. For
            // example, 60 items give page 2.
            var page = skip / 30
            val progressBar = fragment.view?.findViewById<ProgressBar>(R.id.progressBarLoadMore)!!
            // A visible spinner marks a request in flight. The fragment hides it again in
            // showFollowers and showFollowersError.
            if (progressBar.visibility!=View.VISIBLE) {
                fragment.loadingMore = true
                fragment.view?.findViewById<ProgressBar>(R.id.progressBarLoadMore)?.visibility = View.VISIBLE
                val token = SecurePreferences.getInstance(fragment.requireContext()).getToken("nu")
                // Without a stored token, no request is made.
                token?.let {
                    (fragment.currentPresenter() as FollowersPresenter?)?.loadFollowers(it, fragment.userId!!, page, 30)
                }
            }
        }
    }
}
