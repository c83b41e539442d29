/*
 * Describes the app's local database as an abstract RoomDatabase whose abstract accessors each
 * return one data-access object, leaving their bodies to a concrete subclass. The companion object
 * keeps a database name and version that the nested SQLiteOpenHelper reads when it is built, so
 * that helper opens the file under the same name. The helper's create and upgrade callbacks are
 * empty, so it changes no schema on its own.
 */
package ir.norrenix.diet.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.blog.dao.BlogPostDao
import app.blog.dao.CommentDao
import app.blog.dao.CommentReplyDao
import app.blog.dao.LikePostDao
import app.blog.dao.ReportDao
import app.diet.dao.ActivityLevelDao
import app.diet.dao.DiseaseDao
import app.diet.dao.DorlaVikOverViewDao
import app.diet.dao.HatedFoodDao
import app.diet.dao.TargetDao
import app.database.dao.FoodRepository
import app.database.dao.GarriFenDao
import app.database.foodfact.FoodFactEntityDao
import app.foodlog2.FoodLogRepository
import app.db.dao2.FoodItemService
import app.db.dao2.FoodLogService
import app.data.foodunitratio.FoodUnitRatioRepository
import grocery.dao.GroceryDao
import androidx.room.RoomDatabase
import app.meal.db.CategoryListApi
import app.meal.db.FavoriteApi
import app.meal.db.RecipeCategoryApi
import app.meal.db.RecipeDetailApi
import app.meal.db.RecipeItemApi
import app.meal.db.RecipeListApi
import app.meal.db.RecipeLookupApi
import app.meal.db.RecipePageApi
import app.meal.db.RecipeSearchApi
import app.meal.db.SubCategoryApi
import app.packages.db.ObnoLiaDao
import app.packages.db.ObnoLiaFoodDao
import reminder.dao.VelveLinDao
import reminder.dao.WeightReminderDao
import app.data.unit.UnitDao
import app.water.dao.WaterLogDao
import app.weight3.WeightLogDao

abstract class DataBaseRoom : RoomDatabase() {
    companion object {
        /**
         * Mutable, so a new value affects only helpers constructed afterwards; DatabaseHelper
         * reads it once in its constructor.
         */
        var dataBaseName: String="diet_database"
        /**
         * Passed to SQLiteOpenHelper as the version: a stored version below 22 triggers onUpgrade,
         * and one above it makes the default onDowngrade throw.
         */
        var dataBaseVersion: Int=22
    }
    /**
     * Each accessor below is abstract and takes no parameters, so its instance comes from
     * whichever concrete subclass the database is built as.
     */
    abstract fun categoryListApi(): CategoryListApi
    abstract fun recipeItemApi(): RecipeItemApi
    abstract fun foodRepository(): FoodRepository
    abstract fun foodFactEntityDao(): FoodFactEntityDao
    abstract fun favoriteApi(): FavoriteApi
    abstract fun foodUnitRatioRepository(): FoodUnitRatioRepository
    abstract fun unitDao(): UnitDao
    abstract fun recipeSearchApi(): RecipeSearchApi
    abstract fun recipeDetailApi(): RecipeDetailApi
    abstract fun diseaseDao(): DiseaseDao
    abstract fun foodLogRepository(): FoodLogRepository
    abstract fun dorlaVikOverViewDao(): DorlaVikOverViewDao
    abstract fun groceryDao(): GroceryDao
    abstract fun hatedFoodDao(): HatedFoodDao
    abstract fun subCategoryApi(): SubCategoryApi
    abstract fun velveLinDao(): VelveLinDao
    abstract fun obnoLiaDao(): ObnoLiaDao
    abstract fun obnoLiaFoodDao(): ObnoLiaFoodDao
    abstract fun foodItemService(): FoodItemService
    abstract fun garriFenDao(): GarriFenDao
    abstract fun recipePageApi(): RecipePageApi
    abstract fun recipeListApi(): RecipeListApi
    abstract fun targetDao(): TargetDao
    abstract fun waterLogDao(): WaterLogDao
    abstract fun weightLogDao(): WeightLogDao
    abstract fun weightReminderDao(): WeightReminderDao
    abstract fun activityLevelDao(): ActivityLevelDao
    abstract fun foodLogService(): FoodLogService
    abstract fun commentDao(): CommentDao
    abstract fun commentReplyDao(): CommentReplyDao
    abstract fun likePostDao(): LikePostDao
    abstract fun blogPostDao(): BlogPostDao
    abstract fun reportDao(): ReportDao
    abstract fun recipeCategoryApi(): RecipeCategoryApi
    abstract fun recipeLookupApi(): RecipeLookupApi

    /**
     * Plain SQLite helper keyed to the companion's name and version; it is open, so subclasses can
     * override the callbacks.
     */
    open class DatabaseHelper (context: Context) : SQLiteOpenHelper(
        context, dataBaseName, null, dataBaseVersion) {
        /**
         * Left empty, so a fresh file gets no tables from this helper.
         */
        override fun onCreate(db: SQLiteDatabase?) {
            // This method is called when the database is being created for the first time
        }

        /**
         * Empty, so moving from oldVersion to newVersion only stamps the new version number and
         * leaves existing tables untouched.
         */
        override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
            // This method is called when the database is being upgraded to a new version


        }
    }
}
