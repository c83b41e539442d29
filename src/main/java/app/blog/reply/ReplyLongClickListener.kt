/*
 * Handles long presses on a reply row for a ReplyAdapter, using the same selection rules as
 * CommentLongClickListener but reporting through the adapter's listener instead of subjects. It
 * reads and writes the static BlogDetailFragment.pendingActionId, so a selection held by a comment
 * row also blocks selecting a reply. A reply whose author id matches blog_user_id goes to
 * onReplyClick, or is removed locally when its _id is "-100". Other replies, and every press when
 * no user name is stored, go to onReplyLongClick.
 */
package app.blog.reply

import android.view.View
import android.widget.Toast
import app.blog.postdetail.BlogDetailFragment
import app.blog.prefs.SecurePreferences
import ir.norrenix.diet.application.App

/**
 * type only picks a branch of the when; both branches run the same steps, so the value passed in
 * does not change the behavior.
 */
class ReplyLongClickListener(
        val adapter: ReplyAdapter,
        val holder: ReplyAdapter.ReplyViewHolder,
        val type: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {

        when (type) {
            0 -> {

                if (SecurePreferences.getInstance(App.context).getUserUserName("") != "") {
                    // The refusal check uses this ReplyAdapter's own selectedPosition. Example: if
                    // a comment set pendingActionId to 2 and selectedPosition here is null, every
                    // reply press shows the toast.
                    if (BlogDetailFragment.pendingActionId != -1 &&
                            (adapter.selectedPosition == null || adapter.selectedPosition != holder.adapterPosition)) {

                        Toast.makeText(
                                adapter.context,
                                "بیشتر از یک نظر نمی توانید انتخاب کنید",
                                Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // pendingActionId now holds a position within this reply list, the same
                        // field that comment rows fill with their own positions.
                        adapter.selectedPosition = holder.adapterPosition
                        BlogDetailFragment.pendingActionId = holder.adapterPosition
                        adapter.notifyItemChanged(holder.adapterPosition)


                        val userId = adapter.items[holder.adapterPosition].user?._id
                        // getString defaults to "", so a reply with a null user or _id is treated
                        // as someone else's and goes to onReplyLongClick.
                        if (userId == SecurePreferences.getInstance(adapter.context!!).prefs.getString("blog_user_id", "")) {
                            if (adapter.items[holder.adapterPosition]._id == "-100") {
                                // Here the selection is reset before the removal, and
                                // notifyDataSetChanged then redraws rows that see both the shorter
                                // list and no highlight.
                                adapter.selectedPosition = -1
                                BlogDetailFragment.pendingActionId = -1
                                adapter.items.remove(adapter.items[holder.adapterPosition])
                                adapter.notifyDataSetChanged()
                            } else {
                                // When adapter.listener is null nothing is reported, but the row
                                // stays selected and pendingActionId stays set.
                                adapter.listener?.onReplyClick(adapter.items[holder.adapterPosition])
                            }
                        } else {
                            adapter.listener?.onReplyLongClick(adapter.items[holder.adapterPosition])
                        }
                    }
                } else {
                    // Without a stored user name no selection is made; the press is only
                    // forwarded.
                    adapter.listener?.onReplyLongClick(adapter.items[holder.adapterPosition])
                }
                return true
            }

            else -> {
                if (SecurePreferences.getInstance(App.context).getUserUserName("") != "") {
                    if (BlogDetailFragment.pendingActionId != -1 &&
                            (adapter.selectedPosition == null || adapter.selectedPosition != holder.adapterPosition)) {

                        Toast.makeText(
                                adapter.context,
                                "بیشتر از یک نظر نمی توانید انتخاب کنید",
                                Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        adapter.selectedPosition = holder.adapterPosition
                        BlogDetailFragment.pendingActionId = holder.adapterPosition
                        adapter.notifyItemChanged(holder.adapterPosition)


                        val userId = adapter.items[holder.adapterPosition].user?._id
                        if (userId == SecurePreferences.getInstance(adapter.context!!).prefs.getString("blog_user_id", "")) {
                            if (adapter.items[holder.adapterPosition]._id == "-100") {
                                adapter.selectedPosition = -1
                                BlogDetailFragment.pendingActionId = -1
                                adapter.items.remove(adapter.items[holder.adapterPosition])
                                adapter.notifyDataSetChanged()
                            } else {
                                adapter.listener?.onReplyClick(adapter.items[holder.adapterPosition])
                            }
                        } else {
                            adapter.listener?.onReplyLongClick(adapter.items[holder.adapterPosition])
                        }
                    }
                } else {
                    adapter.listener?.onReplyLongClick(adapter.items[holder.adapterPosition])
                }
                // Consumes the long press in every branch, so the press is never passed on as
                // unhandled.
                return true
            }
        }
    }
}
