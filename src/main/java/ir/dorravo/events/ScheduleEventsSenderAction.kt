package ir.dorravo.events

import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ir.dorravo.messaging.EventsPosterTask
import java.util.concurrent.TimeUnit

internal class ScheduleEventsSenderAction(
    private val sender: ParcelSender
) : () -> Unit {

    override fun invoke() {
        // When sending is disabled nothing is enqueued, and work that is already scheduled is left
        // as it is.
        if (sender.configStore.config.sendingEnabled) {
            // Retries back off exponentially from 10 seconds: 10 s, 20 s, 40 s and so on.
            val workRequest = OneTimeWorkRequest
                .Builder(EventsPosterTask::class.java)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
                .addTag("metrix_events_sender_task")
                .addTag("metrix")
                .build()

                // REPLACE under one unique name keeps at most one pending sender task, so a new
                // call cancels the pending one.
                WorkManager.getInstance(sender.context)
                    .beginUniqueWork(
                        "metrix_events_sender_task",
                        ExistingWorkPolicy.REPLACE,
                        workRequest
                    )
                    .enqueue()
        }
    }
}
