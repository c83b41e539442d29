/*
 * Endless-scroll hook that asks BlogPresenter for the next 15-post page when the list nears its
 * end. It uses loadMoreProgressBar as an in-flight flag and sets LOAD_MORE so the reply is handled
 * as an append.
 */
package app.blog.async

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import params.BlogPostsParams
import app.blog.prefs.SecurePreferences
import app.diet.util.EndlessScrollListener

class FeedScrollListener(manager: LinearLayoutManager, private val fragment: BlogFragment) :
    EndlessScrollListener(manager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        // Loads only when feedResponse exists and the server's count exceeds the posts already
        // held. The page and totalItemsCount arguments from the base class are not used.
        if (fragment.feedResponse != null && fragment.feedResponse!!.count
                    > fragment.feedResponse?.posts!!.size
        ) {
            // Index of the next page, 15 posts per page
            val current =
                (fragment.feedResponse?.posts!!.size + 15) / 15 - 1
            // A visible bar means a load is pending, so repeated scroll callbacks send no
            // duplicate request. With 30 posts held, the page above is (30+15)/15-1 = 2. With 31
            // it is 46/15-1 = 2.
            if (fragment.loadMoreProgressBar!!.visibility != View.VISIBLE) {
                fragment.loadMoreProgressBar?.visibility = View.VISIBLE
                fragment.loadSource = BlogFragment.LoadSource.LOAD_MORE
                (fragment.presenter as BlogPresenter).loadBlogPosts(
                    BlogPostsParams(
                        SecurePreferences.getInstance(fragment.requireContext())
                            .getToken("null"),
                        current,
                        15
                    )
                )
            }
        }
    }
}
