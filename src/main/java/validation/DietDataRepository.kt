package validation

import android.util.Log

import io.reactivex.Completable
import io.reactivex.Maybe

import app.blog.dao.BlogPostDao
import app.blog.dao.CommentDao
import app.blog.dao.CommentReplyDao
import app.blog.dao.LikePostDao
import app.blog.dao.ReportDao

import app.data.foodunitratio.FoodUnitRatioEntity
import app.data.foodunitratio.FoodUnitRatioRepository
import app.data.unit.UnitDao
import app.data.unit.UnitEntity

import app.database.dao.FoodEntity
import app.database.dao.FoodRepository
import app.database.foodfact.FoodFactEntity
import app.database.foodfact.FoodFactEntityDao

import app.diet.dao.ActivityLevelDao
import app.diet.dao.DiseaseDao
import app.diet.dao.DorlaVikOverViewDao
import app.diet.dao.HatedFoodDao
import app.diet.dao.TargetDao

import app.meal.db.CategoryListApi
import app.meal.db.FavoriteApi
import app.meal.db.RecipeCategoryApi
import app.meal.db.RecipeDetailApi
import app.meal.db.RecipeItemApi
import app.meal.db.RecipeLookupApi
import app.meal.db.RecipeSearchApi
import app.meal.db.SubCategoryApi

import app.model.diet.DietDayEntity
import app.model.diet.DietEntity
import app.model.diet.DietMealRatioEntity
import app.model.diet.DietWithMealRatioList
import app.model.diet.FoodMealEntity
import app.model.diet.MealEntity

import app.water.dao.IxlaLorInfo
import app.water.dao.WaterLogDao

import app.weight3.WeightLogDao
import app.weight3.WeightLogEntity

import app.blog.api.AddReportInDb
import app.blog.api.CommentDeleteDao
import app.blog.api.CommentReplyDeleteDao

import app.tribune.api.AddLikeInDb
import app.tribune.api.BlogPostClearer
import app.tribune.api.BlogPostInserter
import app.tribune.api.BlogPostLikeDao
import app.tribune.api.OfflineBlogPostGetter

import activitylevels.GetActivityLevelsCountEntity
import activitylevels.GetActivityLevelsEntity
import activitylevels.SaveActivityLevelsEntity
import diet.mapper2.FastingMapper
import dietgeneration.DeleteOverView
import dietstartday.GetDietStartDayEntity
import dietstorage.DietSaver
import dietstorage.FoodSaver
import diettypes.GetDietTypes
import diseases.GetDiseasesCountEntity
import diseases.GetDiseasesEntity
import diseases.SaveDiseasesEntity
import hatedfoods.GetHatedFoodsCountEntity
import hatedfoods.GetHatedFoodsEntity
import hatedfoods.SaveHatedFoodsEntity
import localdiets.GetLocalDiets
import localdiets.UpdateDietLocal
import targets.GetTargetsCountEntity
import targets.GetTargetsEntity
import targets.SaveTargetsEntity
import weightlog.AddWeightLogLocal
import weightlog.UpdateWeightLogLocal
import weightlog.usecase.GetWeightLogLocal

import network.api.GetDietDayUseCase
import network.api.UpdateDietDayLocalUseCase

import reminder.dao.VelveLinDao
import reminder.dao.WeightReminderDao

import app.waterlog.usecase.WaterLogLocalDataSource

import ir.norrenix.diet.database.entities.blog.LikePost
import ir.norrenix.diet.database.entities.blog.Report
import ir.norrenix.diet.database.entities.dorlaVik.ActivityLevel
import ir.norrenix.diet.database.entities.dorlaVik.DiseaseEntity
import ir.norrenix.diet.database.entities.dorlaVik.HatedFoodEntity
import ir.norrenix.diet.database.entities.dorlaVik.TargetEntity
import ir.norrenix.diet.network.models.dorlaVik.generate.Data

// Local repository over the diet, blog, food, water, weight and reminder DAOs
class DietDataRepository(
    val overviewDao: DorlaVikOverViewDao, // DAO for diet overview
    val targetDao: TargetDao, // DAO for target
    val activityLevelDao: ActivityLevelDao, // DAO for activity level
    val diseaseDao: DiseaseDao, // DAO for disease
    val hatedFoodsDao: HatedFoodDao, // DAO for disliked foods
    val blogPostDao: BlogPostDao, // DAO for blog posts
    val blogLikePostDao: LikePostDao, // DAO for blog likes
    val blogCommentDao: CommentDao, // DAO for blog comments
    val blogCommentReplyDao: CommentReplyDao, // DAO for blog comment replies
    val blogReportDao: ReportDao, // DAO for blog reports
    val dietDao: RecipeCategoryApi, // DAO for diets
    val dietDayDao: RecipeLookupApi, // DAO for diet days
    val dietMealDao: RecipeSearchApi, // DAO for diet meals
    val dietFoodMealDao: FavoriteApi, // DAO for diet food meals
    val dietFoodDao: FoodRepository, // DAO for foods
    val dietFoodFactDao: FoodFactEntityDao, // DAO for food facts
    val dietJalroLorDao: FoodUnitRatioRepository, // DAO for food unit ratios
    val dietFoodUnit: UnitDao, // DAO for units
    val waterLogDao: WaterLogDao, // DAO for water logs
    val weightLogDao: WeightLogDao, // DAO for weight logs
    val velveLinDao: VelveLinDao, // DAO for meal reminders
    val weightReminderDao: WeightReminderDao, // DAO for weight reminders
    val dietMealLogDao: SubCategoryApi, // DAO for meal logs
    val dietDayLogDao: CategoryListApi, // DAO for daily logs
    val dietMealRatio: RecipeDetailApi, // DAO for meal ratios
    val dietFastingDao: RecipeItemApi // DAO for fasting
) : GetTargetsEntity,
    SaveTargetsEntity,
    GetTargetsCountEntity,
    GetActivityLevelsEntity,
    SaveActivityLevelsEntity,
    GetActivityLevelsCountEntity,
    GetDiseasesEntity,
    SaveDiseasesEntity,
    GetDiseasesCountEntity,
    GetHatedFoodsEntity,
    SaveHatedFoodsEntity,
    GetHatedFoodsCountEntity,
    GetDietStartDayEntity,
    DietSaver,
    FoodSaver,
    GetLocalDiets,
    UpdateDietLocal,
    DeleteOverView,
    GetDietTypes,
    GetWeightLogLocal,
    AddWeightLogLocal,
    UpdateWeightLogLocal,
    AddLikeInDb,
    BlogPostInserter,
    BlogPostClearer,
    OfflineBlogPostGetter,
    BlogPostLikeDao,
    AddReportInDb,
    app.blog.api.CommentDao,
    CommentDeleteDao,
    app.blog.api.CommentReplyDao,
    CommentReplyDeleteDao,
    WaterLogLocalDataSource,
    GetDietDayUseCase,
    UpdateDietDayLocalUseCase {

    override fun getTargets(): Maybe<List<TargetEntity>> = targetDao.observeTargets().toMaybe()

    override fun insertTargets(targets: List<TargetEntity>): Maybe<List<Long>> = targetDao.insertAll(targets)

    override fun target(): Maybe<Int> = targetDao.countTargets().toMaybe()

    override fun getAll(): Maybe<List<ActivityLevel>> = activityLevelDao.observeActivityLevels().toMaybe()

    override fun insertActivityLevels(levels: List<ActivityLevel>): Maybe<List<Long>> = activityLevelDao.insertAll(levels)

    override fun activityLevel(): Maybe<Int> = activityLevelDao.countActivityLevels().toMaybe()

    override fun getDiseases(): Maybe<List<DiseaseEntity>> = diseaseDao.observeDiseases()

    override fun insertDiseases(diseases: List<DiseaseEntity>): Maybe<List<Long>> = diseaseDao.insertAll(diseases)

    override fun disease(): Maybe<Int> = diseaseDao.countDiseases()

    override fun getHatedFoods(): Maybe<List<HatedFoodEntity>> = hatedFoodsDao.observeHatedFoods()

    override fun insertHatedFoods(hatedFoods: List<HatedFoodEntity>): Maybe<List<Long>> = hatedFoodsDao.insertAll(hatedFoods)

    override fun hatedFoods(): Maybe<Int> = hatedFoodsDao.countHatedFoods()

    override fun saveDiet(diets: List<DietEntity>): Maybe<List<Long>> = dietDao.insertAll(diets)

    override fun saveDays(days: List<DietDayEntity>): Maybe<List<Long>> = dietDayDao.insertAll(days)

    override fun saveMealRatios(mealRatios: List<DietMealRatioEntity>): Maybe<List<Long>> = dietMealRatio.insertAll(mealRatios)

    override fun saveMeals(meals: List<MealEntity>): Maybe<List<Long>> = dietMealDao.insertAll(meals)

    override fun saveMealFoods(mealFoods: List<FoodMealEntity>): Maybe<List<Long>> = dietFoodMealDao.insertAll(mealFoods)

    override fun saveFoods(foods: List<FoodEntity>): Maybe<List<Long>> = dietFoodDao.insertAll(foods)

    override fun saveUnitIds(units: List<UnitEntity>): Maybe<List<Long>> = dietFoodUnit.insertAll(units)

    override fun saveFoodUnit(ratios: List<FoodUnitRatioEntity>): Maybe<List<Long>> = dietJalroLorDao.insertAll(ratios)

    override fun saveFoodFacts(facts: List<FoodFactEntity>): Maybe<List<Long>> = dietFoodFactDao.insertAll(facts)

    /**
     * The diet running at time (its end date not before time), with its meal ratios and fasting.
     */
    override fun getLastDiet(time: Long): Maybe<DietWithMealRatioList> = dietDao.getRecipeById(time)

    /**
     * Stores the fasting plan of each diet that has one.
     */
    override fun set(diets: List<Data>): Maybe<List<Long>> =
        dietFastingDao.insertAll(FastingMapper().map(diets.mapNotNull { it.fasting }))

    override fun getWeightLogs(startDate: Long, endDate: Long): Maybe<List<WeightLogEntity>> =
        weightLogDao.getBetween(startDate, endDate)

    override fun getWeightLog(id: Long): Maybe<WeightLogEntity> = weightLogDao.getById(id)

    override fun insertWeightLog(weightLog: WeightLogEntity): Maybe<Long> = weightLogDao.insert(weightLog)

    override fun update(weightLog: WeightLogEntity): Completable = weightLogDao.update(weightLog)


    /**
     * Inserts a like status for a specified post by ID.
     *
     * @param postId The ID of the post to update.
     * @param liked Indicates whether the post is liked (true) or not (false).
     * @return The ID of the inserted record.
     */
    override fun insertLikePost(postId: String?, liked: Boolean): Maybe<Long> =
        blogLikePostDao.insert(LikePost(_id = postId!!, isLike = liked))

    /**
     * Inserts a new report for a specified ID.
     *
     * @param id The ID of the post or item being reported.
     * @param reason The reason for the report.
     * @param type The type of report being submitted.
     * @return The ID of the inserted report.
     */
    override fun insertReport(id: String, reason: String, type: String): Maybe<Long> {
        // The id is stored in _id whatever type of item is reported, and type is stored as
        // given. The result is whatever blogReportDao.insert emits for the new row.
        return blogReportDao.insert(Report(_id = id, reason = reason, type = type))
    }

    /**
     * Deletes a report from the database.
     *
     * @param report The Report object to delete.
     * @return The completion of the operation.
     */
    fun deleteReport(report: Report): Completable = blogReportDao.delete(report)

    /**
     * Retrieves water logs stored locally within a specified time range.
     *
     * @param startTime The start time of the range.
     * @param endTime The end time of the range.
     * @return A list of IxlaLorInfo objects within the time range.
     */
    override fun getWaterLogsLocal(startTime: Long, endTime: Long): Maybe<List<IxlaLorInfo>> {
        // This only logs the requested range and has no effect on the query.
        Log.d("TAG", "getWaterLogsLocal: $startTime $endTime")
        // Both bounds are passed through unchanged. Nothing here checks that startTime is not
        // after endTime.
        return waterLogDao.getGroupedLogsBetween(startTime, endTime)
    }

    /**
     * Sets the like status for a blog post.
     *
     * @param postId The ID of the post to update.
     * @param isLiked Indicates whether the post is liked (true) or unliked (false).
     * @return The completion of the operation.
     */
    override fun setBlogPostStatus(postId: String?, isLiked: Boolean?): Completable =
        blogPostDao.setPostLiked(postId!!, isLiked!!)

    companion object {
        // Holds the singleton instance of DietDataRepository
        private var instance: DietDataRepository? =
            null
    }
}
