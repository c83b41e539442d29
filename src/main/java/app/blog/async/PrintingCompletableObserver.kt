/*
 * Completable observer that ignores completion and prints any error's stack trace.
 */
package app.blog.async

class PrintingCompletableObserver : io.reactivex.observers.DisposableCompletableObserver() {
    override fun onComplete() {}
    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

}
