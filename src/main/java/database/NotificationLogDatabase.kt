package database

import android.content.Context
import com.example.karafslitycs.databaseKL.KLDataBase
import dao.NotificationLogDao

/**
 * The store of opened notifications: the notification-log table of the analytics database, whose
 * rows the periodic sync reports and then removes.
 */
class NotificationLogDatabase private constructor(val dao: NotificationLogDao) {

    companion object {
        @Volatile
        private var instance: NotificationLogDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): NotificationLogDatabase =
            instance ?: synchronized(this) {
                instance ?: NotificationLogDatabase(KLDataBase.getInstance(context).notificationLogDao()).also { instance = it }
            }
    }
}
