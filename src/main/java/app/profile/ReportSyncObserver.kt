package app.profile

/**
 * Failure queues the report for later sync, always with target "post". Completion does nothing.
 */
class ReportSyncObserver(
        val presenter: TribuneUserProfilePresenter,
        val postId: String,
        val type: String) :
        te.a_2() {

    override fun onError(e: Throwable) {
        presenter.addReportForSync(postId, type, "post")
    }

    override fun onComplete() {}
}
