package functions

import com.example.karafslitycs.databaseKL.entity.EntityNotificationLog
import com.example.karafslitycs.syncData.KarafsLyticsPeriodicSyncData
import io.reactivex.Single

/**
 * After the server has taken the notification logs, removes the sent rows so the next sync does not
 * report them again, and emits true.
 */
class SentNotificationLogsHandler(
    private val syncData: KarafsLyticsPeriodicSyncData,
    private val logs: List<EntityNotificationLog>
) : io.reactivex.functions.Function<Any, Single<Boolean>> {

    override fun apply(response: Any): Single<Boolean> =
        syncData.repository.notificationLogDao.deleteNotificationLogs(logs).toSingleDefault(true)
}
