/*
 * Loads the next page of a user's posts when the endless scroll listener asks for more. It reads
 * the fragment's adapter size, its total post count and its load-more progress bar as shared
 * state. The page index comes from the adapter's item count rather than from the page argument.
 * The visible progress bar serves as the flag that a load is already under way.
 */
package app.profile

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.userProfile.profile.view.TribuneUserProfileFragment
import app.blog.prefs.SecurePreferences
import app.diet.util.EndlessScrollListener

class TribuneProfileScrollListener(layoutManager: LinearLayoutManager?, @JvmField val fragment: TribuneUserProfileFragment) : EndlessScrollListener(layoutManager) {
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        // With 15 posts per page, 30 loaded items give page 2, and a partial 37 also gives 2
        // through integer division.
        val page1 = (fragment.postsAdapter?.itemCount!! / 15)

        if ((fragment.requireView().findViewById<android.view.View>(R.id.progressBarLoadMore) as ProgressBar?)!!.visibility != View.VISIBLE)
            // Requests stop once the adapter holds as many items as the profile's total post
            // count.
            if ((fragment.postsCount!! > fragment.postsAdapter?.itemCount!!))
                if ((fragment.requireView().findViewById<android.view.View>(R.id.progressBarLoadMore) as ProgressBar?)!!.visibility != View.VISIBLE) {
                    // The bar is made visible before the request, so further scroll events fail
                    // the visibility checks until it is hidden again.
                    fragment.loadingMore = true
                    (fragment.requireView().findViewById<android.view.View>(R.id.progressBarLoadMore) as ProgressBar?)?.visibility = View.VISIBLE
                    val token = SecurePreferences.getInstance(
                        fragment.requireContext()
                    ).getToken("null")
                    if (token != null)
                        (fragment.presenter as TribuneUserProfilePresenter).loadPosts(
                            token,
                            fragment.userId!!,
                            page1,
                            15
                        )
                }

    }
}
