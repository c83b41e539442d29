package app.hilt.requests

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.blog.prefs.SecurePreferences
import app.diet.util.EndlessScrollListener
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.userActivityiesLog.requests.view.TribuneUserRequestsFragment

/**
 * Loads the next page of 50 follow requests when the list nears its end, while the server count
 * is larger than the rows held and no page is loading.
 */
class LoadMoreScrollListener(
    layoutManager: LinearLayoutManager,
    private val fragment: TribuneUserRequestsFragment
) : EndlessScrollListener(layoutManager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        val loaded = fragment.followersAdapter?.itemCount ?: return
        val progressBar = fragment.view?.findViewById<ProgressBar>(R.id.progressBarLoadMore) ?: return
        // The load-more bar's visibility marks a page in flight; showFollowers hides it again.
        if ((fragment.followersCount ?: 0) > loaded && progressBar.visibility != View.VISIBLE) {
            fragment.isLoadingMore = true
            progressBar.visibility = View.VISIBLE
            SecurePreferences.getInstance(fragment.requireContext()).getToken("null")?.let {
                fragment.presenter.loadFollowers(it, (loaded + 50) / 50 - 1, 50)
            }
        }
    }
}
