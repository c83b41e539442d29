/*
 * Observer for the Firebase token upload: it prints any error's stack trace and ignores success.
 */
package app.main.hilt

import io.reactivex.observers.DisposableCompletableObserver

class FirebaseTokenUpdateObserver : DisposableCompletableObserver() {
    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {}
}
