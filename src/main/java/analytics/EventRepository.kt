package analytics

import android.content.Context
import com.example.karafslitycs.databaseKL.KLDataBase
import com.example.karafslitycs.databaseKL.entity.EntityEvents
import io.reactivex.Single

/**
 * Local store of the analytics client (KLDataBase): remote configs, events waiting to be sent and
 * opened-notification ids. The periodic workers read and clear it.
 */
class EventRepository private constructor(database: KLDataBase) {

    val configDao = database.configDao()
    val eventDao = database.eventDao()
    val notificationLogDao = database.notificationLogDao()

    /** Events waiting to be sent (an empty list when there are none). */
    val eventSource = EventSource()

    inner class EventSource {
        fun getEvents(): Single<List<EntityEvents>> = eventDao.getAllEvents().toSingle(emptyList())
    }

    companion object {
        @Volatile
        private var instance: EventRepository? = null

        @JvmStatic
        fun getInstance(context: Context): EventRepository =
            instance ?: synchronized(this) {
                instance ?: EventRepository(KLDataBase.getInstance(context)).also { instance = it }
            }
    }
}
