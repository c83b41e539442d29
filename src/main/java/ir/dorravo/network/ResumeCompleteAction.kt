/*
 * Marks the session active globally and emits true on the flow's state relay.
 */
package ir.dorravo.network

internal class ResumeCompleteAction(private val resumeFlow: ActivityResumeFlow) : io.reactivex.rxjava3.functions.Action {
    override fun run() {
        SessionStateHolder.isActive = true
        resumeFlow.sessionFlow.sessionStateSubject.accept(true)
    }
}
