/*
 * Adds food queries to BaseDao: foods with facts and unit ratios, all or by id, counting and
 * deleting by id lists, and the last sync time.
 */
package app.database.dao

import app.db.dao.BaseDao
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Food data access; queries emit one RxJava Maybe, deletes a Completable.
 */
interface FoodRepository : BaseDao<FoodEntity>{

    fun observeAllFoodsWithFacts(): Maybe<List<FoodWithFactsAndUnitRatio>>

    fun getLastSyncTime(): Maybe<String>

    fun deleteFoodsByIds(ids: List<String>): Completable

    fun countFoodsByIds(ids: List<String>): Maybe<Int>

    fun getAllFoodIds(): Maybe<List<String>>

    fun getFoodsWithFactsByIds(ids: List<String>): Maybe<List<FoodWithFactsAndUnitRatio>>

}
