/*
 * Dispatches taps on a post row by the type code fixed when the view holder attached it. It reads
 * the post at the holder's current adapter position. Each branch ignores taps within 1000 ms of
 * the adapter's last accepted tap and records accepted ones. It then emits on one of the adapter's
 * subjects or shares the post id, and for likes it also toggles the like locally.
 */
package app.tribune.ui

import android.os.SystemClock
import android.view.View
import app.blog.prefs.SecurePreferences
import app.diet.util.ShareHelper
import ir.norrenix.diet.application.App

class BlogPostClickListener(
    private val adapter: BlogPostAdapter,
    private val holder: BlogPostAdapter.BlogPostViewHolder,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            // The like count reacts only when the post has likes. With zero likes the tap is
            // ignored without touching lastClickTime; otherwise the post id goes to
            // idClickSubject.
            0 -> {
                if (adapter.posts[holder.adapterPosition].likes > 0) {
                    if (SystemClock.elapsedRealtime() - adapter.lastClickTime < 1000) {
                        return
                    }

                    adapter.lastClickTime = SystemClock.elapsedRealtime()
                    adapter.idClickSubject.onNext(adapter.posts[holder.adapterPosition]._id)
                }
            }

            1 -> {
                if (SystemClock.elapsedRealtime() - adapter.lastClickTime < 1000) {
                    return
                }

                adapter.lastClickTime = SystemClock.elapsedRealtime()
                // Shares using the post's _id and the adapter's context.
                ShareHelper.shareBaseUrl(adapter.context, adapter.posts[holder.adapterPosition]._id)
            }
            // Row, load-more and comment taps all emit the same post on postClickSubject, so the
            // emission alone does not tell them apart.
            2 -> {
                if (SystemClock.elapsedRealtime() - adapter.lastClickTime < 1000) {
                    return
                }

                adapter.lastClickTime = SystemClock.elapsedRealtime()
                adapter.postClickSubject.onNext(adapter.posts[holder.adapterPosition])
            }

            3 -> {
                if (SystemClock.elapsedRealtime() - adapter.lastClickTime < 1000) {
                    return
                }

                adapter.lastClickTime = SystemClock.elapsedRealtime()
                adapter.postClickSubject.onNext(adapter.posts[holder.adapterPosition])
            }
            4 -> {
                if (SystemClock.elapsedRealtime() - adapter.lastClickTime < 1000) {
                    return
                }

                adapter.lastClickTime = SystemClock.elapsedRealtime()
                adapter.postClickSubject.onNext(adapter.posts[holder.adapterPosition])
            }
            5 -> {
                if (SystemClock.elapsedRealtime() - adapter.lastClickTime < 1000) {
                    return
                }

                adapter.lastClickTime = SystemClock.elapsedRealtime()
                adapter.menuClickSubject.onNext(adapter.posts[holder.adapterPosition])
            }
            else -> {
                // Code 6 and any unknown code land here. The post is emitted before the local
                // toggle, and the toggle runs only when a non-empty user name is stored. For
                // example, likes 5 with isLiked false become 6 and true, and the row then rebinds
                // through notifyItemChanged.
                if (SystemClock.elapsedRealtime() - adapter.lastClickTime < 1000) {
                    return
                }

                adapter.lastClickTime = SystemClock.elapsedRealtime()
                adapter.likeClickSubject.onNext(adapter.posts[holder.adapterPosition])
                if (SecurePreferences.getInstance(App.context).getUserUserName("") != "") {
                    val isLiked = adapter.posts[holder.adapterPosition].isLiked
                    adapter.posts[holder.adapterPosition].likes =
                        if (isLiked) adapter.posts[holder.adapterPosition].likes - 1 else adapter.posts[holder.adapterPosition].likes + 1
                    adapter.posts[holder.adapterPosition].isLiked = !isLiked
                    adapter.notifyItemChanged(holder.adapterPosition)
                }
            }
        }
    }
}
