/*
 * Handles the outcome of posting a comment reply. The subscription joins the presenter's
 * disposables. A success hands the new reply to the view, and a failure stores the reply for later
 * sync.
 */
package app.blog.postdetail

import ir.norrenix.diet.network.models.blog.comment.ResponseAddCommentReply
import app.diet.util.DateUtils

class AddCommentReplyObserver(val presenter: PostDetailPresenter, val token: String, val postId: String, val commentId: String) : io.reactivex.SingleObserver<ResponseAddCommentReply> {
    override fun onSubscribe(disposable: io.reactivex.disposables.Disposable) {
        presenter.disposables?.add(disposable)
    }

    override fun onSuccess(response: ResponseAddCommentReply) {
        presenter.addReply(response.data)
    }

    override fun onError(error: Throwable) {
        // The pattern has millisecond precision and a literal Z suffix, and the reply text passed
        // for sync is an empty string.
        presenter.addCommentReplyForSync(token, postId, commentId, DateUtils.formatCurrentTimeGmt("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), "")
    }
}
