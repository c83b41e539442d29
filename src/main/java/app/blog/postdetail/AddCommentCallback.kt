package app.blog.postdetail

import io.reactivex.SingleObserver
import app.diet.util.DateUtils
import io.reactivex.disposables.Disposable
import ir.norrenix.diet.network.models.blog.comment.PostComment
import ir.norrenix.diet.network.models.blog.comment.ResponseAddComment

/**
 * The comment text and post id are kept here so that either callback can use them without the
 * response.
 */
class AddCommentCallback(val repository: PostDetailPresenter, val text: String,

                         val postId: String) : SingleObserver<ResponseAddComment> {
    override fun onSubscribe(d: Disposable) {
        repository.disposables?.add(d)
    }

    /**
     * The text is queued with the current time, formatted as yyyy-MM-dd'T'HH:mm:ss.SSS'Z', and an
     * empty last argument.
     */
    override fun onError(e: Throwable) {
        e.printStackTrace()
        // Keep the comment locally so it can be sent again later
        repository.addCommentForSync(postId, text, DateUtils.formatCurrentTimeGmt("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), "")
    }

    /**
     * The id and timestamps come from the server response, but the text comes from local input.
     * deleted starts false.
     */
    override fun onSuccess(commentResponse: ResponseAddComment) {
        val postComment = PostComment(_id = commentResponse.data._id, deleted = false, text = text,
                createdAt = commentResponse.data.createdAt, updatedAt = commentResponse.data.updatedAt)

        repository.addComment(postComment)

    }

}
