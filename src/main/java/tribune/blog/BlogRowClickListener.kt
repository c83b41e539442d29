/*
 * Routes a tap on one view of a blog row by the integer code it was built with. A tap can go to
 * one of the adapter's subjects, to the share helper, or to an in-place like toggle. Each branch
 * reads the post at the holder's adapter position at tap time, not at construction. Each branch
 * that accepts a tap stamps the adapter's shared lastClickTime, the same stamp the hashtag and
 * mention listener checks.
 */
package tribune.blog

import android.os.SystemClock
import android.view.View
import ir.norrenix.diet.application.App
import app.blog.prefs.SecurePreferences
import app.diet.util.ShareHelper

/**
 * Handles clicks on the views of a blog row; a click within a second of the previous one is ignored.
 */
class BlogRowClickListener(
    val adapter: BlogPostAdapter,
    val holder: BlogPostAdapter.ViewHolder,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            like -> {
                // Code 0 belongs to the like count. It acts only when the post has at least one
                // like, and it sends the post's id, not the post, on tagClicks. A tap on a count
                // of zero leaves the stamp unchanged.
                if (adapter.posts[holder.adapterPosition]
                        .likes > 0 && SystemClock.elapsedRealtime() - adapter.lastClickTime >= 1000
                ) {
                    adapter.lastClickTime = SystemClock.elapsedRealtime()
                    adapter.tagClicks
                        .onNext(adapter.posts[holder.adapterPosition]._id)
                }
            }
            comment -> {
                if (SystemClock
                        .elapsedRealtime() - adapter.lastClickTime >= 1000
                ) {
                    adapter.lastClickTime = SystemClock.elapsedRealtime()
                    adapter.postClicks
                        .onNext(adapter.posts[holder.adapterPosition])
                }
            }
            author -> {
                if (SystemClock
                        .elapsedRealtime() - adapter.lastClickTime >= 1000
                ) {
                    adapter.lastClickTime = SystemClock.elapsedRealtime()
                    // The post must carry a user, or the !! throws.
                    adapter.userClicks
                        .onNext(adapter.posts[holder.adapterPosition].user!!)
                }
            }
            share -> {
                if (SystemClock
                        .elapsedRealtime() - adapter.lastClickTime >= 1000
                ) {
                    adapter.lastClickTime = SystemClock.elapsedRealtime()
                    ShareHelper.shareBaseUrl(adapter.context, adapter.posts[holder.adapterPosition]._id)
                }
            }
            loadMore -> {
                if (SystemClock
                        .elapsedRealtime() - adapter.lastClickTime >= 1000
                ) {
                    adapter.lastClickTime = SystemClock.elapsedRealtime()
                    adapter.postClicks
                        .onNext(adapter.posts[holder.adapterPosition])
                }
            }
            image -> {
                if (SystemClock
                        .elapsedRealtime() - adapter.lastClickTime >= 1000
                ) {
                    adapter.lastClickTime = SystemClock.elapsedRealtime()
                    adapter.postClicks
                        .onNext(adapter.posts[holder.adapterPosition])
                }
            }
            more -> {
                if (SystemClock
                        .elapsedRealtime() - adapter.lastClickTime >= 1000
                ) {
                    adapter.lastClickTime = SystemClock.elapsedRealtime()

                    adapter.menuClicks
                        .onNext(adapter.posts[holder.adapterPosition])
                }
            }
            else -> {
                if (SystemClock
                        .elapsedRealtime() - adapter.lastClickTime >= 1000
                ) {
                    adapter.lastClickTime = SystemClock.elapsedRealtime()
                    // Code 7, the like icon, has no constant and lands here. The event is sent
                    // whether or not a user name is stored.
                    adapter.likeClicks
                        .onNext(adapter.posts[holder.adapterPosition])
                    //check user login
                    if (SecurePreferences.getInstance(App.context).getUserUserName("") != "") {
                        // likes is changed before isLiked flips because the change reads the old
                        // flag. With 5 likes and not liked, a tap gives 6 and liked, and a second
                        // tap returns to 5 and not liked.
                        adapter.posts[holder.adapterPosition].likes =
                            if (adapter.posts[holder.adapterPosition].isLiked) adapter.posts[holder.adapterPosition].likes - 1 else adapter.posts[holder.adapterPosition].likes + 1
                        adapter.posts[holder.adapterPosition].isLiked =
                            !adapter.posts[holder.adapterPosition].isLiked
                        // Rebinding just this row redraws the icon and count from the changed
                        // post.
                        adapter.notifyItemChanged(holder.adapterPosition)
                    }
                }
            }
        }
    }

    /**
     * Codes 1, 4 and 5 all send the post on postClicks. The adapter gives 1 to the whole row, 4 to
     * the load-more text and 5 to the comment icon.
     */
    companion object {
        private const val like = 0
        private const val comment = 1
        private const val author = 2
        private const val share = 3
        private const val loadMore = 4
        private const val image = 5
        private const val more = 6
    }
}
