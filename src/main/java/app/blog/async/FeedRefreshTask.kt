/*
 * A Runnable run against BlogFragment whose kind picks the action: 0 shows a MessageSheet
 * acknowledging a report, and any other value reloads the first page of 15 posts.
 */
package app.blog.async

import params.BlogPostsParams
import app.blog.prefs.SecurePreferences
import app.blog.report.MessageSheet

class FeedRefreshTask(
    private val fragment: BlogFragment,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val dialogFragment =
                    MessageSheet(
                        "ممنون از وقتی که گذاشتین",
                        "در اسرع وقت به گزارش شما رسیدگی و بررسی می\u200cشه."
                    )
                dialogFragment.show(fragment.childFragmentManager, dialogFragment.tag)
            }

            else -> {
                // The load source is set before the request is sent. The token default here is "f"
                // rather than the "null" used by the other callers.
                fragment.loadSource = BlogFragment.LoadSource.NORMAL
                (fragment.presenter as BlogPresenter).loadBlogPosts(
                    BlogPostsParams(
                        SecurePreferences.getInstance(fragment.requireContext()).getToken("f"), 0, 15
                    )
                )
            }
        }
    }
}
