package diet.api

import ae.a_2
import ae.f_2
import ae.m_2
import ir.norrenix.diet.foodAndLog.food.data.remote.models.DietFoodsParams
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodFact
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodUnitRatioArray
import ir.norrenix.diet.foodAndLog.food.data.remote.models.ResponseDietFoods
import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId
import ir.norrenix.diet.dorlaVik.view.viewModel.ActivityLevelViewModel
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.dorlaVik.view.viewModel.TargetViewModel
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyParams
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyResponse
import ir.norrenix.diet.network.models.dorlaVik.disease.Disease
import ir.norrenix.diet.network.models.dorlaVik.generate.Data
import ir.norrenix.diet.network.models.dorlaVik.generate.Day
import ir.norrenix.diet.network.models.dorlaVik.generate.DietMealRatioType
import ir.norrenix.diet.network.models.dorlaVik.generate.DorlaVikParams
import ir.norrenix.diet.network.models.dorlaVik.generate.GeneratePreDefinedDietParams
import ir.norrenix.diet.network.models.dorlaVik.generate.Meal
import ir.norrenix.diet.network.models.dorlaVik.generate.MealFood
import ir.norrenix.diet.network.models.dorlaVik.generate.ResponseDorlaVik
import ir.norrenix.diet.network.models.dorlaVik.hatedFoods.HatedFoods
import ir.norrenix.diet.weightLog.data.remote.models.ResponseAddWeightLog
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog

/**
 * Methods split by return type: the fetch, generate, submit and add calls take request parameters
 * and return m_2, while the get, insert, clear and count calls return f_2. deleteWeightLog alone
 * returns a_2.
 */
interface DietRepository {
    fun fetchHatedFoods(): m_2<List<HatedFoods>>
    fun getFoodIds(): f_2<List<Long>>
    fun insertUnitIds(unitIds: List<UnitId>): f_2<List<Long>>
    /**
     * The overview is nullable, so callers must handle the case where there is none.
     */
    fun getDietOverview(): f_2<DorlaVikOverviewViewModel?>
    /**
     * Days and meal ratio types take a dietId alongside the list. insertMeals and insertMealFoods
     * take none.
     */
    fun insertDays(days: List<Day>, dietId: String): f_2<List<Long>>
    fun insertMealRatioTypes(mealRatioTypes: List<DietMealRatioType>, dietId: String): f_2<List<Long>>
    /**
     * Diseases are available both as an m_2 here and as an f_2 list through getDiseases.
     */
    fun observeDiseases(): m_2<List<Disease>>
    fun insertHatedFoods(hatedFoods: List<HatedFoods>): f_2<List<Long>>
    fun clearFoods(): f_2<List<Long>>
    fun insertFoodUnitRatios(ratios: List<FoodUnitRatioArray>): f_2<List<Long>>
    fun insertMealFoods(mealFoods: List<MealFood>): f_2<List<Long>>
    fun insertFoodFacts(facts: List<FoodFact>): f_2<List<Long>>
    /**
     * Nullable like getDietOverview, so callers must handle a missing diet.
     */
    fun getDietData(): f_2<Data?>
    fun addWeightLog(weight: Float, loggedAt: Long): m_2<ResponseAddWeightLog>
    fun fetchDifficulty(difficultyParams: DifficultyParams): m_2<DifficultyResponse>
    fun getActivityLevels(): f_2<List<ActivityLevelViewModel>>
    fun getFoodCount(): f_2<Int>
    fun dorlaVik(dorlaVikParams: DorlaVikParams): m_2<ResponseDorlaVik>
    fun generatePreDefinedDiet(dorlaVikParams: GeneratePreDefinedDietParams): m_2<ResponseDorlaVik>
    fun getDiseases(): f_2<List<Disease>>
    fun insertDiets(diets: List<Data>): f_2<List<Long>>
    fun submitFeedback(description: String, rating: Float): m_2<BaseResponse>
    fun getWeightLog(id: Long): f_2<WeightLog>
    fun getWeightLogCount(): f_2<Int>
    fun getHatedFoodCount(): f_2<Int>
    fun getTargets(): f_2<List<TargetViewModel>>
    fun getDiseaseCount(): f_2<Int>
    fun getHatedFoods(): f_2<List<HatedFoods>>
    fun insertDiseases(diseases: List<Disease>): f_2<List<Long>>
    /**
     * Unlike the list inserts, this returns a single nullable Long, so callers must handle a null
     * result.
     */
    fun insertDietOverview(dietOverview: DorlaVikOverviewViewModel): f_2<Long?>
    fun insertWeightLog(weightLog: WeightLog): f_2<Long>
    fun insertMeals(meals: List<Meal>): f_2<List<Long>>
    fun insertFoods(foods: List<Food>): f_2<List<Long>>
    fun deleteWeightLog(weight: WeightLog): a_2
    fun fetchDietFoods(foodsParams: DietFoodsParams): m_2<ResponseDietFoods>
}
