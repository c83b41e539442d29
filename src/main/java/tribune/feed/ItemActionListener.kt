package tribune.feed

import android.os.SystemClock
import android.view.View
import app.blog.prefs.SecurePreferences
import ir.norrenix.diet.application.App

/**
 * actionType picks the branch: 0 forwards to onItemClick, 1 updates the relation and then calls
 * onFollowClick, any other value calls onDeleteClick and removes the row.
 */
class ItemActionListener(
    private val adapter: SuggestedUsersAdapter,
    private val viewHolder: SuggestedUsersAdapter.UserHolder,
    private val actionType: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when(actionType) {
            0 -> {
                // ignore clicks that follow the previous one within a second
                if (SystemClock.elapsedRealtime() - adapter.lastClickTime >= 1000){
                adapter.lastClickTime = SystemClock.elapsedRealtime()
                adapter.listener?.onItemClick(adapter.users[viewHolder.adapterPosition])}
            }
            1 -> {
                // Same one-second guard. adapter.lastClickTime is shared by every listener on this
                // adapter, so any click blocks all rows and actions for a second.
                if (SystemClock.elapsedRealtime() - adapter.lastClickTime >= 1000){
                adapter.lastClickTime = SystemClock.elapsedRealtime()
                    // The relation changes only when a stored user name is non-empty.
                    // onFollowClick below still fires either way.
                    if (SecurePreferences.getInstance(App.context).getUserUserName("") != ""){
                        // Relation moves from null or "cancel" to "pending" for a "private" status, and to
                        // "follow" otherwise. Any other relation becomes "cancel".
                        if (adapter.users[viewHolder.adapterPosition].relation == null || adapter.users[viewHolder.adapterPosition].relation == "cancel") {
                            if (adapter.users[viewHolder.adapterPosition].status != null){
                                if (adapter.users[viewHolder.adapterPosition].status == "private")
                                    adapter.users[viewHolder.adapterPosition].relation = "pending"
                                else
                                    adapter.users[viewHolder.adapterPosition].relation = "follow"
                            }else {
                                adapter.users[viewHolder.adapterPosition].relation = "follow"
                            }
                        }
                        else
                            adapter.users[viewHolder.adapterPosition].relation = "cancel"
                        // Rebinds the row so the new relation shows.
                        adapter.notifyItemChanged(viewHolder.adapterPosition)
                    }
                adapter.listener?.onFollowClick(adapter.users[viewHolder.adapterPosition])}
            }
            else -> {
                if (SystemClock.elapsedRealtime() - adapter.lastClickTime >= 1000){
                adapter.lastClickTime = SystemClock.elapsedRealtime()
                    if (SecurePreferences.getInstance(App.context).getUserUserName("") != ""){
                        adapter.listener?.onDeleteClick(adapter.users[viewHolder.adapterPosition])
                        // The position can be -1 when the holder has no position. The bounds check
                        // keeps removeAt within the list.
                        val getPosition = viewHolder.adapterPosition
                        if (getPosition != -1 && getPosition < adapter.users.size) {
                            adapter.users.removeAt(getPosition)
                            adapter.notifyItemRangeRemoved(getPosition, 1)
                            val count = adapter.itemCount
                            // Rebinds from the removed index onward so the rows after it pick up
                            // their shifted positions.
                            adapter.notifyItemRangeChanged(getPosition, count - getPosition)
                        }
                    }
                    }
                }
            }
        }
    }
