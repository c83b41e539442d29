package app.blog.postdetail

import app.dialog.ConfirmDialogListener
import app.blog.prefs.SecurePreferences
import io.reactivex.android.schedulers.AndroidSchedulers
import comment.mutation.DeleteReplyComment
import ir.norrenix.diet.network.models.blog.comment.ReplyComment
import io.reactivex.schedulers.Schedulers

/**
 * Confirm the deletion of a reply to a comment
 * This will be called when user confirm the works of deleting reply comment
 * @param fragment The BlogDetailFragment
 * @param deleteReplyComment The DeleteReplyComment
 * @property deleteReplyComment The reply which is going to be deleted
 * @property fragment The blogPost fragment
 * @constructor Create ReplyActionListener
 */
class ReplyActionListener(
    private val fragment: BlogDetailFragment,
    private val deleteReplyComment: DeleteReplyComment
) : ConfirmDialogListener {

    override fun onPositive() {
        // The pending reply is recorded before the ownership check.
        fragment.pendingDeleteReply = deleteReplyComment
        // Only replies written by the stored "blog_user_id" are deleted. `replyComment._id` must
        // be non-null in both branches.
        if (deleteReplyComment.replyComment.user?._id == SecurePreferences.getInstance(fragment.requireContext()).prefs.getString("blog_user_id", "")) {
            // A reply with no `updatedAt` is removed only locally, with no network call.
            if (deleteReplyComment.replyComment.updatedAt == null) {
                fragment.presenter?.interactor?.deleteCommentReplyInDb(deleteReplyComment.replyComment._id!!)
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.doOnError { e: Throwable -> e.printStackTrace() }
                    ?.subscribe({}, {})
                fragment.commentAdapter?.let {
                    // `commentPosition` must still index the parent comment in `items`. The
                    // reply is removed from that comment's replies, and the comment row is then
                    // refreshed.
                    val list = it.items[deleteReplyComment.commentPosition].replies as MutableList<ReplyComment>?
                    list?.remove(deleteReplyComment.replyComment)
                    it.notifyItemChanged(deleteReplyComment.commentPosition)
                }
            } else {
                // Without a stored token, nothing is sent. `SecondStatusMessageObserver` handles
                // the server result.
                SecurePreferences.getInstance(fragment.requireContext()).getToken("null")?.let { token ->
                    fragment.presenter?.interactor?.deleteCommentReply(
                        token,
                        deleteReplyComment.replyComment._id!!
                    )
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(SecondStatusMessageObserver(fragment.presenter!!))
                }
            }
        }
    }

    override fun onNegative() = Unit
}
