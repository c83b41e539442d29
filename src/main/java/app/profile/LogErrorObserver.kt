/*
 * Completable observer that ignores completion and only prints the stack traces of errors.
 */
package app.profile

class LogErrorObserver : io.reactivex.observers.DisposableCompletableObserver() {
    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {}
}
