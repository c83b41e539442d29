/*
 * Loads further pages of the liked-posts list as the user scrolls, through the fragment's
 * presenter. Loading continues only while the fragment's totalCount is greater than the adapter's
 * item count. The load-more progress bar's visibility acts as a busy flag, so only one request
 * runs at a time.
 */
package tribune.likedposts

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.postLikedList.view.TribunePostLikedListFragment
import app.blog.prefs.SecurePreferences
import app.diet.util.EndlessScrollListener

class PostLikedScrollListener(layoutManager: LinearLayoutManager,
                              val fragment: TribunePostLikedListFragment)

    : EndlessScrollListener(layoutManager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int, v: RecyclerView?) {

        if (fragment.totalCount!! > fragment.adapter?.itemCount!!) {
            // pages hold 30 items each
            val page = fragment.adapter?.itemCount!! / 30
            // A visible bar means a load is already running, so this scroll event is ignored.
            if ((fragment.findCachedViewById(R.id.progressBarLoadMore) as ProgressBar?)!!.visibility != View.VISIBLE) {
                // isLoading is set before the request so the fragment can tell that a load is
                // pending.
                fragment.isLoading = (true)
                (fragment.findCachedViewById(R.id.progressBarLoadMore) as ProgressBar?)?.visibility = View.VISIBLE
                val token = SecurePreferences.getInstance(fragment.requireContext()).getToken("nu")
                token?.let {
                    (fragment.presenter as TribuneLikedPostsPresenter?)?.loadLikedPosts(it,
                            fragment.postId!!,
                            page,
                            30)
                }
            }
        }
    }
}
