package app.foodlog2

import app.db.dao.BaseDao
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Adds range reads and bulk deletion to BaseDao for FoodLogEntity. Queries return Maybe and
 * deletion a Completable.
 */
interface FoodLogRepository : BaseDao<FoodLogEntity> {

    fun getNotDeleted(): Maybe<List<FoodLogEntity>>

    fun deleteEntries(ids: List<String>): Completable

    fun getNotSent(): Maybe<List<FoodLogEntity>>

    fun getByDate(startDate: Long, endDate: Long): Maybe<List<FoodLogEntity>>

    fun getDeletedByMeal(startDate: Long, endDate: Long, meal: String): Maybe<List<FoodLogEntity>>

    fun getDeletedIds(startDate: Long, endDate: Long): Maybe<List<String>>
}
