/*
 * Receives the result of saving a comment. An emitted count goes to `onAddCommentFailed`, an empty
 * completion passes -100, and errors are only printed.
 */
package app.blog.postdetail

import io.reactivex.MaybeObserver
import io.reactivex.disposables.Disposable

class SavedCommentObserver(
    private val presenter: PostDetailPresenter,
    private val postId: String
) : MaybeObserver<Long> {

    override fun onSubscribe(d: Disposable) {
        presenter.disposables?.add(d)
    }

    override fun onComplete() {
        // Completed without emitting a count
        presenter.onAddCommentFailed(postId, -100L)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onSuccess(t: Long) {
        presenter.onAddCommentFailed(postId, t)
    }
}
