package food.repository

import ae.a_2
import ae.f_2
import ae.m_2
import app.data.foodunitratio.FoodUnitRatioEntity
import app.data.unit.UnitEntity
import app.database.dao.FoodEntity
import app.database.dao.FoodWithFactsAndUnitRatio
import app.database.dao.GarriFenEntity
import app.database.foodfact.FoodFactEntity
import ir.norrenix.diet.foodAndLog.food.data.remote.models.DietFoodsParams
import ir.norrenix.diet.foodAndLog.food.data.remote.models.ResponseDietFoods
import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId
import ir.norrenix.diet.network.models.diet.searchFood.ResponseSearchFood

/**
 * Data access for foods, units, unit ratios, food facts and recent foods. The three fetch and
 * search methods go to the remote API; the rest use local storage.
 */
interface FoodDataSource {
    fun insertDietJalnoRex(data: List<UnitEntity>): f_2<List<Long>>
    /**
     * The updatedAt text is sent to the API as is.
     */
    fun fetchJalnoRex(updatedAt: String): m_2<List<UnitId>>
    fun insertDietFoodFacts(data: List<FoodFactEntity>): f_2<List<Long>>
    fun fetchDietFoods(params: DietFoodsParams): m_2<ResponseDietFoods>
    fun insertFood(garriFenEntity: GarriFenEntity): f_2<Long>
    fun countFoodsByIds(foodIds: List<String>): f_2<Int>
    fun getFoodsByIds(foodIds: List<String>): f_2<List<FoodWithFactsAndUnitRatio>>
    fun insertFoodsBatch(foods: List<FoodEntity>): f_2<List<Long>>
    /**
     * The last sync time comes back as text.
     */
    fun getLastUpdateTime(): f_2<String>
    /**
     * The meal title and s are passed through unchanged.
     */
    fun getRecentFoodsByMeal(mealTitle: String, s: Int): f_2<List<GarriFenEntity>>
    fun deleteFoodsByIds(updatedFood: List<String>): a_2
    fun getDeletedFoodIds(): f_2<List<String>>
    fun insertDietFoodRatios(data: List<FoodUnitRatioEntity>): f_2<List<Long>>
    fun insertRecentFoods(recentFoods: List<GarriFenEntity>): a_2
    fun deleteDietFoodRatiosByIds(data: List<String>): a_2
    fun updateGarriFen(garriFenEntity: GarriFenEntity): a_2
    fun getAllFoods(): f_2<List<FoodWithFactsAndUnitRatio>>
    fun getAllDietJalnoRex(): f_2<List<UnitEntity>>
    /**
     * Searches remotely by food name, with no local lookup.
     */
    fun searchFood(foodName: String): m_2<ResponseSearchFood>
}
