package ir.dorravo.messaging

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import io.reactivex.rxjava3.core.Single
import ir.dorravo.core.ComponentRegistry
import ir.dorravo.core.cpuThread
import ir.dorravo.device.log.Logging
import ir.dorravo.events.EventToParcelEventMapper
import ir.dorravo.events.NonEmptyParcelFilter
import ir.dorravo.events.ParcelFactory
import ir.dorravo.events.ParcelSendLogger
import ir.dorravo.events.ParcelSendMapper
import ir.dorravo.events.ParcelStampMapper

/**
 * Sends the pending events as one stamped parcel. A failed send is retried with the request's
 * backoff; the events stay pending until a send succeeds.
 */
internal class EventsPosterTask(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        if (!ComponentRegistry.isReady) return Result.failure()
        val sender = ComponentRegistry.metrixComponent.eventPipelineProvider.get()
        return try {
            Single.fromCallable { sender.eventStore.getEvents() }
                .subscribeOn(cpuThread())
                .map(EventToParcelEventMapper(sender))
                .map(ParcelFactory)
                .flatMap(ParcelStampMapper(sender))
                .filter(NonEmptyParcelFilter)
                .doOnSuccess(ParcelSendLogger(sender))
                .flatMapCompletable(ParcelSendMapper(sender))
                .blockingAwait()
            Result.success()
        } catch (e: Exception) {
            Logging.warn("Event", "Sending events failed", e)
            Result.retry()
        }
    }
}
