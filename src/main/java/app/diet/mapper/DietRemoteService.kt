/*
 * Declares the diet data operations that callers reach through one interface, all returning RxJava
 * types. Calls that return Single with a response model yield one value or an error. These cover
 * search, suggestion, replacement, diet listing, problem reports, surveys, fasting time, start day
 * and diet deletion. Maybe is used for lookups that may find nothing and for inserts that yield
 * Long values. Completable is used for deletes, cache clearing and inserts that give no result.
 */
package app.diet.mapper

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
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
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.diet.searchMeal.ReplacementPackageMealParams
import ir.norrenix.diet.network.models.diet.searchMeal.ResponseSearchPackage
import ir.norrenix.diet.network.models.diet.searchMeal.ResponseSuggestPackage
import ir.norrenix.diet.network.models.diet.searchMeal.SearchPackageParams
import ir.norrenix.diet.network.models.diet.searchMeal.SuggestPackageParams
import ir.norrenix.diet.network.models.diet.searchMeal.replacePackage.ResponseReplacePackage
import ir.norrenix.diet.network.models.reportProblem.ReportProblemParams
import ir.norrenix.diet.plan.data.remote.models.changDietStartDay.ResponseChangeDietStartDay
import ir.norrenix.diet.plan.data.remote.models.dietTyps.ResponseDietTypes
import ir.norrenix.diet.plan.data.remote.models.diets.ResponseGetDiets

interface DietRemoteService {

    /**
     * Both take the same two ids, but one returns a day with its meals and the other a single day
     * entity.
     */
    fun getPackageDetails(dietId: String, packageId: String): Maybe<DayWithMealList>
    fun getDietDetails(dietId: String, packageId: String): Maybe<DietDayEntity>
    fun getDietTypes(): Single<ResponseDietTypes>

    fun searchPackages(params: SearchPackageParams): Single<ResponseSearchPackage>
    fun suggestPackages(params: SuggestPackageParams): Single<ResponseSuggestPackage>
    fun replacePackageMeal(params: ReplacementPackageMealParams): Single<ResponseReplacePackage>
    fun getDiets(userId: String): Single<ResponseGetDiets>

    fun clearDietCache(): Completable
    fun insertPackage(meal: MealLogEntity): Maybe<Long>
    fun deletePackage(mealRoot: MealLogEntity): Completable

    /**
     * The MealWithFoodList returned here is the input that DietMealModelMapper.reverseMap turns
     * into a DietMealModel.
     */
    fun getMealDetails(packageId: String, dayRemoteId: String): Maybe<MealWithFoodList>

    fun insertMeals(meal: List<MealEntity>): Maybe<List<Long>>

    fun insertMeal(meal: MealEntity): Completable

    fun insertMealFoods(mealFood: List<FastingEntity>): Maybe<List<Long>>

    fun insertMealFood(mealFood: FastingEntity): Completable

    fun insertFoodMeals(foodMeals: List<FoodMealEntity>): Maybe<List<Long>>

    fun deleteMealsByDietId(dietId: String): Completable

    fun deleteDietPlan(diet: DietEntity): Completable
    fun insertDietPlan(diet: DietEntity): Completable
    fun insertRecentlyPackageEntity(mealLog: RecentlyPackageEntity): Maybe<Long>
    fun deleteMeal(mealLog: RecentlyPackageEntity): Completable
    fun insertRecentlyMealItems(mealLog: List<RecentlyPackageMealItemEntity>): Maybe<List<Long>>
    fun deleteRecentFoods(list: List<RecentlyPackageEntity>): Completable
    fun reportProblem(params: ReportProblemParams): Single<BaseResponse>
    fun submitDietSurvey(
        dietId: String,
        questionId: String,
        questionTitle: String,
        answerId: String
    ): Single<BaseResponse>

    /**
     * Looks up a diet by a Long key, unlike the String diet ids taken by the other calls.
     */
    fun getDietById(dietId: Long): Maybe<DietWithMealRatioList>
    fun insertDietFoodWithFactList(diet: List<DietMealRatioEntity>): Maybe<List<Long>>
    fun insertFoods(foodList: List<DietEntity>): Maybe<List<Long>>
    fun getMealsCount(dietId: String): Maybe<Int>
    fun getRecentFoods(query: String, category: String, limit: Int): Maybe<List<RecentlyPackageWithMealList>>
    fun getLastSyncToken(): Maybe<String>
    fun insertDiets(diets: List<DietDayEntity>): Maybe<List<Long>>
    fun changeDietFastingTime(dietId: String, fastingTime: Long): Single<BaseResponse>
    fun deleteDiet(dietId: String): Single<BaseResponse>
    /**
     * The start day is passed as an Int, and the reply is a ResponseChangeDietStartDay rather than
     * a BaseResponse.
     */
    fun changeDietStartDay(dietId: String, startDay: Int): Single<ResponseChangeDietStartDay>
}
