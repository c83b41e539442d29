/*
 * Sends a click on a follow-request row to one of the adapter's three subjects, chosen by action,
 * with the UserSearch at the holder's current position. A single adapter.lastClickTime throttles
 * the row and both buttons together, across every row of that adapter.
 */
package follow

import android.os.SystemClock
import android.view.View

// action: 0 = row, 1 = accept button, anything else = delete button
class FollowClickListener(val adapter: FollowRequestsAdapter, val holder: FollowRequestsAdapter.FollowRequestViewHolder,
                          val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Clicks within one second of the previous one are ignored
        if (holder.adapterPosition < 0) return
        when (action) {
            0 -> {
                // For example, with lastClickTime 5000, a click at 5800 is dropped because 800 is
                // less than 1000, and a click at 6000 is accepted and sets lastClickTime to 6000.
                if (SystemClock.elapsedRealtime() - adapter.lastClickTime >= 1000) {
                    adapter.lastClickTime = SystemClock.elapsedRealtime()
                    adapter.rowClickSubject.onNext(adapter.users[holder.adapterPosition])
                }
            }
            1 -> {
                if (SystemClock.elapsedRealtime() - adapter.lastClickTime >= 1000) {
                    adapter.lastClickTime = SystemClock.elapsedRealtime()
                    adapter.acceptClickSubject.onNext(adapter.users[holder.adapterPosition])
                }
            }
            else -> {
                if (SystemClock.elapsedRealtime() - adapter.lastClickTime >= 1000) {
                    adapter.lastClickTime = SystemClock.elapsedRealtime()
                    adapter.deleteClickSubject.onNext(adapter.users[holder.adapterPosition])
                }
            }
        }

    }
}
