package app.foodlog2

import app.db.dao.BaseDao
import reactive.Completable
import reactive.Single

/**
 * Adds range reads and bulk deletion to BaseDao for FoodLogEntity. Queries return Single and
 * deletion a Completable.
 */
interface FoodLogRepository : BaseDao<FoodLogEntity> {

    fun getAllEntries(): Single<List<FoodLogEntity>>

    fun searchEntries(
        startDate: Long,
        endDate: Long,
        query: String
    ): Single<List<FoodLogEntity>>

    fun getUnsyncedEntries(): Single<List<FoodLogEntity>>

    fun deleteEntries(ids: List<String>): Completable

    fun getFoodIdsInRange(startDate: Long, endDate: Long): Single<List<String>>

    fun getEntriesInRange(startDate: Long, endDate: Long): Single<List<FoodLogEntity>>
}
