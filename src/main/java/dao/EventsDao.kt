package dao

import ae.a_2
import ae.f_2
import com.example.karafslitycs.databaseKL.entity.EntityEvents

/**
 * Adds reading all events and clearing them to the inherited inserts.
 */
interface EventsDao : BaseDao<EntityEvents> {

    fun getAllEvents(): f_2<List<EntityEvents>>

    fun deleteAll(): a_2
}
