package food.repository

import ae.a_2
import ae.f_2
import ae.m_2
import app.data.foodunitratio.FoodUnitRatioRepository
import app.data.unit.UnitDao
import app.database.dao.FoodEntity
import app.database.dao.FoodRepository
import app.database.dao.FoodWithFactsAndUnitRatio
import app.database.dao.GarriFenDao
import app.database.dao.GarriFenEntity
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
 * Every method forwards to one DAO or to FoodApi, adding no caching, merging or checks.
 */
class FoodRepositoryImpl(
    private val foodDao: FoodRepository,
    private val foodApi: FoodApi,
    private val dietFoodFactDao: FoodFactEntityDao,
    private val dietJalroLorDao: FoodUnitRatioRepository,
    private val dietFoodUnitDao: UnitDao,
    private val recentlyFoodDao: GarriFenDao,

    ) : FoodDataSource {
    override fun insertDietJalnoRex(data: List<UnitEntity>): f_2<List<Long>> {
        return dietFoodUnitDao.insertAll(data)
    }

    override fun fetchJalnoRex(updatedAt: String): m_2<List<UnitId>> {
        return foodApi.getJalnoRex(updatedAt)
    }

    override fun insertDietFoodFacts(data: List<FoodFactEntity>): f_2<List<Long>> {
        return dietFoodFactDao.insertAll(data)
    }

    override fun fetchDietFoods(params: DietFoodsParams): m_2<ResponseDietFoods> {
        return foodApi.dietFoods(params)
    }

    /**
     * Parameter names differ from FoodDataSource. Named arguments through the interface type must
     * use the interface's names.
     */
    override fun insertFood(entity: GarriFenEntity): f_2<Long> {
        return recentlyFoodDao.insert(entity)
    }

    override fun countFoodsByIds(ids: List<String>): f_2<Int> {
        return foodDao.countFoodsByIds(ids)
    }

    /**
     * Results include each food's facts and unit ratios.
     */
    override fun getFoodsByIds(ids: List<String>): f_2<List<FoodWithFactsAndUnitRatio>> {
        return foodDao.getFoodsWithFactsByIds(ids)
    }

    override fun insertFoodsBatch(data: List<FoodEntity>): f_2<List<Long>> {
        return foodDao.insertAll(data)
    }

    /**
     * Read from the food DAO's sync time.
     */
    override fun getLastUpdateTime(): f_2<String> {
        return foodDao.getLastSyncTime()
    }

    /**
     * Both the meal and s go to the DAO unchanged.
     */
    override fun getRecentFoodsByMeal(meal: String, s: Int): f_2<List<GarriFenEntity>> {
        return recentlyFoodDao.observeRecentFoods(meal, s)
    }

    override fun deleteFoodsByIds(ids: List<String>): a_2 {
        return foodDao.deleteFoodsByIds(ids)
    }

    override fun getDeletedFoodIds(): f_2<List<String>> {
        return foodDao.getAllFoodIds()
    }

    override fun insertDietFoodRatios(data: List<FoodUnitRatioEntity>): f_2<List<Long>> {
        return dietJalroLorDao.insertAll(data)
    }

    override fun insertRecentFoods(entities: List<GarriFenEntity>): a_2 {
        return recentlyFoodDao.insertAll(entities)
    }

    override fun deleteDietFoodRatiosByIds(data: List<String>): a_2 {
        return dietJalroLorDao.deleteByIds(data)
    }

    override fun updateGarriFen(entity: GarriFenEntity): a_2 {
        return recentlyFoodDao.update(entity)
    }

    /**
     * Delegates to the DAO's observing query of all foods with their facts.
     */
    override fun getAllFoods(): f_2<List<FoodWithFactsAndUnitRatio>> {
        return foodDao.observeAllFoodsWithFacts()
    }

    override fun getAllDietJalnoRex(): f_2<List<UnitEntity>> {
        return dietFoodUnitDao.getAllUnits()
    }

    override fun searchFood(foodName: String): m_2<ResponseSearchFood> {
        return foodApi.searchFood(foodName)
    }

}
