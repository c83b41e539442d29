/*
 * Turns a tap on a comment row into an emission on one of the adapter's streams: the row's item
 * for type 0, its user otherwise. The last-click time is stored on the adapter, so all its
 * listeners share one throttle window.
 */
package app.ui.diet

import android.os.SystemClock
import android.view.View

class ItemClickListener(
    private val adapter: TribuneActivityAdapter,
    private val holder: TribuneActivityAdapter.CommentHolder,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Type 0 emits the clicked item, any other type emits its user;
        // clicks within a second of the previous one are ignored
        when (type) {
            0 -> {
                // E.g. last accepted click at 5000 ms, this one at 5600 ms: 600 < 1000, so it is
                // dropped and 5000 is kept.
                if (SystemClock.elapsedRealtime() - adapter.lastClickTime < 1000) {
                    return
                } else {
                    adapter.lastClickTime = SystemClock.elapsedRealtime()
                    adapter.itemClicks.onNext(adapter.items[holder.bindingAdapterPosition])
                }
            }
            else -> {
                if (SystemClock.elapsedRealtime() - adapter.lastClickTime < 1000) {
                    return
                } else {
                    adapter.lastClickTime = SystemClock.elapsedRealtime()
                    adapter.userClicks.onNext(adapter.items[holder.bindingAdapterPosition].user)
                }
            }
        }
    }

}
