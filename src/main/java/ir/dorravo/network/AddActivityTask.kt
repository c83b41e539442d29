/*
 * Updates the session flow when an activity resumes, choosing one of three cases against the
 * flow's last entry. An empty flow starts a session: the activity is added, the counter starts,
 * and a start event is sent only while the persisted firstSession flag is true. A different last
 * activity just appends a new entry. The same last activity refreshes its resumeTime, so later
 * duration updates count only from this resume.
 */
package ir.dorravo.network

import ir.dorravo.core.now
import ir.dorravo.device.IdGenerator
import ir.dorravo.messaging.EventType
import ir.dorravo.messaging.SendPriority
import ir.dorravo.messaging.SessionStartEvent
import java.util.concurrent.Callable

internal class AddActivityTask(private val flow: SessionFlow, private val activityName: String) : Callable<Any> {
    override fun call(): Any = when {
        flow.sessionFlow.isEmpty() -> {
            flow.addActivity(activityName)
            flow.sessionCounter.startSession()
            val isFirstSession = flow.firstSession
            val eventTracker = flow.dependencies
            // Only the user's very first session reports a session start event
            if (isFirstSession) {
                eventTracker.parcelSender.send(
                    SessionStartEvent(
                        EventType.SESSION_START,
                        IdGenerator.generateId(12),
                        eventTracker.sessionCounter.run { startSession(); sessionId },
                        eventTracker.sessionCounter.run { startSession(); sessionNumber },
                        now(),
                        SendPriority.IMMEDIATE
                    )
                )
            }
            // The flag is cleared after the first empty-flow pass and persisted, so later sessions
            // skip the start event.
            flow.firstSession = false
            Unit
        }
        flow.sessionFlow.last().name != activityName -> {
            flow.addActivity(activityName)
            Unit
        }
        flow.sessionFlow.last().name == activityName -> {
            val activity = flow.sessionFlow.last()
            activity.resumeTime = now()
            flow.sessionFlow.prepare()
            Unit
        }
        else -> io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
    }
}
