/*
 * Implements FoodDataSource by delegation: each method makes one call on the injected API or a DAO
 * and returns that stream. The class adds no caching, retries or error handling of its own. Remote
 * calls go to foodApi, and local reads and writes are spread over the five DAOs by entity type.
 */
package food.repository

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import app.data.foodunitratio.FoodUnitRatioRepository
import app.data.unit.UnitDao
import app.database.dao.FoodEntity
import app.database.dao.FoodRepository
import app.database.dao.FoodWithFactsAndUnitRatio
import app.database.dao.GarriFenDao
import app.database.dao.RecentlyFoodEntity
import app.data.foodunitratio.FoodUnitRatioEntity
import app.data.unit.UnitEntity
import app.database.foodfact.FoodFactEntity
import app.database.foodfact.FoodFactEntityDao
import ir.norrenix.diet.foodAndLog.food.data.remote.api.FoodApi
import ir.norrenix.diet.foodAndLog.food.data.remote.models.DietFoodsParams
import ir.norrenix.diet.foodAndLog.food.data.remote.models.ResponseDietFoods
import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId
import ir.norrenix.diet.network.models.diet.searchFood.ResponseSearchFood

/**
 * By usage, foodDao serves FoodEntity rows, dietFoodFactDao food facts, dietJalroLorDao unit
 * ratios, dietFoodUnitDao UnitEntity rows and recentlyFoodDao RecentlyFoodEntity rows.
 */
class FoodRepositoryImpl(
    private val foodDao: FoodRepository,
    private val foodApi: FoodApi,
    private val dietFoodFactDao: FoodFactEntityDao,
    private val dietJalroLorDao: FoodUnitRatioRepository,
    private val dietFoodUnitDao: UnitDao,
    private val recentlyFoodDao: GarriFenDao,

    ) : FoodDataSource {
    override fun insertDietJalnoRex(data: List<UnitEntity>): Maybe<List<Long>> {
        return dietFoodUnitDao.insertAll(data)
    }

    override fun fetchJalnoRex(updatedAt: String): Single<List<UnitId>> {
        return foodApi.getJalnoRex(updatedAt)
    }

    override fun insertDietFoodFacts(data: List<FoodFactEntity>): Maybe<List<Long>> {
        return dietFoodFactDao.insertAll(data)
    }

    override fun fetchDietFoods(params: DietFoodsParams): Single<ResponseDietFoods> {
        return foodApi.dietFoods(params)
    }

    /**
     * Writes one RecentlyFoodEntity through recentlyFoodDao; batches of FoodEntity go through
     * insertFoodsBatch instead.
     */
    override fun insertFood(entity: RecentlyFoodEntity): Maybe<Long> {
        return recentlyFoodDao.insert(entity)
    }

    override fun countFoodsByIds(ids: List<String>): Maybe<Int> {
        return foodDao.countFoodsByIds(ids)
    }

    /**
     * foodDao.getFoodsWithFactsByIds returns each matched food joined with its facts and unit
     * ratios.
     */
    override fun getFoodsByIds(ids: List<String>): Maybe<List<FoodWithFactsAndUnitRatio>> {
        return foodDao.getFoodsWithFactsByIds(ids)
    }

    override fun insertFoodsBatch(data: List<FoodEntity>): Maybe<List<Long>> {
        return foodDao.insertAll(data)
    }

    /**
     * The stored last sync time comes back as a String, and an empty Maybe is passed through
     * unchanged.
     */
    override fun getLastUpdateTime(): Maybe<String> {
        return foodDao.getLastSyncTime()
    }

    override fun getRecentFoodsByMeal(meal: String, s: Int): Maybe<List<RecentlyFoodEntity>> {
        return recentlyFoodDao.observeRecentFoods(meal, s)
    }

    override fun deleteFoodsByIds(ids: List<String>): Completable {
        return foodDao.deleteFoodsByIds(ids)
    }

    override fun getDeletedFoodIds(): Maybe<List<String>> {
        return foodDao.getAllFoodIds()
    }

    override fun insertDietFoodRatios(data: List<FoodUnitRatioEntity>): Maybe<List<Long>> {
        return dietJalroLorDao.insertAll(data)
    }

    override fun insertRecentFoods(entities: List<RecentlyFoodEntity>): Completable {
        return recentlyFoodDao.deleteAll(entities)
    }

    override fun deleteDietFoodRatiosByIds(data: List<String>): Completable {
        return dietJalroLorDao.deleteByIds(data)
    }

    override fun updateGarriFen(entity: RecentlyFoodEntity): Completable {
        return recentlyFoodDao.update(entity)
    }

    override fun getAllFoods(): Maybe<List<FoodWithFactsAndUnitRatio>> {
        return foodDao.observeAllFoodsWithFacts()
    }

    override fun getAllDietJalnoRex(): Maybe<List<UnitEntity>> {
        // toList copies the result of getUnits into the List the interface declares. If getUnits
        // completes empty, map is skipped and the Maybe stays empty.
        return dietFoodUnitDao.getUnits().map { it.toList() }
    }

    /**
     * The search text is sent to the API unchanged.
     */
    override fun searchFood(foodName: String): Single<ResponseSearchFood> {
        return foodApi.searchFood(foodName)
    }

}
