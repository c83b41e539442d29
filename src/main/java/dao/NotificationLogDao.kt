package dao

import ae.f_2
import com.example.karafslitycs.databaseKL.entity.EntityNotificationLog

/**
 * Logs can be inserted and read back in full; no delete is declared.
 */
interface NotificationLogDao : BaseDao<EntityNotificationLog> {

    fun getAllLogs(): f_2<List<EntityNotificationLog>>
}
