/*
 * Receives the result of sending a post report. Success calls the presenter's `showProgress`; any
 * error passes the post id and message to `addReportForSync` with the kind "post".
 */
package app.blog.postdetail

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

class ReportObserver(
    private val presenter: PostDetailPresenter,
    private val postId: String,
    private val message: String
) : CompletableObserver {

    override fun onSubscribe(d: Disposable) {
        presenter.disposables?.add(d)
    }

    override fun onComplete() {
        presenter.showProgress()
    }

    override fun onError(e: Throwable) {
        presenter.addReportForSync(postId, this.message, "post")
    }
}
