package app.main.hilt

import observers.CallbackObserver

/**
 * Push-token update result: errors are printed, success needs no action.
 */
class PushTokenUpdateObserver : CallbackObserver() {
    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {}
}
