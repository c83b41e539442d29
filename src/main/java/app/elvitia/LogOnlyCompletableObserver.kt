/*
 * Observer for local log deletes that ignores completion and only prints a failure's stack trace.
 */
package app.elvitia

class LogOnlyCompletableObserver : io.reactivex.observers.DisposableCompletableObserver() {
    override fun onComplete() {
    }

    override fun onError(e1: Throwable) {
        e1.printStackTrace()
    }
}
