/*
 * Handles clicks on a TribuneActivityAdapter.ReplyHolder and sends either the clicked item or its
 * user into the adapter's streams. It reads and writes owner.lastClickTime, the same field
 * MealClickListener uses on that adapter, so a click arriving under one second after any accepted
 * click is dropped.
 */
package app.ui.diet

import android.os.SystemClock
import android.view.View

class ItemClickListener2(
    val owner: TribuneActivityAdapter,
    val holder: TribuneActivityAdapter.ReplyHolder,
    val kind: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // kind 0 emits the whole item to itemClicks; every other value emits the item's user to
        // userClicks.
        when (kind) {
            0 -> {
                // Example: last accepted at 5000 ms, new click at 5800 ms gives 800 < 1000, so
                // nothing is emitted and lastClickTime stays 5000.
                if (SystemClock.elapsedRealtime() - owner.lastClickTime >= 1000L) {
                    owner.lastClickTime = SystemClock.elapsedRealtime()
                    owner.itemClicks.onNext(owner.items[holder.adapterPosition])
                }
            }
            else -> {
                if (SystemClock.elapsedRealtime() - owner.lastClickTime >= 1000L) {
                    owner.lastClickTime = SystemClock.elapsedRealtime()
                    owner.userClicks.onNext(owner.items[holder.adapterPosition].user)
                }
            }
        }
    }
}
