/*
 * Declares the food module's data operations in one place. The three Single methods reach the
 * remote API, while the Maybe and Completable methods read or write local storage for units, food
 * facts, unit ratios, foods and recent foods. FoodRepositoryImpl forwards each call to a single
 * API or DAO method; only getAllDietJalnoRex also copies the result into a list.
 */
package food.repository

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import app.data.foodunitratio.FoodUnitRatioEntity
import app.data.unit.UnitEntity
import app.database.dao.FoodEntity
import app.database.dao.FoodWithFactsAndUnitRatio
import app.database.dao.RecentlyFoodEntity
import app.database.foodfact.FoodFactEntity
import ir.norrenix.diet.foodAndLog.food.data.remote.models.DietFoodsParams
import ir.norrenix.diet.foodAndLog.food.data.remote.models.ResponseDietFoods
import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId
import ir.norrenix.diet.network.models.diet.searchFood.ResponseSearchFood

interface FoodDataSource {
    fun insertDietJalnoRex(data: List<UnitEntity>): Maybe<List<Long>>
    /**
     * The updatedAt string is passed to the API as is, and the reply is a list of UnitId.
     */
    fun fetchJalnoRex(updatedAt: String): Single<List<UnitId>>
    fun insertDietFoodFacts(data: List<FoodFactEntity>): Maybe<List<Long>>
    fun fetchDietFoods(params: DietFoodsParams): Single<ResponseDietFoods>
    fun insertFood(garriFenEntity: RecentlyFoodEntity): Maybe<Long>
    fun countFoodsByIds(foodIds: List<String>): Maybe<Int>
    fun getFoodsByIds(foodIds: List<String>): Maybe<List<FoodWithFactsAndUnitRatio>>
    fun insertFoodsBatch(foods: List<FoodEntity>): Maybe<List<Long>>
    fun getLastUpdateTime(): Maybe<String>
    /**
     * FoodRepositoryImpl passes the meal title and s straight to the recent-food DAO's
     * observeRecentFoods.
     */
    fun getRecentFoodsByMeal(mealTitle: String, s: Int): Maybe<List<RecentlyFoodEntity>>
    fun deleteFoodsByIds(updatedFood: List<String>): Completable
    fun getDeletedFoodIds(): Maybe<List<String>>
    fun insertDietFoodRatios(data: List<FoodUnitRatioEntity>): Maybe<List<Long>>
    fun insertRecentFoods(recentFoods: List<RecentlyFoodEntity>): Completable
    fun deleteDietFoodRatiosByIds(data: List<String>): Completable
    fun updateGarriFen(garriFenEntity: RecentlyFoodEntity): Completable
    fun getAllFoods(): Maybe<List<FoodWithFactsAndUnitRatio>>
    fun getAllDietJalnoRex(): Maybe<List<UnitEntity>>
    fun searchFood(foodName: String): Single<ResponseSearchFood>
}
