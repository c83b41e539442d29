/*
 * Logs at info level after a resume has updated the flow, with the session id, the number and the
 * last flow entry. startSession is called before each counter read, so a pending session begins
 * here.
 */
package ir.dorravo.network

import ir.dorravo.device.log.Logging

internal class ResumeLogAction(private val resumeFlow: ActivityResumeFlow) : io.reactivex.rxjava3.functions.Action {
    override fun run() {
        Logging.logger.info("Session",
            "SessionFlow was updated due to activity resume",
            "Session Id" to resumeFlow.sessionFlow.sessionCounter.startSession().run { resumeFlow.sessionFlow.sessionCounter.sessionId },
            "Session Number" to resumeFlow.sessionFlow.sessionCounter.startSession().run { resumeFlow.sessionFlow.sessionCounter.sessionNumber },
            "Last Activity" to resumeFlow.sessionFlow.sessionFlow.last()
        )
    }
}
