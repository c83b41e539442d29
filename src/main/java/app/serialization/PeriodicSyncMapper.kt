/*
 * Runs the periodic upload of stored notification logs and events, one step per tag. Tag 0 reads
 * the pending logs, sends each emitted list through a tag-1 instance, and maps the outcome to a
 * success result via TaggedBundleDispatcher.TAG0. Tags 1 and 2 post a non-empty list to the API
 * with the stored auth token. For an empty list they return a success Single at once. Tag 2 chains
 * into the else branch, which deletes all stored events.
 */
package app.serialization

import androidx.work.ListenableWorker

import api.ApiClient

import com.example.karafslitycs.apiHelper.KLRequestMethod
import com.example.karafslitycs.apiHelper.models.Events
import com.example.karafslitycs.apiHelper.models.NotificationLogParams
import com.example.karafslitycs.apiHelper.models.SendEventParams
import com.example.karafslitycs.databaseKL.entity.EntityEvents
import com.example.karafslitycs.databaseKL.entity.EntityNotificationLog
import com.example.karafslitycs.syncData.KarafsLyticsPeriodicSyncData

import functions.SentNotificationLogsHandler

import io.reactivex.internal.operators.single.SingleJust
import io.reactivex.internal.operators.single.SingleMap

/**
 * Steps of the periodic sync of [syncData]; [tag] selects the step an instance performs.
 */
class PeriodicSyncMapper(@JvmField val syncData: KarafsLyticsPeriodicSyncData, @JvmField val tag: Int) :
    io.reactivex.functions.Function<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): Any? {
        when (tag) {
            0 -> {
                // Tag 0 does not read its input; each list the DAO emits becomes one send request.
                val pendingLogs = syncData.repository.notificationLogDao.getAllLogs()
                val sendLogs = PeriodicSyncMapper(syncData, 1)
                val sentLogs = pendingLogs.flatMapSingle { sendLogs.apply(it) as io.reactivex.Single<Any> }
                // Whatever the send step emitted is replaced by a success result.
                return sentLogs.map { TaggedBundleDispatcher.TAG0.apply(it) }
            }
            1 -> {
                val logs = o as List<EntityNotificationLog>
                if (logs.isEmpty()) {
                    val success = ListenableWorker.Result.Success()
                    return io.reactivex.Single.just(success)
                }
                val notificationIds = ArrayList<String>()
                for (log in logs) {
                    notificationIds.add(log.notificationId)
                }
                // The token must be set before this step; if it is null, the !! throws here,
                // before any Single is built.
                val token = syncData.authToken!!
                val params = NotificationLogParams(notificationIds)
                val request = ApiClient().buildRetrofit().create(KLRequestMethod::class.java)
                    .sendNotificationLog("Bearer $token", params)
                // The handler receives the sent logs together with the response.
                return request.flatMap(SentNotificationLogsHandler(syncData, logs))
            }
            2 -> {
                val localEvents = o as List<EntityEvents>
                if (localEvents.isEmpty()) {
                    val success = ListenableWorker.Result.Success()
                    return io.reactivex.Single.just(success)
                }
                val events = ArrayList<Events>()
                for (event in localEvents) {
                    // Only the label and value of each stored event are sent.
                    events.add(Events(event.label, event.value))
                }
                val token = syncData.authToken!!
                val params = SendEventParams(events)
                val request = ApiClient().buildRetrofit().create(KLRequestMethod::class.java)
                    .sendEvents("Bearer $token", params)
                // Tag 3 falls into the else branch, so stored events are deleted and true is
                // emitted only after the send request succeeds.
                return request.flatMap { PeriodicSyncMapper(syncData, 3).apply(it) as io.reactivex.Single<Any> }
            }
            else -> return syncData.repository.eventDao.deleteAll().toSingleDefault(true)
        }
    }
}
