/*
 * Tracks a reply report. The subscription joins the presenter's disposables, completion calls
 * showProgress, and failure stores the report through addReportForSync as type "reply".
 */
package app.blog.postdetail

class ReportReplyObserver(val presenter: PostDetailPresenter, val token: String, val postId: String) : io.reactivex.CompletableObserver {
    override fun onSubscribe(disposable: io.reactivex.disposables.Disposable) {
        presenter.disposables?.add(disposable)
    }

    override fun onComplete() {
        presenter.showProgress()
    }

    override fun onError(error: Throwable) {
        presenter.addReportForSync(token, postId, "reply")
    }
}
