/*
 * Requests the next page of blocked users when the list scrolls to its end, as long as the
 * fragment reports more users than the adapter holds.
 */
package app.tribune.blockedusers

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.blog.prefs.SecurePreferences
import app.diet.util.EndlessScrollListener
import ir.norrenix.diet.R
import ir.norrenix.diet.main.dashboard.setting.view.blockedAccount.view.TribuneUserBlockedAccountsFragment

class BlockedUsersScrollListener(linearLayoutManager: LinearLayoutManager, val fragment: TribuneUserBlockedAccountsFragment) : EndlessScrollListener(linearLayoutManager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {

        if (fragment.totalCount!! > fragment.adapter?.itemCount!!) {
            // Pages are zero-based with 50 per page: 50 loaded items give page 1, and 120 give
            // page 2.
            val nextPage = fragment.adapter?.itemCount!! / 50

            // A visible load-more bar marks a request in flight, so further scroll events send
            // nothing; the !! calls here and above throw if totalCount, adapter or view is null.
            if (fragment.view?.findViewById<ProgressBar>(R.id.progressBarLoadMore)!!.visibility != View.VISIBLE) {
                fragment.loadingMore = true

                fragment.view?.findViewById<ProgressBar>(R.id.progressBarLoadMore)?.visibility = View.VISIBLE

                SecurePreferences.getInstance(fragment.requireContext()).getToken("null")?.let {
                    fragment.presenter.loadBlockedUsers(it, nextPage, 50)
                }
            }
        }
    }
}
