/*
 * Turns taps on a feed post row into events on the owning FeedAdapter's subjects, or into local
 * edits of the post followed by notifyItemChanged so the row redraws. Each branch reads the post
 * from owner.items at the holder's adapterPosition at tap time, not at bind time. Follow and like
 * taps change the post in place before or after emitting. The other taps only emit or start a
 * share.
 */
package tribune.feed

import android.os.SystemClock
import android.view.View
import android.widget.Toast
import app.blog.prefs.SecurePreferences
import app.diet.util.ShareHelper
import network.NetworkUtils
import ir.norrenix.diet.application.App

/**
 * Handles taps on a feed post, with type selecting the action. owner.lastClickTime holds the time of
 * the last accepted tap and is shared by every listener on the adapter, so any accepted tap blocks
 * all of them for 1000 ms.
 */
class PostActionClickListener(private val owner: FeedAdapter, private val holder: FeedAdapter.PostHolder, private val type:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // type picks the clicked action; taps within a second of the previous one are ignored
        when(type) {
            1 -> {
                holder.run {
                    // This branch checks the network before the debounce. An offline tap shows the
                    // toast and leaves lastClickTime unchanged. owner.context!! throws if the
                    // adapter has no context.
                    if (NetworkUtils.isNetworkAvailable(owner.context!!)) {
                        if (SystemClock.elapsedRealtime() - owner.lastClickTime < 1000){
                            return
                        } else {
                            owner.lastClickTime = SystemClock.elapsedRealtime()
                        }
                        // The relation is toggled locally only when a user name is stored. A null
                        // or "cancel" relation becomes "follow" and any other value becomes "cancel".
                        if (SecurePreferences.getInstance(App.context).getUserUserName("") != "") {
                            owner.items[holder.adapterPosition].blogPost.let {
                                if (it?.user?.relation == null || it?.user?.relation == "cancel") {
                                    it?.user?.relation = "follow"
                                } else {
                                    it?.user?.relation = "cancel"
                                }
                            }

                            // Redraws the row so its follow control shows the relation just
                            // toggled.
                            owner.notifyItemChanged(holder.adapterPosition)
                        }

                        // Emitted whether or not the local toggle ran. It throws if the post or
                        // its user is null.
                        owner.followSubject.onNext(owner.items[holder.adapterPosition].blogPost?.user!!)

                    } else {
                        Toast.makeText(owner.context, "خطا در بر قراری ارتباط. لطفا اینترنت خود را چک کنید", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            2 -> {
                if (SystemClock.elapsedRealtime() - owner.lastClickTime < 1000){
                    return
                } else {
                    owner.lastClickTime = SystemClock.elapsedRealtime()
                }
                // Emits the whole list item rather than only its blogPost.
                owner.itemSubject.onNext(owner.items[holder.adapterPosition])
            }
            7 -> {
                if (SystemClock.elapsedRealtime() - owner.lastClickTime < 1000){
                    return
                } else {
                    owner.lastClickTime = SystemClock.elapsedRealtime()
                }
                // The post is emitted before its fields change, so the count flips from the old
                // isLiked value. For example, with likes 5 and isLiked false, the tap gives likes
                // 6 and isLiked true; a second accepted tap restores 5 and false.
                val post = owner.items[holder.adapterPosition].blogPost!!
                owner.postSubject.onNext(post)
                post.likes = if (post.isLiked) post.likes - 1 else post.likes + 1
                post.isLiked = !post.isLiked
                owner.notifyItemChanged(holder.adapterPosition)
            }
            4 -> {
                if (SystemClock.elapsedRealtime() - owner.lastClickTime < 1000){
                    return
                } else {
                    owner.lastClickTime = SystemClock.elapsedRealtime()
                }
                // Types 4, 5 and 6 all emit the same post on postClickSubject.
                owner.postClickSubject.onNext(owner.items[holder.adapterPosition].blogPost!!)
            }
            3 -> {
                if (SystemClock.elapsedRealtime() - owner.lastClickTime < 1000){
                    return
                } else {
                    owner.lastClickTime = SystemClock.elapsedRealtime()
                }
                // Shares using the post's _id, which is null when the item has no blogPost.
                ShareHelper.shareBaseUrl(owner.context, owner.items[holder.adapterPosition].blogPost?._id)
            }
            5 -> {
                if (SystemClock.elapsedRealtime() - owner.lastClickTime < 1000){
                    return
                } else {
                    owner.lastClickTime = SystemClock.elapsedRealtime()
                }
                 owner.postClickSubject.onNext(owner.items[holder.adapterPosition].blogPost!!)
            }
            6 -> {
                if (SystemClock.elapsedRealtime() - owner.lastClickTime < 1000){
                    return
                } else {
                    owner.lastClickTime = SystemClock.elapsedRealtime()
                }
                owner.postClickSubject.onNext(owner.items[holder.adapterPosition].blogPost!!)
            }
            0 -> {
                // Both checks sit in one condition. A post with zero likes ignores the tap without
                // touching lastClickTime, and ">= 1000" is the same window the other branches test
                // with "< 1000". On success the post's _id is emitted.
                if (owner.items[holder.adapterPosition].blogPost!!.likes > 0 && SystemClock.elapsedRealtime() - owner.lastClickTime >= 1000) {
                    owner.lastClickTime = SystemClock.elapsedRealtime()
                    owner.textSubject.onNext(owner.items[holder.adapterPosition].blogPost!!._id)
                }
            }
            else -> {
                if (SystemClock.elapsedRealtime() - owner.lastClickTime < 1000){
                    return
                } else {
                    owner.lastClickTime = SystemClock.elapsedRealtime()
                }
                // Reached by any type not matched above, including negative values. It emits the
                // post's author and throws if the post or its user is null.
                val user = owner.items[holder.adapterPosition].blogPost!!.user!!
                owner.userSubject.onNext(user)
            }

        }
    }
}
