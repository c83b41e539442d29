package app.database.dao

import app.db.dao.BaseDao
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Food data access; queries emit one RxJava Single, deletes a Completable.
 */
interface FoodRepository : BaseDao<FoodEntity>{

    fun observeAllFoodsWithFacts(): Single<List<FoodWithFactsAndUnitRatio>>

    fun getLastSyncTime(): Single<String>

    fun deleteFoodsByIds(ids: List<String>): Completable

    fun countFoodsByIds(ids: List<String>): Single<Int>

    fun getAllFoodIds(): Single<List<String>>

    fun getFoodsWithFactsByIds(ids: List<String>): Single<List<FoodWithFactsAndUnitRatio>>

}
