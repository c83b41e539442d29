package app.main.hilt

import observers.CallbackObserver

/**
 * Errors are only printed; the preference already holds the new token.
 */
class FirebaseTokenUpdateObserver : CallbackObserver() {
    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {}
}
