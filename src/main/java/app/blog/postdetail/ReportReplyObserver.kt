package app.blog.postdetail

class ReportReplyObserver(val presenter: PostDetailPresenter, val token: String, val postId: String) : ae.b_2 {
    override fun a(disposable: de.b_2) {
        presenter.disposables?.b(disposable)
    }

    override fun onComplete() {
        presenter.showProgress()
    }

    /**
     * A failed reply report is queued for later sync with type "reply".
     */
    override fun onError(error: Throwable) {
        presenter.addReportForSync(token, postId, "reply")
    }
}
