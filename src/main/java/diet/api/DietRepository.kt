/*
 * Declares the data contract for diet features, grouped by element type: hated foods, diseases,
 * diet plans with their days, meals and foods, food units and facts, weight logs, targets and
 * activity levels. Calls that take request parameters or a weight return Single, while reads,
 * inserts and counts return Maybe. For several types the signatures pair a Single call with a
 * Maybe insert of the same element list and a Maybe read of it, so results can be stored and later
 * read back. Count methods let callers check whether stored data exists before reading it.
 */
package diet.api

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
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
 * and return Single, while the get, insert, clear and count calls return Maybe. deleteWeightLog alone
 * returns Completable.
 */
interface DietRepository {
    /**
     * Returns the same element type that insertHatedFoods accepts and getHatedFoods returns, so
     * its result can be stored and later read back.
     */
    fun fetchHatedFoods(): Single<List<HatedFoods>>
    /**
     * List inserts return one List of Long per call; single-object inserts further down return a
     * single Long.
     */
    fun insertUnitIds(unitIds: List<UnitId>): Maybe<List<Long>>
    fun getDietOverview(): Maybe<DorlaVikOverviewViewModel>
    /**
     * Unlike most list inserts, days take a dietId, tying the stored rows to one diet.
     */
    fun insertDays(days: List<Day>, dietId: String): Maybe<List<Long>>
    /**
     * Also takes a dietId, like insertDays.
     */
    fun insertMealRatioTypes(mealRatioTypes: List<DietMealRatioType>, dietId: String): Maybe<List<Long>>
    /**
     * Diseases are available both as an Single here and as an Maybe list through getDiseases.
     */
    fun observeDiseases(): Single<List<Disease>>
    fun insertHatedFoods(hatedFoods: List<HatedFoods>): Maybe<List<Long>>
    fun insertFoodUnitRatios(ratios: List<FoodUnitRatioArray>): Maybe<List<Long>>
    fun insertMealFoods(mealFoods: List<MealFood>): Maybe<List<Long>>
    fun insertFoodFacts(facts: List<FoodFact>): Maybe<List<Long>>
    fun getDietData(): Maybe<Data>
    /**
     * Takes a raw weight and a Long loggedAt value instead of a WeightLog object.
     */
    fun addWeightLog(weight: Float, loggedAt: Long): Single<ResponseAddWeightLog>
    fun fetchDifficulty(difficultyParams: DifficultyParams): Single<DifficultyResponse>
    fun getActivityLevels(): Maybe<List<ActivityLevelViewModel>>
    fun getFoodCount(): Maybe<Int>
    /**
     * Shares its response type with generatePreDefinedDiet; the two differ only in the parameter
     * type they take.
     */
    fun dorlaVik(dorlaVikParams: DorlaVikParams): Single<ResponseDorlaVik>
    fun generatePreDefinedDiet(dorlaVikParams: GeneratePreDefinedDietParams): Single<ResponseDorlaVik>
    fun getDiseases(): Maybe<List<Disease>>
    /**
     * Stores the Data objects whose read counterpart is getDietData.
     */
    fun insertDiets(diets: List<Data>): Maybe<List<Long>>
    fun getWeightLog(id: Long): Maybe<WeightLog>
    fun getWeightLogCount(): Maybe<Int>
    fun getHatedFoodCount(): Maybe<Int>
    fun getTargets(): Maybe<List<TargetViewModel>>
    fun getDiseaseCount(): Maybe<Int>
    fun getHatedFoods(): Maybe<List<HatedFoods>>
    fun insertDiseases(diseases: List<Disease>): Maybe<List<Long>>
    fun insertDietOverview(dietOverview: DorlaVikOverviewViewModel): Maybe<Long>
    fun insertWeightLog(weightLog: WeightLog): Maybe<Long>
    fun insertMeals(meals: List<Meal>): Maybe<List<Long>>
    fun insertFoods(foods: List<Food>): Maybe<List<Long>>
    fun fetchDietFoods(foodsParams: DietFoodsParams): Single<ResponseDietFoods>
    /**
     * Takes no input, so the inserted target rows come from the implementation itself.
     */
    fun insertDefaultTargets(): Maybe<List<Long>>
    /**
     * Like insertDefaultTargets, the inserted rows come from the implementation, matching the list
     * getActivityLevels reads.
     */
    fun insertDefaultActivityLevels(): Maybe<List<Long>>
}
