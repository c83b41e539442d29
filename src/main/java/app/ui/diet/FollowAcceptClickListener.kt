/*
 * Routes taps on a FollowAcceptHolder row to the adapter's subjects. Mode 0 sends the whole
 * UserActivityLog at the holder's current adapter position to itemClicks, and other modes send its
 * user to userClicks. The adapter-wide lastClickTime drops any tap less than 1000 ms after the
 * previous accepted one.
 */
package app.ui.diet

import android.os.SystemClock
import android.view.View

class FollowAcceptClickListener(
    val adapter: TribuneActivityAdapter,
    val holder: TribuneActivityAdapter.FollowAcceptHolder,
    val mode: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                if (SystemClock.elapsedRealtime() - adapter.lastClickTime < 1000) return
                adapter.lastClickTime = SystemClock.elapsedRealtime()
                adapter.itemClicks.onNext(adapter.items[holder.adapterPosition])
            }
            else -> {
                if (SystemClock.elapsedRealtime() - adapter.lastClickTime < 1000) return
                adapter.lastClickTime = SystemClock.elapsedRealtime()
                adapter.userClicks.onNext(adapter.items[holder.adapterPosition].user)
            }
        }

    }

}
