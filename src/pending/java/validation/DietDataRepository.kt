package validation

import android.util.Log

import io.reactivex.Completable
import io.reactivex.Maybe

import activitylevel.ClearActivityLevelLocalSource
import activitylevel.GetActivityLevelLocalSource
import activitylevel.SaveActivityLevelLocalSource

import app.blog.dao.BlogPostDao
import app.blog.dao.CommentDao
import app.blog.dao.CommentReplyDao
import app.blog.dao.LikePostDao
import app.blog.dao.ReportDao

import app.data.foodunitratio.FoodUnitRatioRepository
import app.data.unit.UnitDao

import app.database.dao.FoodRepository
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

import app.water.dao.IxlaLorInfo
import app.water.dao.WaterLogDao

import app.weight3.WeightLogDao

import app.blog.api.AddReportInDb
import app.blog.api.CommentDeleteDao
import blogcomment.CommentLocalSource
import app.blog.api.CommentReplyDeleteDao
import blogcomment.CommentReplyLocalSource

import app.tribune.api.AddLikeInDb
import app.tribune.api.BlogPostLikeDao
import blogpost.ClearBlogPostLocalSource
import blogpost.GetBlogPostLocalSource
import blogpost.SaveBlogPostLocalSource

import diet.DietLocalSource
import diet.DietLogLocalSource

import network.api.GetDietDayUseCase
import network.api.UpdateDietDayLocalUseCase

import dietgeneration.DorlaVikLocalSource
import dietgeneration.SaveGeneratedDietLocalSource

import disease.ClearDiseaseLocalSource
import disease.GetDiseaseLocalSource
import disease.SaveDiseaseLocalSource

import food.FoodLocalSource

import hatedfood.ClearHatedFoodLocalSource
import hatedfood.GetHatedFoodLocalSource
import hatedfood.SaveHatedFoodLocalSource

import overview.OverviewLocalSource

import reminder.dao.VelveLinDao
import reminder.dao.WeightReminderDao

import target.ClearTargetLocalSource
import target.GetTargetLocalSource
import target.SaveTargetLocalSource

import app.waterlog.usecase.WaterLogLocalDataSource

import weight.DeleteWeightLogLocalSource
import weight.GetWeightLogLocalSource
import weight.SaveWeightLogLocalSource

import ir.norrenix.diet.database.entities.blog.LikePost
import ir.norrenix.diet.database.entities.blog.Report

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
) : OverviewLocalSource,
    GetTargetLocalSource,
    SaveTargetLocalSource,
    ClearTargetLocalSource,
    GetActivityLevelLocalSource,
    SaveActivityLevelLocalSource,
    ClearActivityLevelLocalSource,
    GetDiseaseLocalSource,
    SaveDiseaseLocalSource,
    ClearDiseaseLocalSource,
    GetHatedFoodLocalSource,
    SaveHatedFoodLocalSource,
    ClearHatedFoodLocalSource,
    AddLikeInDb,
    GetBlogPostLocalSource,
    SaveBlogPostLocalSource,
    BlogPostLikeDao,
    ClearBlogPostLocalSource,
    CommentLocalSource,
    CommentReplyLocalSource,
    AddReportInDb,
    CommentDeleteDao,
    CommentReplyDeleteDao,
    DorlaVikLocalSource,
    SaveGeneratedDietLocalSource,
    DietLocalSource,
    DietLogLocalSource,
    FoodLocalSource,
    WaterLogLocalDataSource,
    GetWeightLogLocalSource,
    SaveWeightLogLocalSource,
    DeleteWeightLogLocalSource,
    GetDietDayUseCase,
    UpdateDietDayLocalUseCase {

    /**
     * Inserts a like status for a specified post by ID.
     *
     * @param postId The ID of the post to update.
     * @param liked Indicates whether the post is liked (true) or not (false).
     * @return The ID of the inserted record.
     */
    override fun insertLikePost(postId: String?, liked: Boolean): Maybe<Long> =
        blogLikePostDao.insert(LikePost(postId = postId!!, isLiked = liked))

    /**
     * Inserts a new report for a specified ID.
     *
     * @param id The ID of the post or item being reported.
     * @param reason The reason for the report.
     * @param type The type of report being submitted.
     * @return The ID of the inserted report.
     */
    override fun insertReport(id: String, reason: String, type: String): Maybe<Long> {
        // The id is stored in postId whatever type of item is reported, and type is stored as
        // given. The result is whatever blogReportDao.insert emits for the new row.
        return blogReportDao.insert(Report(postId = id, reason = reason, type = type))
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
        return waterLogDao.getWaterLogsBetween(startTime, endTime)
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
