package app.diet.mapper

import ae.a_2
import ae.f_2
import ae.m_2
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

/**
 * This interface mixes server calls that return response models with local storage operations on
 * diet, meal, fasting and recent-package entities.
 */
interface DietRemoteService {

    /**
     * Both lookups take the same dietId and packageId pair but return different entities.
     */
    fun getPackageDetails(dietId: String, packageId: String): f_2<DayWithMealList>
    fun getDietDetails(dietId: String, packageId: String): f_2<DietDayEntity>
    fun getDietTypes(): m_2<ResponseDietTypes>

    fun searchPackages(params: SearchPackageParams): m_2<ResponseSearchPackage>
    fun suggestPackages(params: SuggestPackageParams): m_2<ResponseSuggestPackage>
    fun replacePackageMeal(params: ReplacementPackageMealParams): m_2<ResponseReplacePackage>
    fun getDiets(userId: String): m_2<ResponseGetDiets>

    /**
     * This clears locally held diet data, which is separate from the remote diet endpoints.
     */
    fun clearDietCache(): a_2
    fun insertPackage(meal: MealLogEntity): f_2<Long>
    fun deletePackage(mealRoot: MealLogEntity): a_2

    fun getMealDetails(packageId: String, dayRemoteId: String): f_2<MealWithFoodList>

    fun insertMeals(meal: List<MealEntity>): f_2<List<Long>>

    fun insertMeal(meal: MealEntity): a_2

    fun insertMealFoods(mealFood: List<FastingEntity>): f_2<List<Long>>

    fun insertMealFood(mealFood: FastingEntity): a_2

    fun insertFoodMeals(foodMeals: List<FoodMealEntity>): f_2<List<Long>>

    fun deleteMealsByDietId(dietId: String): a_2

    fun deleteDietPlan(diet: DietEntity): a_2
    fun insertDietPlan(diet: DietEntity): a_2
    fun insertRecentlyPackageEntity(mealLog: RecentlyPackageEntity): f_2<Long>
    fun deleteMeal(mealLog: RecentlyPackageEntity): a_2
    fun insertRecentlyMealItems(mealLog: List<RecentlyPackageMealItemEntity>): f_2<List<Long>>
    fun deleteRecentFoods(list: List<RecentlyPackageEntity>): a_2
    fun reportProblem(params: ReportProblemParams): m_2<BaseResponse>
    /**
     * Sends one answer, by id and title, for one survey question of a diet.
     */
    fun submitDietSurvey(
        dietId: String,
        questionId: String,
        questionTitle: String,
        answerId: String
    ): m_2<BaseResponse>

    /**
     * This takes a Long id, while the other diet calls take a String dietId.
     */
    fun getDietById(dietId: Long): f_2<DietWithMealRatioList>
    fun insertDietFoodWithFactList(diet: List<DietMealRatioEntity>): f_2<List<Long>>
    fun insertFoods(foodList: List<DietEntity>): f_2<List<Long>>
    fun getMealsCount(dietId: String): f_2<Int>
    /**
     * Recent packages are narrowed by query and category, with limit passed along.
     */
    fun getRecentFoods(query: String, category: String, limit: Int): f_2<List<RecentlyPackageWithMealList>>
    fun getLastSyncToken(): f_2<String>
    fun insertDiets(diets: List<DietDayEntity>): f_2<List<Long>>
    /**
     * fastingTime is passed as a Long and startDay as an Int.
     */
    fun changeDietFastingTime(dietId: String, fastingTime: Long): m_2<BaseResponse>
    fun deleteDiet(dietId: String): m_2<BaseResponse>
    fun changeDietStartDay(dietId: String, startDay: Int): m_2<ResponseChangeDietStartDay>
}
