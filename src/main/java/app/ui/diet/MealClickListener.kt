/*
 * Routes clicks on a TribuneActivityAdapter.FollowRequestHolder to one of three adapter streams
 * chosen by kind. Each branch applies the one-second throttle on owner.lastClickTime, shared with
 * ItemClickListener2, then checks the position against owner.items.size before emitting.
 */
package app.ui.diet

import android.os.SystemClock
import android.view.View

class MealClickListener(
    val owner: TribuneActivityAdapter,
    val holder: TribuneActivityAdapter.FollowRequestHolder,
    val kind: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // RecyclerView reports -1 when the holder has no position; returning here leaves
        // lastClickTime unchanged.
        if (holder.adapterPosition < 0) return
        // kind 0 sends the item's user to userClicks, 1 sends the item to itemActions, any other
        // value sends it to itemSecondaryActions.
        when (kind) {
            0 -> {
                if (SystemClock.elapsedRealtime() - owner.lastClickTime >= 1000L) {
                    owner.lastClickTime = SystemClock.elapsedRealtime()
                    // lastClickTime is set before this check. A click whose index from holder.adapterPosition
                    // is past the list end emits nothing but still starts the one-second window.
                    if (holder.adapterPosition < owner.items.size)
                        owner.userClicks.onNext(owner.items[holder.adapterPosition].user)
                }
            }
            1 -> {
                // Same throttle: after a click accepted at 1000 ms, one at 1999 ms is dropped and
                // one at 2000 ms passes.
                if (SystemClock.elapsedRealtime() - owner.lastClickTime >= 1000L) {
                    owner.lastClickTime = SystemClock.elapsedRealtime()
                    // With 3 items, position 3 fails 3 < 3 and nothing is sent.
                    if (holder.adapterPosition < owner.items.size)
                        owner.itemActions.onNext(owner.items[holder.adapterPosition])
                }
            }
            else -> {
                if (SystemClock.elapsedRealtime() - owner.lastClickTime >= 1000L) {
                    owner.lastClickTime = SystemClock.elapsedRealtime()
                    if (holder.adapterPosition < owner.items.size)
                        owner.itemSecondaryActions.onNext(owner.items[holder.adapterPosition])
                }
            }
        }
    }

}
