package flags

/**
 * Marks where the tracked flows stand: initialize() once a registered user starts a session
 * (splash, login submit, entering the main screen), onFlowStarted()/onFlowCompleted() around the
 * code verification.
 */
object AnalyticsInitializer {

    var initialized = false
        private set

    var flowInProgress = false
        private set

    @JvmStatic
    fun initialize() {
        initialized = true
    }

    @JvmStatic
    fun onFlowStarted() {
        flowInProgress = true
    }

    @JvmStatic
    fun onFlowCompleted() {
        flowInProgress = false
    }
}
