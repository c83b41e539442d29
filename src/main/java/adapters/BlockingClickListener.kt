/*
 * Drops taps that arrive within intervalMillis after the previous accepted tap's action finished.
 */
package adapters

import android.os.SystemClock
import android.view.View

class BlockingClickListener(val intervalMillis: Long, val action: () -> Unit) :
    View.OnClickListener {
    var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime >= intervalMillis) {
            action()
            // Read again after action runs, so a slow action lengthens the lockout.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}
