package dao

import io.reactivex.Maybe
import com.example.karafslitycs.databaseKL.entity.EntityNotificationLog

/**
 * Logs can be inserted and read back in full; no delete is declared.
 */
interface NotificationLogDao : BaseDao<EntityNotificationLog> {

    fun getAllLogs(): Maybe<List<EntityNotificationLog>>
}
