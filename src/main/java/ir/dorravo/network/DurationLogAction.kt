/*
 * Logs at debug level after an activity duration update succeeds, with the session id and number
 * plus the name and accumulated duration of the last flow entry. Calling startSession first starts
 * a session if one is pending.
 */
package ir.dorravo.network

import ir.dorravo.device.log.Logging

internal class DurationLogAction(private val durationFlow: SessionStartFunction) : io.reactivex.rxjava3.functions.Action {
    override fun run() {
        Logging.logger.debug("Session",
            "Activity duration was updated in the sessionFlow",
            "Session Id" to durationFlow.components.sessionCounter.startSession().run { durationFlow.components.sessionCounter.sessionId },
            "Session Number" to durationFlow.components.sessionCounter.startSession().run { durationFlow.components.sessionCounter.sessionNumber },
            "Activity" to durationFlow.components.sessionFlow.last().name,
            "Duration" to durationFlow.components.sessionFlow.last().duration
        )
    }
}
