/*
 * Turns taps, long presses and reply actions on the replies under one post comment row into events
 * on the adapter's subjects. All three handlers first clear the adapter's shared selectedPosition
 * when a row is selected, and only then send their event. A long click sends the reply itself, a
 * click sends a DeleteReplyComment, and the reply action sends a ReplyOfReplyComment built from
 * the row's item and the reply's index.
 */
package app.blog.reply

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.recyclerview.widget.RecyclerView
import comment.mutation.DeleteReplyComment
import comment.mutation.ReplyOfReplyComment
import androidx.core.content.ContextCompat
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.blog.comment.PostComment
import ir.norrenix.diet.network.models.blog.comment.ReplyComment
import ir.norrenix.diet.utils.blogReplyView.BlogReplyView

/**
 * Each instance serves one post comment row, and position is that row's index in adapter.items,
 * used both to find replies and inside the emitted events.
 */
class ReplyActionListener(
    private val adapter: CommentAdapter,
    private val comment: PostComment,
    private val holder: CommentAdapter.CommentViewHolder,
    private val position: Int
) : BlogReplyView.BlogReplyViewClickListener {
    override fun onReplyLongClick(comment: ReplyComment?) {
        // A row counts as selected only when selectedPosition is neither null nor NO_POSITION.
        if (adapter.selectedPosition != null && adapter.selectedPosition != RecyclerView.NO_POSITION) {
            // When the reply belongs to this row's post comment, the row is reset in place rather
            // than rebound: the background goes back to white and the two characters after the
            // user name are restyled.
            if (comment?.commentId == this.comment._id) {
                holder.parent.setBackgroundColor(
                    ContextCompat.getColor(adapter.context!!, R.color.white)
                )
                adapter.selectedPosition = RecyclerView.NO_POSITION
                if (this.comment.user?.userName != null) {
                    val oldText =
                        holder.title.text
                    val newText = SpannableString(oldText)
                    // For a user name "ali" both spans cover indices 3 to 5, so the title text
                    // must be at least that long or setSpan throws.
                    newText.setSpan(
                        RelativeSizeSpan(1f),
                        this.comment.user!!.userName.length,
                        this.comment.user!!.userName
                            .length + 2,
                        0
                    )
                    newText.setSpan(
                        ForegroundColorSpan(Color.WHITE),
                        this.comment.user!!.userName.length,
                        this.comment.user!!.userName
                            .length + 2,
                        0
                    )
                    holder.title.text = newText
                }
            } else {
                // Otherwise the previously selected row is rebound through notifyItemChanged so
                // that it drops its highlight.
                val i =
                    adapter.selectedPosition

                adapter.selectedPosition = RecyclerView.NO_POSITION
                adapter.notifyItemChanged(i!!)
            }
        }
        // The reply is forced non-null here, so a null reply throws after the selection has
        // already been cleared.
        adapter.replyClickSubject.onNext(comment!!)
    }

    override fun onReplyClick(comment: ReplyComment?) {
        if (adapter.selectedPosition != null && adapter.selectedPosition != RecyclerView.NO_POSITION) {
            if (comment?.commentId == this.comment._id) {
                holder.parent.setBackgroundColor(
                    ContextCompat.getColor(adapter.context!!, R.color.white)
                )
                adapter.selectedPosition = RecyclerView.NO_POSITION
                if (this.comment.user?.userName != null) {
                    val oldText =
                        holder.title.text
                    val newText = SpannableString(oldText)
                    newText.setSpan(
                        RelativeSizeSpan(1f),
                        this.comment.user!!.userName.length,
                        this.comment.user!!.userName
                            .length + 2,
                        0
                    )
                    newText.setSpan(
                        ForegroundColorSpan(Color.WHITE),
                        this.comment.user!!.userName.length,
                        this.comment.user!!.userName
                            .length + 2,
                        0
                    )
                    holder.title.text = newText
                }
            } else {
                val i =
                    adapter.selectedPosition

                adapter.selectedPosition = RecyclerView.NO_POSITION
                adapter.notifyItemChanged(i!!)
            }
        }
        // Unlike a long click, a click emits a DeleteReplyComment that carries the reply and this
        // row's position.
        adapter.deleteReplySubject.onNext(
            DeleteReplyComment(
                comment!!,
                position
            )
        )
    }

    override fun onReplyAction(comment: ReplyComment?) {

        // Here any old selection is cleared by rebinding only, with no in-place reset.
        if (adapter.selectedPosition != null && adapter.selectedPosition != RecyclerView.NO_POSITION) {
            val i =
                adapter.selectedPosition

            adapter.selectedPosition = RecyclerView.NO_POSITION
            adapter.notifyItemChanged(i!!)
        }

        val replyComments = adapter.items[position].replies

        // When the reply is not in the list, indexOf gives -1 and that -1 is still emitted; only a
        // null replies list skips the event.
        val replyPosition = replyComments?.indexOf(comment)


        replyPosition?.let {
            adapter
                .replyOfReplySubject
                .onNext(
                    ReplyOfReplyComment(
                        adapter.items[position],
                        it
                    )
                )
        }
    }

}
