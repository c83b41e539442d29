/*
 * On each emitted boolean, whatever its value, starts a session count and schedules a one-shot
 * SessionEndDetectorTask delayed by the configured session-end threshold. The unique work uses
 * REPLACE, so a detector that is still pending is cancelled and the timer restarts;
 * SessionEndExecutor cancels work under the same name.
 */
package ir.dorravo.network

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import io.reactivex.rxjava3.functions.Consumer
import ir.dorravo.session.SessionEndDetectorTask
import java.util.concurrent.TimeUnit

internal class SessionEndScheduler(private val components: SessionFlow) : Consumer<Boolean> {
    override fun accept(timeoutNeeded: Boolean) {
        components.let {
            val detectorWorker =
                OneTimeWorkRequest.Builder(SessionEndDetectorTask::class.java)
                    .addTag("metrix_session_end_detector")
                    .addTag("metrix")
            val sessionCounter = it.sessionCounter
            // Runs before the request is built, so the tag carries the session number as it stands
            // after startSession.
            sessionCounter.startSession()
            // Example: a 30-second threshold gives an initial delay of 30000 ms.
            val request = detectorWorker
                .addTag("SessionNumber: ${sessionCounter.sessionNumber}")
                .setInitialDelay(it.config.config.sessionEndThreshold.toMillis(), TimeUnit.MILLISECONDS)
                .build()
            WorkManager.getInstance(it.context)
                .beginUniqueWork(
                    "metrix_session_end_detector",
                    ExistingWorkPolicy.REPLACE,
                    request
                )
                .enqueue()
        }
    }
}
