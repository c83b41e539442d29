/*
 * Event DAO that adds reading every stored event and deleting them all.
 */
package dao

import io.reactivex.Completable
import io.reactivex.Maybe
import com.example.karafslitycs.databaseKL.entity.EntityEvents

interface EventsDao : BaseDao<EntityEvents> {

    fun getAllEvents(): Maybe<List<EntityEvents>>

    fun deleteAll(): Completable
}
