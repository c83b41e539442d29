/*
 * Sends follower-row clicks to the adapter's subjects: action 0 emits the bound item on
 * itemClicks, and any other value emits it on buttonClicks. Both kinds of click share
 * adapter.lastClickTime, so one click blocks all others for a second.
 */
package tribune.followers

import android.os.SystemClock
import android.view.View

class FollowerClickListener constructor(
    val adapter: TribuneFollowersAdapter,
    val viewHolder: TribuneFollowersAdapter.FollowerViewHolder,
    val action: Int) : View.OnClickListener {
  override fun onClick(view: View?) {
    // Ignore clicks that follow the previous one within a second
    when (action) {
      0 -> if (SystemClock.elapsedRealtime() - adapter.lastClickTime < 1000) return
      else -> if (SystemClock.elapsedRealtime() - adapter.lastClickTime < 1000) return
    }
    // An unbound holder reports a negative position, and skipping it keeps items[] from being read
    // out of range.
    if (viewHolder.adapterPosition < 0) return
    when (action) {
      0 -> {
        // The time is stamped only after both checks pass, so dropped clicks don't extend the
        // window.
        adapter.lastClickTime = SystemClock.elapsedRealtime()
        adapter.itemClicks.onNext(adapter.items[viewHolder.adapterPosition])
      }
      else -> {
        adapter.lastClickTime = SystemClock.elapsedRealtime()
        adapter.buttonClicks.onNext(adapter.items[viewHolder.adapterPosition])
      }
    }
  }
}
