/*
 * Logs at error level, with the throwable, when updating the flow on resume fails, adding the
 * session id, the number and any SessionException data pairs. Each counter read is preceded by
 * startSession, which starts a pending session.
 */
package ir.dorravo.network

import ir.dorravo.device.log.Logging
import ir.dorravo.session.SessionException

internal class ResumeErrorHandler(private val resumeFlow: ActivityResumeFlow) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logging.logger.error("Session",
            "Error trying to update session flow on activity resume",
            t,
            "Session Id" to resumeFlow.sessionFlow.sessionCounter.startSession().run { resumeFlow.sessionFlow.sessionCounter.sessionId },
            "Session Number" to resumeFlow.sessionFlow.sessionCounter.startSession().run { resumeFlow.sessionFlow.sessionCounter.sessionNumber },
            *((t as? SessionException)?.data ?: arrayOf()))
    }
}
