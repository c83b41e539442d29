/*
 * On error, passes the post id and report type to addReportForSync with target "post"; completion
 * does nothing.
 */
package app.profile

class ReportSyncObserver(
        val presenter: TribuneUserProfilePresenter,
        val postId: String,
        val type: String) :
        io.reactivex.observers.DisposableCompletableObserver() {

    override fun onError(e: Throwable) {
        presenter.addReportForSync(postId, type, "post")
    }

    override fun onComplete() {}
}
