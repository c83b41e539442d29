/*
 * Ends a session: clears the global active flag, records the pause time later used as the session
 * end, and emits false.
 */
package ir.dorravo.network

import ir.dorravo.core.now

internal class SessionEndAction(private val durationFlow: SessionStartFunction) : io.reactivex.rxjava3.functions.Action {
    override fun run() {
        SessionStateHolder.isActive = false
        durationFlow.components.activityPauseTime = now()
        durationFlow.components.sessionStateSubject.accept(false)
    }
}
