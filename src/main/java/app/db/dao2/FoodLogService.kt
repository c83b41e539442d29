package app.db.dao2

import ae.a_2
import ae.f_2
import app.data.entity.ActivityLogEntity
import app.db.dao.BaseDao

/**
 * Data access for ActivityLogEntity rows on top of the BaseDao operations.
 */
interface FoodLogService : BaseDao<ActivityLogEntity> {


    fun fetchAll(): f_2<List<ActivityLogEntity>>

    fun fetchBetween(earliest: Long, latest: Long): f_2<List<ActivityLogEntity>>

    fun syncItems(status: List<String>): a_2

    fun fetchPending(): f_2<List<ActivityLogEntity>>
}
