/*
 * Requests the next page of followings when the list nears its end, but only while fewer items are
 * shown than the total the server reported. A visible load-more progress bar means a request is
 * already running, so only one page is requested at a time.
 */
package tribune.followings

import android.view.View
import android.widget.ProgressBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.blog.prefs.SecurePreferences
import ir.norrenix.diet.R
import app.diet.util.EndlessScrollListener

class FollowingsScrollListener(
    layoutManager: LinearLayoutManager,
    val fragment: TribuneUserFollowingsFragment
) : EndlessScrollListener(layoutManager) {
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        if (fragment.totalCount!! > fragment.adapter?.itemCount!!) {
            // Pages hold 30 items, so the offset is the number of full pages already loaded: 60
            // items give 2, and 45 items give 1.
            val pageOffset = fragment.adapter?.itemCount!! / 30
            if ((fragment.findCachedView(R.id.progressBarLoadMore)?.let {
                    it as ProgressBar
                })!!.visibility != View.VISIBLE) {
                // This flag makes showError report a failure as a toast instead of on the
                // full-screen progress view.
                fragment.isLoadingMore = true;
                (fragment.findCachedView(R.id.progressBarLoadMore)?.let {
                    it as ProgressBar
                })?.visibility = View.VISIBLE
                val token =
                    SecurePreferences.getInstance(fragment.requireContext()).getToken("nu")
                if (token != null) {
                    (fragment.presenter as TribuneUserFollowingsPresenter?)?.loadFollowings(
                        token,
                        fragment.blogUserId!!,
                        pageOffset,
                        30
                    )
                }
            }
        }
    }

}
