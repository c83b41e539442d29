package timer

/**
 * Time the last verification code was requested; the login step starts it when the code is sent.
 */
object ShareTimer {

    var startedAt = 0L
        private set

    @JvmStatic
    fun start() {
        startedAt = System.currentTimeMillis()
    }
}
