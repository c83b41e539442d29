/*
 * Asks the presenter to record a post sync report when the observed Completable fails, and ignores
 * completion.
 */
package app.blog.async

class SyncErrorReporter(val presenter: BlogPresenter, val key: String, val syncKey: String) : io.reactivex.observers.DisposableCompletableObserver(){
    override fun onError(e: Throwable) {
        presenter.addReportForSync(key, syncKey, "post")
    }

    override fun onComplete() {}
}
