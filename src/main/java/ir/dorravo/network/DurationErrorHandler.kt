/*
 * Logs a warning when a duration update fails, with the current session id and number. If the
 * error is a SessionException its data pairs are appended, otherwise none are. startSession runs
 * before each read, so a pending counter begins a new session here.
 */
package ir.dorravo.network

import ir.dorravo.device.log.Logging
import ir.dorravo.session.SessionException

internal class DurationErrorHandler(private val durationFlow: SessionStartFunction) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logging.logger.warn(
            "Session",
            "Error trying to update activity duration in sessionFlow: ${t.message}",
            "Session Id" to durationFlow.components.sessionCounter.startSession().run { durationFlow.components.sessionCounter.sessionId },
            "Session Number" to durationFlow.components.sessionCounter.startSession().run { durationFlow.components.sessionCounter.sessionNumber },
            *((t as? SessionException)?.data ?: arrayOf())
        )
    }
}
