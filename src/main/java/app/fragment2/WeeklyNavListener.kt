/*
 * Click handler that forwards a history request with mode 28 to the owning WeeklyWaterFragment's
 * callback, doing nothing while that callback is null.
 */
package app.fragment2

import android.view.View

class WeeklyNavListener(
    val owner: WeeklyWaterFragment,
    val time: Long,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Mode 0 requests from one day (86,400,000 ms) before time with forward false, and any
        // other mode requests from time itself with forward true.
        when (mode) {
            0 -> {
                val owner = owner
                val time = time
                val DEFAULT_MODE = WeeklyWaterFragment.DEFAULT_MODE
                val cb = owner.callback
                if (cb != null) cb.requestHistory(time - 86400000L, 28, false)
                return
            }
            else -> {
                val owner = owner
                val time = time
                val DEFAULT_MODE = WeeklyWaterFragment.DEFAULT_MODE
                val cb = owner.callback
                if (cb != null) cb.requestHistory(time, 28, true)
                return
            }
        }
    }
}
