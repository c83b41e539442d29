/*
 * Keeps the current session as a persisted list of SessionActivity entries, together with a
 * persisted firstSession flag, the last activity pause time and a relay of session state.
 * AddActivityTask appends entries through addActivity, and updateActivityDuration adds elapsed
 * time to the last entry. SessionEndAction writes activityPauseTime, and SessionClearAction
 * empties the list and copies that pause time into LastSessionEndStore.
 */
package ir.dorravo.network

import android.content.Context
import ir.dorravo.core.ConfigManager
import ir.dorravo.core.now
import ir.dorravo.device.Duration
import ir.dorravo.device.PreferenceStore
import ir.dorravo.device.SessionComponents
import ir.dorravo.device.log.Logging
import ir.dorravo.events.EventTracker
import ir.dorravo.session.SessionActivity
import ir.dorravo.session.SessionException
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * Holds all sub-sessions as a flow
 */
internal class SessionFlow(
    val dependencies: EventTracker,
    val config: ConfigManager,
    val activityTracker: ActivityResumeTracker,
    val sessionCounter: SessionCounter,
    val context: Context,
    val lastSessionEndStore: LastSessionEndStore,
    preferenceStore: PreferenceStore,
) {

    val sessionFlow: SessionComponents<SessionActivity> = preferenceStore.persistedList("user_session_flow", SessionActivity::class.java)
    var firstSession: Boolean by preferenceStore.booleanPref("is_first_session", true)

    /**
     * Event bus to broadcast session state changes
     * `true` means that a session has just started
     * `false` means that a session has just ended
     */
    val sessionStateSubject = com.jakewharton.rxrelay3.BehaviorRelay.create<Boolean>()

    /**
     * Written by SessionEndAction when a session ends; defaults to zero milliseconds until then.
     */
    var activityPauseTime: Duration by preferenceStore.objectPref("activity_pause_time", Duration(0, TimeUnit.MILLISECONDS), Duration::class.java)

    fun addActivity(name: String) {
        // A new entry starts with its resume and pause times both at now and a duration of zero.
        val activity = SessionActivity(
            name = name,
            resumeTime = now(),
            pauseTime = now(),
            duration = 0
        )
        sessionFlow.add(activity)
        Logging.logger.debug("Session", "Added a new activity to session", "Session" to sessionFlow)
    }

    fun updateActivityDuration(activityName: String): io.reactivex.rxjava3.core.Completable {
        // These checks run when the method is called, not on subscribe: an empty flow or a
        // different last activity returns a failed Completable carrying a SessionException with
        // the names involved.
        val error = when {
            sessionFlow.isEmpty() -> SessionException("SessionFlow is empty",
                "Activity Name" to activityName)
            sessionFlow.last().name != activityName -> SessionException("Wrong value as last seen activity in sessionFlow",
                "Expected Last Seen Activity" to activityName,
                "Last Activity In Session" to sessionFlow.last().name)
            else -> null
        }
        if (error != null) {
            return io.reactivex.rxjava3.core.Completable.error(error)
        }
        return io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable(Callable {
            val activity = sessionFlow.last()
            val prevDuration = activity.duration
            // Adds the time since the last resume: a prior duration of 2000, a resumeTime of 10000
            // and a now of 13500 ms give 5500.
            activity.duration = prevDuration + TimeUnit.MILLISECONDS.toMillis(now().toMillis() - sessionFlow.last().resumeTime.toMillis())
            sessionFlow.prepare()
        })
    }
}
