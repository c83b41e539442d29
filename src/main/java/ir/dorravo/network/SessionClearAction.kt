/*
 * Resets session state: it empties the flow and the activity names, marks the counter pending for
 * a new session, and records the last pause time as the session end.
 */
package ir.dorravo.network

internal class SessionClearAction(private val sessionFlow: SessionFlow) : io.reactivex.rxjava3.functions.Action {
    override fun run() {
        sessionFlow.sessionFlow.clear()
        sessionFlow.activityTracker.activityNames.clear()
        sessionFlow.sessionCounter.sessionPending = true
        sessionFlow.lastSessionEndStore.lastSessionEndTime = sessionFlow.activityPauseTime
    }
}
