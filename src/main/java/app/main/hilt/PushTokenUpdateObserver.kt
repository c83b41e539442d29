/*
 * Observer for the tribune profile token update, printing errors and ignoring completion.
 */
package app.main.hilt

import io.reactivex.observers.DisposableCompletableObserver

class PushTokenUpdateObserver : DisposableCompletableObserver() {
    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {}
}
