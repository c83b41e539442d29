/*
 * Handles a click on the liked-posts screen in one of two ways, chosen by kind. A value of 0
 * closes the host activity. Any other value shows the progress view and asks the presenter for the
 * first page of likes again.
 */
package tribune.likedposts

import android.view.View
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.postLikedList.view.TribunePostLikedListFragment
import ir.norrenix.diet.utils.ProgressView
import app.blog.prefs.SecurePreferences

class PostLikedClickListener(private val fragment: TribunePostLikedListFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.activity?.finish()
            else -> {
                (fragment.findCachedViewById(R.id.progressView) as ProgressView?)?.visibility = View.VISIBLE
                // With no stored token, no request is made.
                val token = SecurePreferences.getInstance(fragment.requireContext()).getToken("nu")
                token?.let {
                    (fragment.presenter as TribuneLikedPostsPresenter?)?.loadLikedPosts(
                            it,
                            fragment.postId!!,
                            0,
                            30)
                }
            }
        }
    }
}
