/*
 * Tracks a comment report. The subscription joins the presenter's disposables, completion calls
 * onLikeUpdated, and failure stores the report through addReportForSync as type "comment".
 */
package app.blog.postdetail

class ReportCommentObserver(val presenter: PostDetailPresenter, val token: String, val postId: String) : io.reactivex.CompletableObserver {
    override fun onSubscribe(disposable: io.reactivex.disposables.Disposable) {
        presenter.disposables?.add(disposable)
    }

    override fun onComplete() {
        presenter.onLikeUpdated()
    }

    override fun onError(error: Throwable) {
        presenter.addReportForSync(token, postId, "comment")
    }
}
