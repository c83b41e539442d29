/*
 * Data access contract for activity log entities: reads return Maybe lists, optionally bounded by
 * two Long values or limited to pending rows, and the sync by status strings returns Completable.
 */
package app.db.dao2

import io.reactivex.Completable
import io.reactivex.Maybe
import app.data.entity.ActivityLogEntity
import app.db.dao.BaseDao

interface FoodLogService : BaseDao<ActivityLogEntity> {


    fun fetchAll(): Maybe<List<ActivityLogEntity>>

    fun fetchBetween(earliest: Long, latest: Long): Maybe<List<ActivityLogEntity>>

    fun syncItems(status: List<String>): Completable

    fun fetchPending(): Maybe<List<ActivityLogEntity>>
}
