package app.blog.postdetail

class ReportCommentObserver(val presenter: PostDetailPresenter, val token: String, val postId: String) : ae.b_2 {
    override fun a(disposable: de.b_2) {
        presenter.disposables?.b(disposable)
    }

    override fun onComplete() {
        presenter.onLikeUpdated()
    }

    /**
     * A failed comment report is queued for later sync with type "comment".
     */
    override fun onError(error: Throwable) {
        presenter.addReportForSync(token, postId, "comment")
    }
}
