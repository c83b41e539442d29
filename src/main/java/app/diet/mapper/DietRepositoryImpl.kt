/*
 * Exposes diet, meal, package and survey operations behind the DietRemoteService interface by
 * forwarding each call unchanged to either the network API or one of nine local data-access
 * objects. The class holds no state of its own and does not convert any data, so every return type
 * is exactly what the delegate returns. Network calls come back as Single. Local lookups come back
 * as Maybe, which may complete without a value. Local writes come back as Completable, or as Maybe
 * of the generated row ids. Nothing runs until the caller subscribes, and threading is left to the
 * caller.
 */
package app.diet.mapper

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.diet.searchMeal.ReplacementPackageMealParams
import ir.norrenix.diet.network.models.diet.searchMeal.ResponseSearchPackage
import ir.norrenix.diet.network.models.diet.searchMeal.ResponseSuggestPackage
import ir.norrenix.diet.network.models.diet.searchMeal.SearchPackageParams
import ir.norrenix.diet.network.models.diet.searchMeal.SuggestPackageParams
import ir.norrenix.diet.network.models.diet.searchMeal.replacePackage.ResponseReplacePackage
import ir.norrenix.diet.network.models.reportProblem.ReportProblemParams
import ir.norrenix.diet.plan.data.remote.api.DietApi
import ir.norrenix.diet.plan.data.remote.models.changDietStartDay.ResponseChangeDietStartDay
import ir.norrenix.diet.plan.data.remote.models.dietTyps.ResponseDietTypes
import ir.norrenix.diet.plan.data.remote.models.diets.ResponseGetDiets

import app.meal.db.FavoriteApi
import app.meal.db.RecipeCategoryApi
import app.meal.db.RecipeDetailApi
import app.meal.db.RecipeItemApi
import app.meal.db.RecipeListApi
import app.meal.db.RecipeLookupApi
import app.meal.db.RecipePageApi
import app.meal.db.RecipeSearchApi
import app.meal.db.SubCategoryApi

import app.model.diet.DayWithMealList
import app.model.diet.DietDayEntity
import app.model.diet.DietEntity
import app.model.diet.DietMealRatioEntity
import app.model.diet.DietWithMealRatioList
import app.model.diet.FastingEntity
import app.model.diet.FoodMealEntity
import app.model.diet.MealEntity
import app.model.diet.MealLogEntity
import app.model.diet.MealWithFoodList

import app.recent.packages.RecentlyPackageEntity
import app.recent.packages.RecentlyPackageMealItemEntity
import app.recent.packages.RecentlyPackageWithMealList

/**
 * Each constructor field is one delegate, and the methods below pick a delegate by the data they
 * touch, whatever that delegate's type is called; to reroute an operation, change only the field
 * its method calls.
 */
class DietRepositoryImpl(
    private val dietApi: DietApi,
    private val dietDao: RecipeCategoryApi,
    private val dietDayDao: RecipeLookupApi,
    private val dietMealDao: RecipeSearchApi,
    private val dietMealLogDao: SubCategoryApi,
    private val dietFastingDao: RecipeItemApi,
    private val dietMealRatioDao: RecipeDetailApi,
    private val dietFoodMealDao: FavoriteApi,
    private val recentlyPackageDao: RecipePageApi,
    private val recentlyPackageMealItemDao: RecipeListApi,

    ) : DietRemoteService {
    /**
     * Passes createdAt through as the server's filter; the shown code neither parses nor checks
     * its format.
     */
    override fun getDiets(createdAt: String): Single<ResponseGetDiets> {
        return dietApi.getDiets(createdAt)
    }

    /**
     * Forwards to the API's cancelDiet endpoint with the same id.
     */
    override fun deleteDiet(dietId: String): Single<BaseResponse> {
        return dietApi.cancelDiet(dietId)
    }

    /**
     * Local read keyed by a numeric id, unlike the String diet ids used by the network calls.
     */
    override fun getDietById(id: Long): Maybe<DietWithMealRatioList> {
        return dietDao.getRecipeById(id)
    }

    /**
     * The Maybe may complete empty, and a caller that needs a token must handle that case rather
     * than expect a value.
     */
    override fun getLastSyncToken(): Maybe<String> {
        return dietDao.getLastUpdatedAt()
    }

    /**
     * Looks up one stored day by diet id and day string; both are passed in that order to
     * findDietDay.
     */
    override fun getDietDetails(
        dietId: String,
        day: String
    ): Maybe<DietDayEntity> {
        return dietDayDao.findDietDay(
            dietId,
            day
        )
    }

    /**
     * dayId is an Int here, while the other day-scoped lookups take a String.
     */
    override fun getRecentFoods(
        dietId: String,
        meal: String,
        dayId: Int
    ): Maybe<List<RecentlyPackageWithMealList>> {
        return recentlyPackageDao.getRecipesPage(dietId, meal, dayId)
    }

    /**
     * All four values go to dietChangeMealStatus as strings, in the order diet, day, meal, status.
     */
    override fun submitDietSurvey(
        dietId: String,
        dayId: String,
        mealId: String,
        status: String
    ): Single<BaseResponse> {
        return dietApi.dietChangeMealStatus(dietId, dayId, mealId, status)
    }

    /**
     * dietId is read out of the params and sent as its own argument, and the whole params object
     * is sent as well, so it must already carry the right dietId.
     */
    override fun replacePackageMeal(
        replacementPackageMealParams: ReplacementPackageMealParams
    ): Single<ResponseReplacePackage> {
        return dietApi.replacePackage(replacementPackageMealParams.dietId, replacementPackageMealParams)
    }

    /**
     * Unpacks the params into four positional arguments; reordering them here would send the
     * fields to the wrong query slots.
     */
    override fun searchPackages(searchPackageParams: SearchPackageParams): Single<ResponseSearchPackage> {
        return dietApi.searchPackage(
            searchPackageParams.dietId,
            searchPackageParams.meal,
            searchPackageParams.foodName,
            searchPackageParams.day
        )
    }

    /**
     * Adds page and limit to the search fields, so the caller pages through suggestions by raising
     * page with a fixed limit.
     */
    override fun suggestPackages(searchPackageParams: SuggestPackageParams): Single<ResponseSuggestPackage> {
        return dietApi.suggestPackage(
            searchPackageParams.dietId,
            searchPackageParams.meal,
            searchPackageParams.page,
            searchPackageParams.limit,
            searchPackageParams.day
        )
    }

    /**
     * Counts from the stored day rows of the given diet rather than from the server.
     */
    override fun getMealsCount(dietId: String): Maybe<Int> {
        return dietDayDao.countElviTiaDays(dietId)
    }

    override fun getDietTypes(): Single<ResponseDietTypes> {
        return dietApi.getDietTypes()
    }

    override fun getPackageDetails(
        dietId: String,
        dayIndex: String
    ): Maybe<DayWithMealList> {
        return dietDayDao.getIngredientSearch(dietId, dayIndex)
    }

    /**
     * Deletes all rows through dietFoodMealDao only; the other local stores are left as they are.
     */
    override fun clearDietCache(): Completable {
        return dietFoodMealDao.deleteAllRows()
    }

    override fun insertDietPlan(dietData: DietEntity): Completable {
        return dietDao.update(dietData)
    }

    /**
     * Emits the new row's id from the insert.
     */
    override fun insertPackage(mealLogEntity: MealLogEntity): Maybe<Long> {
        return dietMealLogDao.insert(mealLogEntity)
    }

    override fun getMealDetails(dayId: String, meal: String): Maybe<MealWithFoodList> {
        return dietMealDao.searchRecipes(dayId, meal)
    }

    override fun deletePackage(mealLogEntity: MealLogEntity): Completable {
        return dietMealLogDao.delete(mealLogEntity)
    }

    override fun deleteDietPlan(dietData: DietEntity): Completable {
        return dietDao.delete(dietData)
    }

    override fun deleteMeal(entity: RecentlyPackageEntity): Completable {
        return recentlyPackageDao.update(entity)
    }

    /**
     * Applies the whole list in one delegate call rather than one call per entity.
     */
    override fun deleteRecentFoods(entities: List<RecentlyPackageEntity>): Completable {
        return recentlyPackageDao.updateAll(entities)
    }

    /**
     * The argument is passed to deleteByMealId as is, despite the method's name.
     */
    override fun deleteMealsByDietId(mealId: String): Completable {
        return dietFoodMealDao.deleteByMealId(mealId)
    }

    override fun insertMealFood(fasting: FastingEntity): Completable {
        return dietFastingDao.update(fasting)
    }

    /**
     * Each batch insert below emits the list of ids returned by its delegate, and an empty input
     * list is passed through as it is.
     */
    override fun insertRecentlyMealItems(entities: List<RecentlyPackageMealItemEntity>): Maybe<List<Long>> {
        return recentlyPackageMealItemDao.insertAll(entities)
    }

    override fun insertRecentlyPackageEntity(entity: RecentlyPackageEntity): Maybe<Long> {
        return recentlyPackageDao.insert(entity)
    }

    override fun insertDiets(data: List<DietDayEntity>): Maybe<List<Long>> {
        return dietDayDao.insertAll(data)
    }

    override fun insertDietFoodWithFactList(data: List<DietMealRatioEntity>): Maybe<List<Long>> {
        return dietMealRatioDao.insertAll(data)
    }

    override fun insertFoods(data: List<DietEntity>): Maybe<List<Long>> {
        return dietDao.insertAll(data)
    }

    override fun insertMealFoods(data: List<FastingEntity>): Maybe<List<Long>> {
        return dietFastingDao.insertAll(data)
    }

    override fun insertFoodMeals(data: List<FoodMealEntity>): Maybe<List<Long>> {
        return dietFoodMealDao.insertAll(data)
    }

    override fun insertMeals(data: List<MealEntity>): Maybe<List<Long>> {
        return dietMealDao.insertAll(data)
    }

    override fun insertMeal(meal: MealEntity): Completable {
        return dietMealDao.update(meal)
    }

    /**
     * startDay is sent as an Int; the server response type carries the result.
     */
    override fun changeDietStartDay(
        dietId: String,
        startDay: Int
    ): Single<ResponseChangeDietStartDay> {
        return dietApi.changeDietStartDay(dietId, startDay)
    }

    /**
     * time is passed as a raw Long; its unit is not set here.
     */
    override fun changeDietFastingTime(
        dietId: String,
        time: Long
    ): Single<BaseResponse> {
        return dietApi.changeDietFastingTime(dietId, time)
    }

    /**
     * Sends the whole params object as is.
     */
    override fun reportProblem(params: ReportProblemParams): Single<BaseResponse> {
        return  dietApi.reportProblem(params)
    }
}
