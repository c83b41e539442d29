package app.blog.async

class SyncErrorReporter(val presenter: BlogPresenter, val key: String, val syncKey: String) : te.a_2(){
    override fun onError(e: Throwable) {
        // Only a failure adds a report; completion adds nothing.
        presenter.addReportForSync(key, syncKey, "post")
    }

    override fun onComplete() {}
}
