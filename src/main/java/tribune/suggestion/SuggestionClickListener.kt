/*
 * Handles taps on one suggested-user row, in one of three roles picked by clickType: opening the
 * item, toggling follow, or deleting it. All three read and write the adapter's lastClickTime, so
 * a tap on any row or button blocks taps on every other row for one second. The follow and delete
 * branches change the adapter's items list in place and then notify the adapter so the rows
 * redraw. Those changes happen only when SecurePreferences holds a non-empty user name.
 */
package tribune.suggestion

import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.blog.prefs.SecurePreferences
import ir.norrenix.diet.application.App

class SuggestionClickListener(private val adapter: UserSuggestionAdapter,
                              private val viewHolder: UserSuggestionAdapter.UserViewHolder,
                              private val clickType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Each branch ignores clicks within a second of the previous one
        when (clickType) {
            0 -> {
                // elapsedRealtime counts from boot and ignores wall-clock changes. For example,
                // with the last tap at 5000 ms, a tap at 5600 gives 600 and is dropped, while a
                // tap at 6000 gives 1000 and passes.
                if (SystemClock.elapsedRealtime() - adapter.lastClickTime >= 1000) {
                    adapter.lastClickTime = SystemClock.elapsedRealtime()
                    adapter.listener?.onItemClick(adapter.items[viewHolder.adapterPosition])
                }
            }
            1 -> {
                if (SystemClock.elapsedRealtime() - adapter.lastClickTime >= 1000) {
                    adapter.lastClickTime = SystemClock.elapsedRealtime()
                    if (SecurePreferences.getInstance(App.context).getUserUserName("") != "") {
                        // A null or "cancel" relation becomes "pending" for a "private" status and
                        // "follow" otherwise. Any other relation becomes "cancel".
                        if (adapter.items[viewHolder.adapterPosition].relation == null || adapter.items[viewHolder.adapterPosition].relation == "cancel") {
                            if (adapter.items[viewHolder.adapterPosition].status != null) {
                                if (adapter.items[viewHolder.adapterPosition].status!! == "private") {
                                    adapter.items[viewHolder.adapterPosition].relation = "pending"
                                } else {
                                    adapter.items[viewHolder.adapterPosition].relation = "follow"
                                }
                            } else {
                                adapter.items[viewHolder.adapterPosition].relation = "follow"
                            }
                        } else {
                            adapter.items[viewHolder.adapterPosition].relation = "cancel"
                        }
                        // Rebinds this row so onBindViewHolder picks the button label and style
                        // for the new relation.
                        adapter.notifyItemChanged(viewHolder.adapterPosition)
                    }
                    // This call runs even when no user name is stored. When a name is stored, the
                    // listener receives the item with its relation already changed.
                    adapter.listener?.onFollowClick(adapter.items[viewHolder.adapterPosition])
                }
            }

            else -> {
                if (SystemClock.elapsedRealtime() - adapter.lastClickTime >= 1000) {
                    adapter.lastClickTime = SystemClock.elapsedRealtime()
                    if (SecurePreferences.getInstance(App.context).getUserUserName("") != "") {
                        val position = viewHolder.adapterPosition
                        // Skips the listener and removal when the holder has no position or the
                        // index is past the end of the list.
                        if (position != RecyclerView.NO_POSITION && position < adapter.items.size) {
                            // The listener gets the item before it leaves the list, so it still
                            // sees the removed entry.
                            adapter.listener?.onDelete(adapter.items[position])
                            adapter.items.removeAt(position)
                            adapter.notifyItemRangeRemoved(position, 1)
                            // Rebinds the rows from the removed index onward so their positions
                            // update. The count passed is the full new size: removing index 2 of 5
                            // passes start 2 and count 4.
                            adapter.notifyItemRangeChanged(position, adapter.itemCount)
                        }
                    }
                }
            }
        }
    }
}
