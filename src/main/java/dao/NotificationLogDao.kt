package dao

import io.reactivex.Completable
import io.reactivex.Maybe
import com.example.karafslitycs.databaseKL.entity.EntityNotificationLog

/**
 * Logs can be inserted, read back in full, and removed once the sync has reported them.
 */
interface NotificationLogDao : BaseDao<EntityNotificationLog> {

    fun getAllLogs(): Maybe<List<EntityNotificationLog>>

    fun deleteNotificationLogs(logs: List<EntityNotificationLog>): Completable
}
