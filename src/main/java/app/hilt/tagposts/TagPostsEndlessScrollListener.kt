/*
 * Fetches further pages of a tag's posts as the list nears its end, driven by
 * EndlessScrollListener's onLoadMore callback. It ignores the page number the base class supplies
 * and derives the next page from the number of posts the activity already holds. The load-more
 * progress bar's visibility serves as the guard against duplicate requests. loadState is set to
 * LOAD_MORE before the presenter is asked.
 */
package app.hilt.tagposts

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.blog.async.BlogFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribun.tagPosts.view.TagPostsActivity
import params.BlogPostsParams
import app.blog.prefs.SecurePreferences
import app.diet.util.EndlessScrollListener

internal class TagPostsEndlessScrollListener (
        manager: LinearLayoutManager,
        private val activity: TagPostsActivity) : EndlessScrollListener(manager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        // Load the next page while the server reports more posts than are loaded
        if (activity.responsePosts != null && activity.responsePosts!!.count > activity.responsePosts!!.data.size) {
            // Pages hold 15 posts, so this equals the loaded count divided by 15, rounded down.
            // For example, with 30 loaded, (30 + 15) / 15 - 1 = 2, the third page counted from 0.
            val nextPage = (activity.responsePosts!!.data.size + 15) / 15 - 1
            val progressBar = activity.findViewById<ProgressBar>(R.id.progressBarLoadMore)
            // A visible bar is taken to mean a request is already running, so further scrolling
            // sends nothing until the bar is hidden again. The !! throws if the layout has no
            // progressBarLoadMore view.
            if (progressBar!!.visibility != View.VISIBLE) {
                activity.findViewById<ProgressBar>(R.id.progressBarLoadMore)?.visibility = View.VISIBLE
                activity.loadState = BlogFragment.LoadSource.LOAD_MORE
                activity.presenter.loadBlogPosts(BlogPostsParams(SecurePreferences.getInstance(activity.applicationContext).getToken("null"), activity.tag, nextPage, 15))
            }
        }
    }
}
