/*
 * Builds a DietDataRepository from twenty-six data-access objects supplied by the caller, provided
 * the RepositoryModule it is given is not null. The companion's static factory is the working
 * entry point. It null-checks the module, then forwards every other argument by position into the
 * repository constructor. Nothing is stored between calls, so each call constructs a new
 * repository around whatever objects it receives.
 */
package app.di2

import app.blog.dao.BlogPostDao
import app.blog.dao.CommentDao
import app.blog.dao.CommentReplyDao
import app.blog.dao.LikePostDao
import app.blog.dao.ReportDao
import validation.DietDataRepository
import app.meal.db.CategoryListApi
import app.meal.db.FavoriteApi
import app.meal.db.RecipeCategoryApi
import app.meal.db.RecipeDetailApi
import app.meal.db.RecipeItemApi
import app.meal.db.RecipeLookupApi
import app.meal.db.RecipeSearchApi
import app.meal.db.SubCategoryApi
import app.diet.dao.ActivityLevelDao
import app.diet.dao.DiseaseDao
import app.diet.dao.DorlaVikOverViewDao
import app.diet.dao.HatedFoodDao
import app.diet.dao.TargetDao
import app.database.dao.FoodRepository
import app.database.foodfact.FoodFactEntityDao
import app.data.unit.UnitDao
import app.data.foodunitratio.FoodUnitRatioRepository
import java.util.Objects
import app.food.navigation.InstanceProvider
import reminder.dao.VelveLinDao
import reminder.dao.WeightReminderDao
import app.water.dao.WaterLogDao
import app.weight3.WeightLogDao

class DashboardRepositoryModule : InstanceProvider<Any> {

    // Always throws; instances come from the static method below.
    override fun get(): Any {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun provideDashboardRepository(
            module: RepositoryModule,
            overviewDao: DorlaVikOverViewDao,
            targetDao: TargetDao,
            activityLevelDao: ActivityLevelDao,
            diseaseDao: DiseaseDao,
            hatedFoodsDao: HatedFoodDao,
            blogPostDao: BlogPostDao,
            blogLikePostDao: LikePostDao,
            blogCommentDao: CommentDao,
            blogCommentReplyDao: CommentReplyDao,
            blogReportDao: ReportDao,
            dietDao: RecipeCategoryApi,
            dietDayDao: RecipeLookupApi,
            dietMealDao: RecipeSearchApi,
            dietFoodMealDao: FavoriteApi,
            dietFoodDao: FoodRepository,
            dietFoodFactDao: FoodFactEntityDao,
            dietJalroLorDao: FoodUnitRatioRepository,
            dietFoodUnit: UnitDao,
            waterLogDao: WaterLogDao,
            weightLogDao: WeightLogDao,
            velveLinDao: VelveLinDao,
            weightReminderDao: WeightReminderDao,
            dietMealLogDao: SubCategoryApi,
            dietDayLogDao: CategoryListApi,
            dietMealRatio: RecipeDetailApi,
            dietFastingDao: RecipeItemApi
        ): DietDataRepository {
            // A null module throws NullPointerException here, so no DietDataRepository is built
            // for a missing module.
            Objects.requireNonNull(module)
            // Arguments follow the parameter order exactly: blog DAOs sit in positions six to ten,
            // and water, weight and the two reminder DAOs in positions nineteen to twenty-two.
            // Binding is positional, so adding a dependency means changing the parameter list,
            // this call and DietDataRepository's constructor in the same order.
            return DietDataRepository(
                overviewDao,
                targetDao,
                activityLevelDao,
                diseaseDao,
                hatedFoodsDao,
                blogPostDao,
                blogLikePostDao,
                blogCommentDao,
                blogCommentReplyDao,
                blogReportDao,
                dietDao,
                dietDayDao,
                dietMealDao,
                dietFoodMealDao,
                dietFoodDao,
                dietFoodFactDao,
                dietJalroLorDao,
                dietFoodUnit,
                waterLogDao,
                weightLogDao,
                velveLinDao,
                weightReminderDao,
                dietMealLogDao,
                dietDayLogDao,
                dietMealRatio,
                dietFastingDao
            )
        }
    }
}
