package app.profile

/**
 * Only prints failures. Completion is ignored, so callers get no feedback.
 */
class LogErrorObserver : te.a_2() {
    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {}
}
