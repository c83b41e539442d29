/*
 * Handles clicks on a follower row and on its action button, dropping any click that comes within
 * 1000 ms of the last accepted one. Both actions share followersAdapter.lastClickTime, so the
 * window spans all rows, and ignored clicks don't restart it. After an accepted click at 5000 ms,
 * a click at 5600 ms is ignored and one at 6100 ms goes through.
 */
package tribune.followers5

import android.os.SystemClock
import android.view.View

class FollowerClickListener(private val followersAdapter: FollowersAdapter, private val holder: FollowersAdapter.FollowerViewHolder, private val clickListenerId:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(clickListenerId) {
            0->{
                if (SystemClock.elapsedRealtime() - followersAdapter.lastClickTime < 1000L) {
                    // Click happened too soon after the last one
                }
                else {
                    // Definitely not a double-click
                    followersAdapter.lastClickTime = SystemClock.elapsedRealtime()
                    // adapterPosition is negative while the holder has no adapter position, and
                    // the check below skips emitting in that case.
                    val position = holder.adapterPosition
                    if (position >= 0) followersAdapter.userClickSubject.onNext(followersAdapter.items[position])
                }
            }
            else->{
                if (SystemClock.elapsedRealtime() - followersAdapter.lastClickTime < 1000L) {
                    // Click happened too soon after the last one
                }
                else {
                    // Definitely not a double-click
                    followersAdapter.lastClickTime = SystemClock.elapsedRealtime()
                    followersAdapter.avatarClickSubject.onNext(followersAdapter.items[holder.adapterPosition])
                }
            }
        }
    }
}
