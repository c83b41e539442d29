/*
 * Handles long presses on a comment row: it selects the row, records it in the static
 * BlogDetailFragment.pendingActionId and emits the comment on one of CommentAdapter's subjects.
 * Selection happens only when a non-empty user name is stored; otherwise the press just emits on
 * commentClickSubject. While another row holds the pending action, the press is refused with a
 * toast. A comment whose author id matches the stored blog_user_id is emitted as a long click, or
 * removed locally when its _id is "-100"; any other author's comment goes out as a click.
 */
package app.blog.reply

import android.view.View
import android.widget.Toast
import app.blog.postdetail.BlogDetailFragment
import app.blog.prefs.SecurePreferences
import ir.norrenix.diet.application.App

/**
 * type selects a branch of the when, and 0 and every other value run identical steps.
 */
class CommentLongClickListener(
        val adapter: CommentAdapter,
        val holder: CommentAdapter.CommentViewHolder,
        val type: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {

        when (type) {
            0 -> {

                // Compares the stored user name with the "" default; an empty name skips selection
                // and goes straight to commentClickSubject.
                if (SecurePreferences.getInstance(App.context).getUserUserName("") != "") {
                    // pendingActionId is static, so a selection held anywhere blocks a second one.
                    // Example: with row 3 selected (pendingActionId 3, selectedPosition 3),
                    // pressing row 5 shows the toast, while pressing row 3 again passes and emits
                    // once more.
                    if (BlogDetailFragment.pendingActionId != -1 &&
                            (adapter.selectedPosition == null || adapter.selectedPosition != holder.adapterPosition)) {

                        Toast.makeText(
                                adapter.context,
                                "بیشتر از یک نظر نمی توانید انتخاب کنید",
                                Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // The selection is stored before emitting, so subscribers and the redraw
                        // of this row already see the highlight.
                        adapter.selectedPosition = holder.adapterPosition
                        BlogDetailFragment.pendingActionId = holder.adapterPosition
                        adapter.notifyItemChanged(holder.adapterPosition)


                        val userId = adapter.items[holder.adapterPosition].user?._id
                        // getString defaults to "", so a comment whose user or _id is null never
                        // counts as the stored user's own.
                        if (userId == SecurePreferences.getInstance(adapter.context!!).prefs.getString("blog_user_id", "")) {
                            if (adapter.items[holder.adapterPosition]._id == "-100") {
                                // Removal comes before clearSelection, whose notifyDataSetChanged
                                // redraws the shortened list; pendingActionId is then released so
                                // a new selection is allowed.
                                adapter.items.remove(adapter.items[holder.adapterPosition])
                                adapter.clearSelection()
                                BlogDetailFragment.pendingActionId = -1
                            } else {
                                adapter.commentLongClickSubject.onNext(adapter.items[holder.adapterPosition])
                            }
                        } else {
                            adapter.commentClickSubject.onNext(adapter.items[holder.adapterPosition])
                        }
                    }
                } else {
                    adapter.commentClickSubject.onNext(adapter.items[holder.adapterPosition])
                }
                // Returning true marks the long press as consumed in every outcome, including the
                // refused one.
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
                                adapter.items.remove(adapter.items[holder.adapterPosition])
                                adapter.clearSelection()
                                BlogDetailFragment.pendingActionId = -1
                            } else {
                                adapter.commentLongClickSubject.onNext(adapter.items[holder.adapterPosition])
                            }
                        } else {
                            adapter.commentClickSubject.onNext(adapter.items[holder.adapterPosition])
                        }
                    }
                } else {
                    adapter.commentClickSubject.onNext(adapter.items[holder.adapterPosition])
                }
                return true
            }
        }
    }
}
