/*
 * Builds and runs this Room database: it creates, drops, checks and clears 36 SQLite tables, and
 * hands out one lazily built DAO object per accessor. createOpenHelper wraps a
 * RoomOpenHelper.Delegate in a SupportSQLiteOpenHelper. On a new file createAllTables makes the
 * tables, onValidateSchema compares the file with the expected layout, and onOpen turns on foreign
 * keys and starts InvalidationTracker before any registered callback runs. clearAllTables empties
 * every table in one transaction and then shrinks the file. The accessors share the lock on this
 * instance and store into volatile fields, so each builds its object at most once.
 */
package ir.norrenix.diet.database;

import android.content.Context;

import app.database.dao.GarriFenDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;

import androidx.room.util.TableInfo;

import app.meal.db.CategoryListApi;
import app.meal.db.FavoriteApi;
import app.meal.db.RecipeDetailApi;
import app.meal.db.RecipeItemApi;
import app.meal.db.RecipeListApi;
import app.meal.db.RecipeLookupApi;
import app.meal.db.RecipePageApi;
import app.meal.db.RecipeSearchApi;
import app.meal.db.SubCategoryApi;

/**
 * This class keeps one schema in four places that must agree: the CREATE statements in the open
 * callback, the expected table descriptions checked against the database, the DROP and DELETE
 * lists, and the table-name list passed to InvalidationTracker. All four name the same 36 tables in the same
 * order. A table added, renamed or removed in one place needs the same change in the others, or
 * the check fails or a table is missed when clearing.
 */
public final class DataBaseRoom_Impl extends DataBaseRoom {
    /**
     * Cache for activityLevelDao(); null until its first call. volatile lets the accessor's
     * unlocked null check see a fully constructed object stored by another thread, which
     * double-checked locking depends on.
     */
    public volatile app.diet.dao.ActivityLevelDao activityLevelDao;

    /**
     * Cache for foodLogService(), set on its first call.
     */
    public volatile app.db.dao2.FoodLogService foodLogService;

    /**
     * Cache for commentDao(), filled lazily under the lock on this database.
     */
    public volatile app.blog.dao.CommentDao commentDao;

    /**
     * Cache for commentReplyDao(), null until first use.
     */
    public volatile app.blog.dao.CommentReplyDao commentReplyDao;

    /**
     * Cache for likePostDao(), set once by that accessor.
     */
    public volatile app.blog.dao.LikePostDao likePostDao;

    /**
     * Cache for blogPostDao(); holds the BlogPostDao2 built there.
     */
    public volatile app.blog.dao.BlogPostDao blogPostDao;

    /**
     * Cache for reportDao(); holds the ReportDao2 built there.
     */
    public volatile app.blog.dao.ReportDao reportDao;

    /**
     * Cache for recipeCategoryApi(), set on its first call.
     */
    public volatile app.meal.db.RecipeCategoryApi recipeCategoryApi;

    /**
     * Cache for recipeLookupApi(), filled lazily.
     */
    public volatile RecipeLookupApi recipeLookupApi;

    /**
     * Cache for categoryListApi(), null until first use.
     */
    public volatile CategoryListApi categoryListApi;

    /**
     * Cache for recipeItemApi(), set once by that accessor.
     */
    public volatile RecipeItemApi recipeItemApi;

    /**
     * Cache for foodRepository(), filled under the shared lock.
     */
    public volatile app.database.dao.FoodRepository foodRepository;

    /**
     * Cache for foodFactEntityDao(), set on its first call.
     */
    public volatile app.database.foodfact.FoodFactEntityDao foodFactEntityDao;

    /**
     * Cache for favoriteApi(), filled lazily.
     */
    public volatile FavoriteApi favoriteApi;

    /**
     * Cache for foodUnitRatioRepository(), null until first use.
     */
    public volatile app.data.foodunitratio.FoodUnitRatioRepository foodUnitRatioRepository;

    /**
     * Cache for unitDao(), set once by that accessor.
     */
    public volatile app.data.unit.UnitDao unitDao;

    /**
     * Cache for recipeSearchApi(), filled under the shared lock.
     */
    public volatile RecipeSearchApi recipeSearchApi;

    /**
     * Cache for recipeDetailApi(), set on its first call.
     */
    public volatile RecipeDetailApi recipeDetailApi;

    /**
     * Cache for diseaseDao(), filled lazily.
     */
    public volatile app.diet.dao.DiseaseDao diseaseDao;

    /**
     * Cache for foodLogRepository(), null until first use.
     */
    public volatile app.foodlog2.FoodLogRepository foodLogRepository;

    /**
     * Cache for dorlaVikOverViewDao(), set once by that accessor.
     */
    public volatile app.diet.dao.DorlaVikOverViewDao dorlaVikOverViewDao;

    /**
     * Cache for groceryDao(), filled under the shared lock.
     */
    public volatile grocery.dao.GroceryDao groceryDao;

    /**
     * Cache for hatedFoodDao(), set on its first call.
     */
    public volatile app.diet.dao.HatedFoodDao hatedFoodDao;

    /**
     * Cache for subCategoryApi(), filled lazily.
     */
    public volatile SubCategoryApi subCategoryApi;

    /**
     * Cache for velveLinDao(), null until first use.
     */
    public volatile reminder.dao.VelveLinDao velveLinDao;

    /**
     * Cache for obnoLiaDao(), set once by that accessor.
     */
    public volatile app.packages.db.ObnoLiaDao obnoLiaDao;

    /**
     * Cache for obnoLiaFoodDao(); holds the ObnoLiaFoodDao_Impl built there.
     */
    public volatile app.packages.db.ObnoLiaFoodDao obnoLiaFoodDao;

    /**
     * Cache for foodItemService(), filled under the shared lock.
     */
    public volatile app.db.dao2.FoodItemService foodItemService;

    /**
     * Cache for garriFenDao(), set on its first call.
     */
    public volatile GarriFenDao garriFenDao;

    /**
     * Cache for recipePageApi(), filled lazily.
     */
    public volatile RecipePageApi recipePageApi;

    /**
     * Cache for recipeListApi(), null until first use.
     */
    public volatile RecipeListApi recipeListApi;

    /**
     * Cache for targetDao(), set once by that accessor.
     */
    public volatile app.diet.dao.TargetDao targetDao;

    /**
     * Cache for waterLogDao(), filled under the shared lock.
     */
    public volatile app.water.dao.WaterLogDao waterLogDao;

    /**
     * Cache for weightLogDao(); holds the WeightDaoImpl built there.
     */
    public volatile app.weight3.WeightLogDao weightLogDao;

    /**
     * Cache for weightReminderDao(), set on its first call.
     */
    public volatile reminder.dao.WeightReminderDao weightReminderDao;

    /**
     * Start index for the callback loops in dropAllTables, onCreate and onOpen, each of which
     * copies it into a local of the same name.
     */
    public static final int ZERO = 0;
    /**
     * Called by Room to build the open helper. It wraps the schema callbacks below and two hash
     * strings in a RoomOpenHelper, then asks the configured factory for a SupportSQLiteOpenHelper
     * that uses that RoomOpenHelper as its callback. The result reaches the file only when a
     * database is first requested from it.
     */
    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
        // The integer passed to RoomOpenHelper.Delegate is fixed, and everything in this callback describes the
        // schema for that one value. A schema change means changing the statements and the checks
        // together.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(22) {
            // Runs on a file that has no schema yet. Each statement uses IF NOT EXISTS, so a table
            // already present is left as it is and only missing ones are made. Index statements
            // follow their tables, and the room_master_table row is written last.
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // AUTOINCREMENT makes SQLite keep the highest id used in its sqlite_sequence
                // table, so ids of deleted rows are not handed out again. phoneNumber, name and
                // birthDay may be null; height, weight and isMale may not.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phoneNumber` TEXT, `name` TEXT, `birthDay` TEXT, `height` INTEGER NOT NULL, `weight` REAL NOT NULL, `isMale` INTEGER NOT NULL)");
                // Every column is NOT NULL. Validation checks these flags, so relaxing one here
                // also means setting the matching TableInfo.Column flag to false.
                db.execSQL("CREATE TABLE IF NOT EXISTS `target` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `emoji` TEXT NOT NULL, `goal` TEXT NOT NULL, `pageOrders` TEXT NOT NULL)");
                // Six columns, all required; the validation map for this table is sized 6 to
                // match.
                db.execSQL("CREATE TABLE IF NOT EXISTS `activity_level` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `emoji` TEXT NOT NULL, `emojiMale` TEXT NOT NULL, `description` TEXT NOT NULL, `level` TEXT NOT NULL)");
                // Text primary key supplied by the caller, not generated. createdAt and updatedAt
                // may be null here, unlike in unit and food.
                db.execSQL("CREATE TABLE IF NOT EXISTS `disease` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`id`))");
                // Every column but id is nullable, 27 of 28. The tgt columns repeat the target
                // columns and the act columns repeat the activity_level columns, but as plain
                // columns with no foreign key, so later changes to those rows do not reach them.
                db.execSQL("CREATE TABLE IF NOT EXISTS `generate_diet_overview` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `weight` REAL, `pregnancyStartDate` TEXT, `breastfeedingStartDate` TEXT, `isVegetarian` INTEGER, `diseases` TEXT, `hatedFoods` TEXT, `dorlaVikStartDay` INTEGER, `isPersonal` INTEGER, `dietTypeTitle` TEXT, `dietTypeId` TEXT, `tgtid` INTEGER, `tgttitle` TEXT, `tgtemoji` TEXT, `tgtgoal` TEXT, `tgtpageOrders` TEXT, `actid` INTEGER, `acttitle` TEXT, `actemoji` TEXT, `actemojiMale` TEXT, `actdescription` TEXT, `actlevel` TEXT, `dif_id` TEXT, `diftitle` TEXT, `difdescription` TEXT, `difamount` INTEGER, `difsuitable` INTEGER, `difdifficulty` TEXT)");
                // Same layout as disease: caller-supplied text id and optional timestamps.
                db.execSQL("CREATE TABLE IF NOT EXISTS `hated_foods` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`id`))");
                // The key is the autoincrement integer id. _id is required text with no unique
                // constraint, so two rows may share it. featuredPost and the three pc_ columns are
                // the nullable ones.
                db.execSQL("CREATE TABLE IF NOT EXISTS `BlogPostEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deleted` INTEGER NOT NULL, `isLiked` INTEGER NOT NULL, `featuredPost` INTEGER, `comments` INTEGER NOT NULL, `likes` INTEGER NOT NULL, `_id` TEXT NOT NULL, `text` TEXT NOT NULL, `featuredImage` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `pc__id` TEXT, `pc_avatarPath` TEXT, `pc_userName` TEXT)");
                // postId is plain text with no foreign key to BlogPostEntity, so deleting a post
                // row leaves its comment rows in place.
                db.execSQL("CREATE TABLE IF NOT EXISTS `comment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `postId` TEXT NOT NULL, `time` TEXT NOT NULL, `text` TEXT NOT NULL)");
                // text is nullable here while comment.text is not; postId and commentId are
                // unchecked text links.
                db.execSQL("CREATE TABLE IF NOT EXISTS `commentReply` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `postId` TEXT NOT NULL, `commentId` TEXT NOT NULL, `time` TEXT NOT NULL, `text` TEXT)");
                // _id has no unique constraint, so several rows may hold the same _id with
                // different isLike values.
                db.execSQL("CREATE TABLE IF NOT EXISTS `likePost` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_id` TEXT NOT NULL, `isLike` INTEGER NOT NULL)");
                // Like likePost, _id is required but not unique; reason and type are required
                // text.
                db.execSQL("CREATE TABLE IF NOT EXISTS `report` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_id` TEXT NOT NULL, `reason` TEXT NOT NULL, `type` TEXT NOT NULL)");
                // Parent of dietDay, dietMealRatio and fastingEntity, whose foreign keys cascade
                // on update and on delete. The date columns are INTEGER, while createdAt and
                // updatedAt are TEXT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `diet` (`id` TEXT NOT NULL, `activity` TEXT NOT NULL, `calorie` INTEGER NOT NULL, `difficulty` TEXT NOT NULL, `goal` TEXT NOT NULL, `startWeight` REAL NOT NULL, `isCanceled` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `diseases` TEXT NOT NULL, `hatedFoods` TEXT NOT NULL, `specialTypes` TEXT NOT NULL, `breastFeedingDate` INTEGER NOT NULL, `pregnancyDate` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `isPersonal` INTEGER, `dietTitle` TEXT, PRIMARY KEY(`id`))");
                // Non-unique index on id, created right after its table. Validation expects it by
                // this exact name, so renaming it means changing the TableInfo.Index name too.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_diet_id` ON `diet` (`id`)");
                // ON UPDATE CASCADE rewrites dietId here when a diet id changes; ON DELETE CASCADE
                // removes the day with its diet, and through meal's own cascade, its meals too.
                db.execSQL("CREATE TABLE IF NOT EXISTS `dietDay` (`id` TEXT NOT NULL, `dietId` TEXT NOT NULL, `day` TEXT NOT NULL, `isElviTia` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`dietId`) REFERENCES `diet`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Lets SQLite find dietDay rows by dietId, which each cascade from diet needs;
                // without it every such lookup scans the whole table.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_dietDay_dietId` ON `dietDay` (`dietId`)");
                // Third level of the chain diet, dietDay, meal, food_meal; deleting one diet can
                // remove rows on all four levels.
                db.execSQL("CREATE TABLE IF NOT EXISTS `meal` (`id` TEXT NOT NULL, `dayId` TEXT NOT NULL, `meal` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`dayId`) REFERENCES `dietDay`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Index on the child column of the dietDay link, serving the cascade lookup as
                // index_dietDay_dietId does one level up.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_meal_dayId` ON `meal` (`dayId`)");
                // The key spans id, mealId and foodId, so one id may repeat with another meal or
                // food. The reference to food comes before food is created; SQLite looks up a
                // parent table only when it checks the constraint, so this order is accepted. With
                // foreign keys on, NO ACTION on update means changing a meal id fails while rows
                // here still name it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `food_meal` (`id` TEXT NOT NULL, `mealId` TEXT NOT NULL, `amount` REAL NOT NULL, `foodId` TEXT NOT NULL, `unit` TEXT, PRIMARY KEY(`id`, `mealId`, `foodId`), FOREIGN KEY(`mealId`) REFERENCES `meal`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`foodId`) REFERENCES `food`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // food has no foreign keys of its own. Deleting a food removes its foodFact and
                // foodUnitRatio rows by cascade. With foreign keys on, that delete is refused
                // while any food_meal, recentlyPackageMealItemEntity or obnoLiaFoodEntity
                // row still names the food.
                db.execSQL("CREATE TABLE IF NOT EXISTS `food` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `suitableDiseases` TEXT NOT NULL, `notSuitableDiseases` TEXT NOT NULL, `suitableSpecialTypes` TEXT NOT NULL, `notSuitableSpecialTypes` TEXT NOT NULL, `seasons` TEXT NOT NULL, `hatedFoods` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `primaryFoodUnitId` TEXT NOT NULL, `primaryFoodUnitCalorie` REAL NOT NULL, `user` TEXT, `recipe` TEXT, PRIMARY KEY(`id`))");
                // Holds 17 nutrient amounts, all REAL NOT NULL, plus id, foodId and two
                // timestamps: 21 columns. foodId is not unique, so one food may have several rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `foodFact` (`id` TEXT NOT NULL, `foodId` TEXT NOT NULL, `calorieAmount` REAL NOT NULL, `fiberAmount` REAL NOT NULL, `ironAmount` REAL NOT NULL, `proteinAmount` REAL NOT NULL, `fatAmount` REAL NOT NULL, `carbohydrateAmount` REAL NOT NULL, `sugarAmount` REAL NOT NULL, `sodiumAmount` REAL NOT NULL, `potassiumAmount` REAL NOT NULL, `calciumAmount` REAL NOT NULL, `magnesiumAmount` REAL NOT NULL, `cholesterolAmount` REAL NOT NULL, `phosphorAmount` REAL NOT NULL, `saturatedFatAmount` REAL NOT NULL, `polyunsaturatedFatAmount` REAL NOT NULL, `transFatAmount` REAL NOT NULL, `monounsaturatedFatAmount` REAL NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`foodId`) REFERENCES `food`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // unitId is plain text with no foreign key to unit, so deleting a unit leaves its
                // ratio rows in place.
                db.execSQL("CREATE TABLE IF NOT EXISTS `foodUnitRatio` (`id` TEXT NOT NULL, `foodId` TEXT NOT NULL, `unitId` TEXT NOT NULL, `ratio` REAL NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`foodId`) REFERENCES `food`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // No table declares a foreign key to unit, so its rows can be deleted whatever
                // refers to them by text.
                db.execSQL("CREATE TABLE IF NOT EXISTS `unit` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // date is INTEGER and isSend an integer flag, next to text timestamps.
                db.execSQL("CREATE TABLE IF NOT EXISTS `weightLog` (`id` TEXT NOT NULL, `weight` REAL NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `date` INTEGER NOT NULL, `isSend` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Same shape as weightLog, except that amount is INTEGER where weightLog.weight is
                // REAL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `waterLog` (`id` TEXT NOT NULL, `amount` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `date` INTEGER NOT NULL, `isSend` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // velveLin: hour and minute are plain integers, and the schema puts no range
                // on them. workId is required text. weightReminder keeps workIds and days each in
                // a single TEXT column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `velveLin` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workId` TEXT NOT NULL, `meal` TEXT NOT NULL, `message` TEXT NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `isActive` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `weightReminder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workIds` TEXT NOT NULL, `days` TEXT NOT NULL, `message` TEXT NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `isActive` INTEGER NOT NULL)");
                // The key is (dietId, day, meal), so each triple appears at most once; a plain
                // INSERT repeating one fails. dietId has no foreign key, so these rows stay after
                // their diet is deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `mealLog` (`dietId` TEXT NOT NULL, `day` TEXT NOT NULL, `meal` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`dietId`, `day`, `meal`))");
                // Keyed by (dietId, day); like mealLog it has no foreign key, so deleting a diet
                // leaves these rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `dietDayLog` (`dietId` TEXT NOT NULL, `day` TEXT NOT NULL, `isElviTia` INTEGER NOT NULL, PRIMARY KEY(`dietId`, `day`))");
                // _id is the text key; ratio is required, while meal_txt, type, min and max may be
                // null. Rows go with their diet by cascade.
                db.execSQL("CREATE TABLE IF NOT EXISTS `dietMealRatio` (`_id` TEXT NOT NULL, `dietId` TEXT NOT NULL, `meal` TEXT NOT NULL, `meal_txt` TEXT, `type` TEXT, `ratio` REAL NOT NULL, `min` REAL, `max` REAL, PRIMARY KEY(`_id`), FOREIGN KEY(`dietId`) REFERENCES `diet`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // No foreign keys: food, unit and mealId are free text and may be null. isDelete
                // and isSend are required integer flags.
                db.execSQL("CREATE TABLE IF NOT EXISTS `foodLog` (`id` TEXT NOT NULL, `amount` REAL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `food` TEXT, `unit` TEXT, `meal` TEXT NOT NULL, `date` INTEGER NOT NULL, `isSend` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL, `mealId` TEXT, `title` TEXT, `calorie` INTEGER, PRIMARY KEY(`id`))");
                // foodId is text with no foreign key to food, so these rows stay valid when food
                // rows are deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recentlyFood` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `foodId` TEXT NOT NULL, `foodName` TEXT NOT NULL, `meal` TEXT NOT NULL, `date` INTEGER NOT NULL, `recipe` TEXT)");
                // Text key; met is REAL and date INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recentlyExercise` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `met` REAL NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // exercise and duration are the only nullable columns; calorie and date are
                // required integers.
                db.execSQL("CREATE TABLE IF NOT EXISTS `activityLog2` (`id` TEXT NOT NULL, `exercise` TEXT, `name` TEXT NOT NULL, `calorie` INTEGER NOT NULL, `duration` INTEGER, `date` INTEGER NOT NULL, `isSend` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The integer autoincrement key is named _id; rows go with their diet by cascade.
                // fastingDays, fastingTime and fastingCalorie may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `fastingEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dietId` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `fasting` INTEGER NOT NULL, `fastingDays` TEXT, `fastingTime` INTEGER, `fastingCalorie` INTEGER, FOREIGN KEY(`dietId`) REFERENCES `diet`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // dietId has no foreign key. This table is the parent of
                // recentlyPackageMealItemEntity.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recentlyPackageEntity` (`id` TEXT NOT NULL, `dietId` TEXT NOT NULL, `meal` TEXT NOT NULL, `mealTxt` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Items go with their package by cascade. With foreign keys on, NO ACTION on
                // foodId refuses both an insert naming an absent food and a food delete that would
                // leave an item pointing at nothing.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recentlyPackageMealItemEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageId` TEXT NOT NULL, `foodId` TEXT NOT NULL, `amount` REAL NOT NULL, FOREIGN KEY(`packageId`) REFERENCES `recentlyPackageEntity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`foodId`) REFERENCES `food`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // Parent of obnoLiaFoodEntity; text key and required timestamps.
                db.execSQL("CREATE TABLE IF NOT EXISTS `obnoLiaEntity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // This table follows the same pattern as recentlyPackageMealItemEntity: rows are
                // removed with their obnoLiaEntity by cascade, and a NO ACTION reference
                // blocks deleting their food. unit is required here, unlike food_meal.unit.
                db.execSQL("CREATE TABLE IF NOT EXISTS `obnoLiaFoodEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `obnoLiaId` TEXT NOT NULL, `foodId` TEXT NOT NULL, `unit` TEXT NOT NULL, `amount` REAL NOT NULL, FOREIGN KEY(`obnoLiaId`) REFERENCES `obnoLiaEntity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`foodId`) REFERENCES `food`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // The text key is named _id, with an integer deleted flag next to it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `grocery` (`_id` TEXT NOT NULL, `name` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                // Created with the app tables. RoomOpenHelper reads its identity_hash on later
                // opens to decide whether the file matches the schema this callback describes.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with a constant id keeps a single row however often this runs.
                // The hash written here is the same literal as the first string passed to the RoomOpenHelper
                // constructor at the end of this callback; keep the two identical when either
                // changes.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5349623bdc798d93149164b8afff8a18')");
            }

            // Drops the 36 app tables with IF EXISTS, so a missing one is skipped;
            // room_master_table is not dropped. The order follows the CREATE list, so a parent
            // such as diet goes before its children.
            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `user`");
                db.execSQL("DROP TABLE IF EXISTS `target`");
                db.execSQL("DROP TABLE IF EXISTS `activity_level`");
                db.execSQL("DROP TABLE IF EXISTS `disease`");
                db.execSQL("DROP TABLE IF EXISTS `generate_diet_overview`");
                db.execSQL("DROP TABLE IF EXISTS `hated_foods`");
                db.execSQL("DROP TABLE IF EXISTS `BlogPostEntity`");
                db.execSQL("DROP TABLE IF EXISTS `comment`");
                db.execSQL("DROP TABLE IF EXISTS `commentReply`");
                db.execSQL("DROP TABLE IF EXISTS `likePost`");
                db.execSQL("DROP TABLE IF EXISTS `report`");
                db.execSQL("DROP TABLE IF EXISTS `diet`");
                db.execSQL("DROP TABLE IF EXISTS `dietDay`");
                db.execSQL("DROP TABLE IF EXISTS `meal`");
                db.execSQL("DROP TABLE IF EXISTS `food_meal`");
                db.execSQL("DROP TABLE IF EXISTS `food`");
                db.execSQL("DROP TABLE IF EXISTS `foodFact`");
                db.execSQL("DROP TABLE IF EXISTS `foodUnitRatio`");
                db.execSQL("DROP TABLE IF EXISTS `unit`");
                db.execSQL("DROP TABLE IF EXISTS `weightLog`");
                db.execSQL("DROP TABLE IF EXISTS `waterLog`");
                db.execSQL("DROP TABLE IF EXISTS `velveLin`");
                db.execSQL("DROP TABLE IF EXISTS `weightReminder`");
                db.execSQL("DROP TABLE IF EXISTS `mealLog`");
                db.execSQL("DROP TABLE IF EXISTS `dietDayLog`");
                db.execSQL("DROP TABLE IF EXISTS `dietMealRatio`");
                db.execSQL("DROP TABLE IF EXISTS `foodLog`");
                db.execSQL("DROP TABLE IF EXISTS `recentlyFood`");
                db.execSQL("DROP TABLE IF EXISTS `recentlyExercise`");
                db.execSQL("DROP TABLE IF EXISTS `activityLog2`");
                db.execSQL("DROP TABLE IF EXISTS `fastingEntity`");
                db.execSQL("DROP TABLE IF EXISTS `recentlyPackageEntity`");
                db.execSQL("DROP TABLE IF EXISTS `recentlyPackageMealItemEntity`");
                db.execSQL("DROP TABLE IF EXISTS `obnoLiaEntity`");
                db.execSQL("DROP TABLE IF EXISTS `obnoLiaFoodEntity`");
                db.execSQL("DROP TABLE IF EXISTS `grocery`");
                // The loop only passes each registered callback to Objects.requireNonNull, which
                // throws NullPointerException for a null entry; no callback method is called here.
                // A null list skips the loop.
                if (DataBaseRoom_Impl.this.mCallbacks != null) {
                   int ZERO = DataBaseRoom_Impl.ZERO;
                   int size = DataBaseRoom_Impl.this.mCallbacks.size();
                    for (int i = ZERO; i < size; i++)
                        Objects.requireNonNull(DataBaseRoom_Impl.this.mCallbacks.get(i));
                }
            }

            // Runs after createAllTables on a new file and forwards to each registered callback's
            // onCreate in list order. A null mCallbacks means none are registered, and nothing
            // happens.
            @Override
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                if (DataBaseRoom_Impl.this.mCallbacks != null) {
                   int ZERO = DataBaseRoom_Impl.ZERO;
                   int size = DataBaseRoom_Impl.this.mCallbacks.size();
                    for (int i = ZERO; i < size; i++)
                        DataBaseRoom_Impl.this.mCallbacks.get(i).onCreate(db);
                }
            }

            // Runs each time a connection to the file is opened: it stores the connection, turns
            // on foreign keys, prepares InvalidationTracker, then calls each registered callback's
            // onOpen in list order.
            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
               int ZERO  = DataBaseRoom_Impl.ZERO;
                // Stored first so the database object refers to this connection before the tracker
                // and the callbacks use it.
                DataBaseRoom_Impl.this.mDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                DataBaseRoom_Impl.this.internalInitInvalidationTracker(db);
                // Same null guard as onCreate; with no list, opening ends after the tracker step.
                if (DataBaseRoom_Impl.this.mCallbacks != null) {
                   int size = DataBaseRoom_Impl.this.mCallbacks.size();
                    for (int i = ZERO; i < size; i++)
                        DataBaseRoom_Impl.this.mCallbacks.get(i).onOpen(db);
                }
            }

            // Left empty; nothing runs after a migration.
            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {}

            // Before any migration runs, DBUtil.dropFtsSyncTriggers removes Room's FTS sync
            // triggers from the file, if any exist.
            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            // Builds the expected TableInfo for each table in CREATE order, reads the live one and
            // returns a failure at the first difference. Success, with no message, comes only
            // after all 36 match. Tables after a failing one are not checked, so a report names
            // just the first mismatch.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
               // The map capacity equals the column count, 7 here. Of the TableInfo.Column arguments, the
               // third follows NOT NULL in the CREATE statement. The fourth is the column's place
               // in the primary key, 0 when the column is outside it: user.id has 1 and every
               // other column 0.
               HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(7);
                // Each entry's key is the column name and must equal the first constructor
                // argument; TableInfo compares columns by these keys.
                _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsUser.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
                _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsUser.put("birthDay", new TableInfo.Column("birthDay", "TEXT", false, 0, null, 1));
                _columnsUser.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
                _columnsUser.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, 1));
                _columnsUser.put("isMale", new TableInfo.Column("isMale", "INTEGER", true, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
               HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
               TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
               // TableInfo.read describes the table as it exists in the open file; equals then
               // compares it with the expected description, columns, foreign keys and indices
               // included.
               TableInfo _existingUser = TableInfo.read(db, "user");
                if (!_infoUser.equals(_existingUser))
                    return new RoomOpenHelper.ValidationResult(false, "user(ir.norrenix.diet.database.entities.user.User).\n Expected:\n" + _infoUser + "\n Found:\n" + _existingUser);
               // target: five columns, all not null, id at key position 1; no foreign keys or
               // indices, so both sets are empty with capacity 0.
               HashMap<String, TableInfo.Column> _columnsTarget = new HashMap<String, TableInfo.Column>(5);
                _columnsTarget.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTarget.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsTarget.put("emoji", new TableInfo.Column("emoji", "TEXT", true, 0, null, 1));
                _columnsTarget.put("goal", new TableInfo.Column("goal", "TEXT", true, 0, null, 1));
                _columnsTarget.put("pageOrders", new TableInfo.Column("pageOrders", "TEXT", true, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysTarget = new HashSet<TableInfo.ForeignKey>(0);
               HashSet<TableInfo.Index> _indicesTarget = new HashSet<TableInfo.Index>(0);
               TableInfo _infoTarget = new TableInfo("target", _columnsTarget, _foreignKeysTarget, _indicesTarget);
               TableInfo _existingTarget = TableInfo.read(db, "target");
                if (!_infoTarget.equals(_existingTarget))
                    return new RoomOpenHelper.ValidationResult(false, "target(ir.norrenix.diet.database.entities.dorlaVik.TargetEntity).\n Expected:\n" + _infoTarget + "\n Found:\n" + _existingTarget);
               // activity_level: six columns, each flagged true for not null. TableInfo and
               // TableInfo.read take the SQL name with its underscore, not the entity class named
               // in the failure text.
               HashMap<String, TableInfo.Column> _columnsActivityLevel = new HashMap<String, TableInfo.Column>(6);
                _columnsActivityLevel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsActivityLevel.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsActivityLevel.put("emoji", new TableInfo.Column("emoji", "TEXT", true, 0, null, 1));
                _columnsActivityLevel.put("emojiMale", new TableInfo.Column("emojiMale", "TEXT", true, 0, null, 1));
                _columnsActivityLevel.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsActivityLevel.put("level", new TableInfo.Column("level", "TEXT", true, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysActivityLevel = new HashSet<TableInfo.ForeignKey>(0);
               HashSet<TableInfo.Index> _indicesActivityLevel = new HashSet<TableInfo.Index>(0);
               TableInfo _infoActivityLevel = new TableInfo("activity_level", _columnsActivityLevel, _foreignKeysActivityLevel, _indicesActivityLevel);
               TableInfo _existingActivityLevel = TableInfo.read(db, "activity_level");
                if (!_infoActivityLevel.equals(_existingActivityLevel))
                    return new RoomOpenHelper.ValidationResult(false, "activity_level(ir.norrenix.diet.database.entities.dorlaVik.ActivityLevel).\n Expected:\n" + _infoActivityLevel + "\n Found:\n" + _existingActivityLevel);
               // disease: id is TEXT at key position 1; createdAt and updatedAt are flagged false,
               // matching their lack of NOT NULL. Changing either flag without the CREATE
               // statement makes every existing file fail this check.
               HashMap<String, TableInfo.Column> _columnsDisease = new HashMap<String, TableInfo.Column>(4);
                _columnsDisease.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsDisease.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsDisease.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                _columnsDisease.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysDisease = new HashSet<TableInfo.ForeignKey>(0);
               HashSet<TableInfo.Index> _indicesDisease = new HashSet<TableInfo.Index>(0);
               TableInfo _infoDisease = new TableInfo("disease", _columnsDisease, _foreignKeysDisease, _indicesDisease);
               TableInfo _existingDisease = TableInfo.read(db, "disease");
                if (!_infoDisease.equals(_existingDisease))
                    return new RoomOpenHelper.ValidationResult(false, "disease(ir.norrenix.diet.database.entities.dorlaVik.DiseaseEntity).\n Expected:\n" + _infoDisease + "\n Found:\n" + _existingDisease);
               // generate_diet_overview: 28 entries, one per column; id is the only not-null and
               // the only key column. Map equality ignores insertion order, so the put order need
               // not follow the CREATE statement.
               HashMap<String, TableInfo.Column> _columnsDorlaVikOverview = new HashMap<String, TableInfo.Column>(28);
                _columnsDorlaVikOverview.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsDorlaVikOverview.put("weight", new TableInfo.Column("weight", "REAL", false, 0, null, 1));
                _columnsDorlaVikOverview.put("pregnancyStartDate", new TableInfo.Column("pregnancyStartDate", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("breastfeedingStartDate", new TableInfo.Column("breastfeedingStartDate", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("isVegetarian", new TableInfo.Column("isVegetarian", "INTEGER", false, 0, null, 1));
                _columnsDorlaVikOverview.put("diseases", new TableInfo.Column("diseases", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("hatedFoods", new TableInfo.Column("hatedFoods", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("dorlaVikStartDay", new TableInfo.Column("dorlaVikStartDay", "INTEGER", false, 0, null, 1));
                _columnsDorlaVikOverview.put("isPersonal", new TableInfo.Column("isPersonal", "INTEGER", false, 0, null, 1));
                _columnsDorlaVikOverview.put("dietTypeTitle", new TableInfo.Column("dietTypeTitle", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("dietTypeId", new TableInfo.Column("dietTypeId", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("tgtid", new TableInfo.Column("tgtid", "INTEGER", false, 0, null, 1));
                _columnsDorlaVikOverview.put("tgttitle", new TableInfo.Column("tgttitle", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("tgtemoji", new TableInfo.Column("tgtemoji", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("tgtgoal", new TableInfo.Column("tgtgoal", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("tgtpageOrders", new TableInfo.Column("tgtpageOrders", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("actid", new TableInfo.Column("actid", "INTEGER", false, 0, null, 1));
                _columnsDorlaVikOverview.put("acttitle", new TableInfo.Column("acttitle", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("actemoji", new TableInfo.Column("actemoji", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("actemojiMale", new TableInfo.Column("actemojiMale", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("actdescription", new TableInfo.Column("actdescription", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("actlevel", new TableInfo.Column("actlevel", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("dif_id", new TableInfo.Column("dif_id", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("diftitle", new TableInfo.Column("diftitle", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("difdescription", new TableInfo.Column("difdescription", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("difamount", new TableInfo.Column("difamount", "INTEGER", false, 0, null, 1));
                _columnsDorlaVikOverview.put("difsuitable", new TableInfo.Column("difsuitable", "INTEGER", false, 0, null, 1));
                _columnsDorlaVikOverview.put("difdifficulty", new TableInfo.Column("difdifficulty", "TEXT", false, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysDorlaVikOverview = new HashSet<TableInfo.ForeignKey>(0);
               HashSet<TableInfo.Index> _indicesDorlaVikOverview = new HashSet<TableInfo.Index>(0);
               TableInfo _infoDorlaVikOverview = new TableInfo("generate_diet_overview", _columnsDorlaVikOverview, _foreignKeysDorlaVikOverview, _indicesDorlaVikOverview);
               TableInfo _existingDorlaVikOverview = TableInfo.read(db, "generate_diet_overview");
                if (!_infoDorlaVikOverview.equals(_existingDorlaVikOverview))
                    return new RoomOpenHelper.ValidationResult(false, "generate_diet_overview(ir.norrenix.diet.database.entities.dorlaVik.DorlaVikOverView).\n Expected:\n" + _infoDorlaVikOverview + "\n Found:\n" + _existingDorlaVikOverview);
               // hated_foods mirrors disease column for column, but the two blocks are separate: a
               // change to one table needs matching only in its own block.
               HashMap<String, TableInfo.Column> _columnsHatedFoods = new HashMap<String, TableInfo.Column>(4);
                _columnsHatedFoods.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsHatedFoods.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsHatedFoods.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                _columnsHatedFoods.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysHatedFoods = new HashSet<TableInfo.ForeignKey>(0);
               HashSet<TableInfo.Index> _indicesHatedFoods = new HashSet<TableInfo.Index>(0);
               TableInfo _infoHatedFoods = new TableInfo("hated_foods", _columnsHatedFoods, _foreignKeysHatedFoods, _indicesHatedFoods);
               TableInfo _existingHatedFoods = TableInfo.read(db, "hated_foods");
                if (!_infoHatedFoods.equals(_existingHatedFoods))
                    return new RoomOpenHelper.ValidationResult(false, "hated_foods(ir.norrenix.diet.database.entities.dorlaVik.HatedFoodEntity).\n Expected:\n" + _infoHatedFoods + "\n Found:\n" + _existingHatedFoods);
               // BlogPostEntity: 14 columns. _id is flagged not null at key position 0, because
               // the key is the integer id.
               HashMap<String, TableInfo.Column> _columnsBlogPostEntity = new HashMap<String, TableInfo.Column>(14);
                _columnsBlogPostEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBlogPostEntity.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
                _columnsBlogPostEntity.put("isLiked", new TableInfo.Column("isLiked", "INTEGER", true, 0, null, 1));
                _columnsBlogPostEntity.put("featuredPost", new TableInfo.Column("featuredPost", "INTEGER", false, 0, null, 1));
                _columnsBlogPostEntity.put("comments", new TableInfo.Column("comments", "INTEGER", true, 0, null, 1));
                _columnsBlogPostEntity.put("likes", new TableInfo.Column("likes", "INTEGER", true, 0, null, 1));
                _columnsBlogPostEntity.put("_id", new TableInfo.Column("_id", "TEXT", true, 0, null, 1));
                _columnsBlogPostEntity.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                _columnsBlogPostEntity.put("featuredImage", new TableInfo.Column("featuredImage", "TEXT", true, 0, null, 1));
                _columnsBlogPostEntity.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                _columnsBlogPostEntity.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
                _columnsBlogPostEntity.put("pc__id", new TableInfo.Column("pc__id", "TEXT", false, 0, null, 1));
                _columnsBlogPostEntity.put("pc_avatarPath", new TableInfo.Column("pc_avatarPath", "TEXT", false, 0, null, 1));
                _columnsBlogPostEntity.put("pc_userName", new TableInfo.Column("pc_userName", "TEXT", false, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysBlogPostEntity = new HashSet<TableInfo.ForeignKey>(0);
               HashSet<TableInfo.Index> _indicesBlogPostEntity = new HashSet<TableInfo.Index>(0);
               TableInfo _infoBlogPostEntity = new TableInfo("BlogPostEntity", _columnsBlogPostEntity, _foreignKeysBlogPostEntity, _indicesBlogPostEntity);
               TableInfo _existingBlogPostEntity = TableInfo.read(db, "BlogPostEntity");
                if (!_infoBlogPostEntity.equals(_existingBlogPostEntity))
                    return new RoomOpenHelper.ValidationResult(false, "BlogPostEntity(ir.norrenix.diet.database.entities.blog.BlogPostEntity).\n Expected:\n" + _infoBlogPostEntity + "\n Found:\n" + _existingBlogPostEntity);
               // comment: four not-null columns and an empty foreign-key set, matching a CREATE
               // statement that declares none for postId.
               HashMap<String, TableInfo.Column> _columnsComment = new HashMap<String, TableInfo.Column>(4);
                _columnsComment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsComment.put("postId", new TableInfo.Column("postId", "TEXT", true, 0, null, 1));
                _columnsComment.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, 1));
                _columnsComment.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysComment = new HashSet<TableInfo.ForeignKey>(0);
               HashSet<TableInfo.Index> _indicesComment = new HashSet<TableInfo.Index>(0);
               TableInfo _infoComment = new TableInfo("comment", _columnsComment, _foreignKeysComment, _indicesComment);
               TableInfo _existingComment = TableInfo.read(db, "comment");
                if (!_infoComment.equals(_existingComment))
                    return new RoomOpenHelper.ValidationResult(false, "comment(ir.norrenix.diet.database.entities.blog.Comment).\n Expected:\n" + _infoComment + "\n Found:\n" + _existingComment);
               // commentReply: text is the only column flagged false; the table otherwise differs
               // from comment only by its extra commentId.
               HashMap<String, TableInfo.Column> _columnsCommentReply = new HashMap<String, TableInfo.Column>(5);
                _columnsCommentReply.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCommentReply.put("postId", new TableInfo.Column("postId", "TEXT", true, 0, null, 1));
                _columnsCommentReply.put("commentId", new TableInfo.Column("commentId", "TEXT", true, 0, null, 1));
                _columnsCommentReply.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, 1));
                _columnsCommentReply.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysCommentReply = new HashSet<TableInfo.ForeignKey>(0);
               HashSet<TableInfo.Index> _indicesCommentReply = new HashSet<TableInfo.Index>(0);
               TableInfo _infoCommentReply = new TableInfo("commentReply", _columnsCommentReply, _foreignKeysCommentReply, _indicesCommentReply);
               TableInfo _existingCommentReply = TableInfo.read(db, "commentReply");
                if (!_infoCommentReply.equals(_existingCommentReply))
                    return new RoomOpenHelper.ValidationResult(false, "commentReply(ir.norrenix.diet.database.entities.blog.CommentReply).\n Expected:\n" + _infoCommentReply + "\n Found:\n" + _existingCommentReply);
               // likePost: three columns, so the map capacity is 3; only id is in the key.
               HashMap<String, TableInfo.Column> _columnsLikePost = new HashMap<String, TableInfo.Column>(3);
                _columnsLikePost.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsLikePost.put("_id", new TableInfo.Column("_id", "TEXT", true, 0, null, 1));
                _columnsLikePost.put("isLike", new TableInfo.Column("isLike", "INTEGER", true, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysLikePost = new HashSet<TableInfo.ForeignKey>(0);
               HashSet<TableInfo.Index> _indicesLikePost = new HashSet<TableInfo.Index>(0);
               TableInfo _infoLikePost = new TableInfo("likePost", _columnsLikePost, _foreignKeysLikePost, _indicesLikePost);
               TableInfo _existingLikePost = TableInfo.read(db, "likePost");
                if (!_infoLikePost.equals(_existingLikePost))
                    return new RoomOpenHelper.ValidationResult(false, "likePost(ir.norrenix.diet.database.entities.blog.LikePost).\n Expected:\n" + _infoLikePost + "\n Found:\n" + _existingLikePost);
               // report: four not-null columns; _id sits at position 0, outside the key.
               HashMap<String, TableInfo.Column> _columnsReport = new HashMap<String, TableInfo.Column>(4);
                _columnsReport.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsReport.put("_id", new TableInfo.Column("_id", "TEXT", true, 0, null, 1));
                _columnsReport.put("reason", new TableInfo.Column("reason", "TEXT", true, 0, null, 1));
                _columnsReport.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysReport = new HashSet<TableInfo.ForeignKey>(0);
               HashSet<TableInfo.Index> _indicesReport = new HashSet<TableInfo.Index>(0);
               TableInfo _infoReport = new TableInfo("report", _columnsReport, _foreignKeysReport, _indicesReport);
               TableInfo _existingReport = TableInfo.read(db, "report");
                if (!_infoReport.equals(_existingReport))
                    return new RoomOpenHelper.ValidationResult(false, "report(ir.norrenix.diet.database.entities.blog.Report).\n Expected:\n" + _infoReport + "\n Found:\n" + _existingReport);
               // diet: 19 columns, with isPersonal and dietTitle the only nullable ones. The
               // foreign-key set is empty because diet references nothing, while the index set has
               // one entry.
               HashMap<String, TableInfo.Column> _columnsDiet = new HashMap<String, TableInfo.Column>(19);
                _columnsDiet.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsDiet.put("activity", new TableInfo.Column("activity", "TEXT", true, 0, null, 1));
                _columnsDiet.put("calorie", new TableInfo.Column("calorie", "INTEGER", true, 0, null, 1));
                _columnsDiet.put("difficulty", new TableInfo.Column("difficulty", "TEXT", true, 0, null, 1));
                _columnsDiet.put("goal", new TableInfo.Column("goal", "TEXT", true, 0, null, 1));
                _columnsDiet.put("startWeight", new TableInfo.Column("startWeight", "REAL", true, 0, null, 1));
                _columnsDiet.put("isCanceled", new TableInfo.Column("isCanceled", "INTEGER", true, 0, null, 1));
                _columnsDiet.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
                _columnsDiet.put("diseases", new TableInfo.Column("diseases", "TEXT", true, 0, null, 1));
                _columnsDiet.put("hatedFoods", new TableInfo.Column("hatedFoods", "TEXT", true, 0, null, 1));
                _columnsDiet.put("specialTypes", new TableInfo.Column("specialTypes", "TEXT", true, 0, null, 1));
                _columnsDiet.put("breastFeedingDate", new TableInfo.Column("breastFeedingDate", "INTEGER", true, 0, null, 1));
                _columnsDiet.put("pregnancyDate", new TableInfo.Column("pregnancyDate", "INTEGER", true, 0, null, 1));
                _columnsDiet.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, 1));
                _columnsDiet.put("endDate", new TableInfo.Column("endDate", "INTEGER", true, 0, null, 1));
                _columnsDiet.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                _columnsDiet.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
                _columnsDiet.put("isPersonal", new TableInfo.Column("isPersonal", "INTEGER", false, 0, null, 1));
                _columnsDiet.put("dietTitle", new TableInfo.Column("dietTitle", "TEXT", false, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysDiet = new HashSet<TableInfo.ForeignKey>(0);
               HashSet<TableInfo.Index> _indicesDiet = new HashSet<TableInfo.Index>(1);
                // Index arguments are its name, the unique flag (false, so duplicates are
                // allowed), the columns and their sort orders. ASC matches a CREATE INDEX that
                // names no order, since SQLite sorts ascending by default.
                _indicesDiet.add(new TableInfo.Index("index_diet_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
               TableInfo _infoDiet = new TableInfo("diet", _columnsDiet, _foreignKeysDiet, _indicesDiet);
               TableInfo _existingDiet = TableInfo.read(db, "diet");
                if (!_infoDiet.equals(_existingDiet))
                    return new RoomOpenHelper.ValidationResult(false, "diet(ir.norrenix.diet.plan.data.local.entities.DietEntity).\n Expected:\n" + _infoDiet + "\n Found:\n" + _existingDiet);
               // dietDay: four not-null columns, isElviTia read as INTEGER, plus one foreign key
               // and one index.
               HashMap<String, TableInfo.Column> _columnsDietDay = new HashMap<String, TableInfo.Column>(4);
                _columnsDietDay.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsDietDay.put("dietId", new TableInfo.Column("dietId", "TEXT", true, 0, null, 1));
                _columnsDietDay.put("day", new TableInfo.Column("day", "TEXT", true, 0, null, 1));
                _columnsDietDay.put("isElviTia", new TableInfo.Column("isElviTia", "INTEGER", true, 0, null, 1));
               // The first string of TableInfo.ForeignKey is the referenced table, and the next two are the ON
               // DELETE and ON UPDATE actions, both CASCADE here. Then come the child and parent
               // column lists.
               HashSet<TableInfo.ForeignKey> _foreignKeysDietDay = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysDietDay.add(new TableInfo.ForeignKey("diet", "CASCADE", "CASCADE", Arrays.asList("dietId"), Arrays.asList("id")));
               HashSet<TableInfo.Index> _indicesDietDay = new HashSet<TableInfo.Index>(1);
                _indicesDietDay.add(new TableInfo.Index("index_dietDay_dietId", false, Arrays.asList("dietId"), Arrays.asList("ASC")));
               TableInfo _infoDietDay = new TableInfo("dietDay", _columnsDietDay, _foreignKeysDietDay, _indicesDietDay);
               TableInfo _existingDietDay = TableInfo.read(db, "dietDay");
                if (!_infoDietDay.equals(_existingDietDay))
                    return new RoomOpenHelper.ValidationResult(false, "dietDay(ir.norrenix.diet.plan.data.local.entities.DietDayEntity).\n Expected:\n" + _infoDietDay + "\n Found:\n" + _existingDietDay);
               // meal: one foreign key, ("dietDay", "CASCADE", "CASCADE", [dayId], [id]), matching
               // ON UPDATE CASCADE ON DELETE CASCADE on dayId, and the index on dayId.
               HashMap<String, TableInfo.Column> _columnsMeal = new HashMap<String, TableInfo.Column>(4);
                _columnsMeal.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsMeal.put("dayId", new TableInfo.Column("dayId", "TEXT", true, 0, null, 1));
                _columnsMeal.put("meal", new TableInfo.Column("meal", "TEXT", true, 0, null, 1));
                _columnsMeal.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysMeal = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysMeal.add(new TableInfo.ForeignKey("dietDay", "CASCADE", "CASCADE", Arrays.asList("dayId"), Arrays.asList("id")));
               HashSet<TableInfo.Index> _indicesMeal = new HashSet<TableInfo.Index>(1);
                _indicesMeal.add(new TableInfo.Index("index_meal_dayId", false, Arrays.asList("dayId"), Arrays.asList("ASC")));
               TableInfo _infoMeal = new TableInfo("meal", _columnsMeal, _foreignKeysMeal, _indicesMeal);
               TableInfo _existingMeal = TableInfo.read(db, "meal");
                if (!_infoMeal.equals(_existingMeal))
                    return new RoomOpenHelper.ValidationResult(false, "meal(ir.norrenix.diet.plan.data.local.entities.MealEntity).\n Expected:\n" + _infoMeal + "\n Found:\n" + _existingMeal);
               // food_meal: key positions follow PRIMARY KEY(id, mealId, foodId): id 1, mealId 2,
               // foodId 3, amount and unit 0. Swapping two positions would describe a different
               // key and fail the check.
               HashMap<String, TableInfo.Column> _columnsFoodMeal = new HashMap<String, TableInfo.Column>(5);
                _columnsFoodMeal.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsFoodMeal.put("mealId", new TableInfo.Column("mealId", "TEXT", true, 2, null, 1));
                _columnsFoodMeal.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, 1));
                _columnsFoodMeal.put("foodId", new TableInfo.Column("foodId", "TEXT", true, 3, null, 1));
                _columnsFoodMeal.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysFoodMeal = new HashSet<TableInfo.ForeignKey>(2);
                // Worked reading: ("meal", "CASCADE", "NO ACTION") means ON DELETE CASCADE and ON
                // UPDATE NO ACTION, as on mealId in the CREATE statement. The food entry below is
                // NO ACTION for both.
                _foreignKeysFoodMeal.add(new TableInfo.ForeignKey("meal", "CASCADE", "NO ACTION", Arrays.asList("mealId"), Arrays.asList("id")));
                _foreignKeysFoodMeal.add(new TableInfo.ForeignKey("food", "NO ACTION", "NO ACTION", Arrays.asList("foodId"), Arrays.asList("id")));
               HashSet<TableInfo.Index> _indicesFoodMeal = new HashSet<TableInfo.Index>(0);
               TableInfo _infoFoodMeal = new TableInfo("food_meal", _columnsFoodMeal, _foreignKeysFoodMeal, _indicesFoodMeal);
               TableInfo _existingFoodMeal = TableInfo.read(db, "food_meal");
                if (!_infoFoodMeal.equals(_existingFoodMeal))
                    return new RoomOpenHelper.ValidationResult(false, "food_meal(ir.norrenix.diet.plan.data.local.entities.FoodMealEntity).\n Expected:\n" + _infoFoodMeal + "\n Found:\n" + _existingFoodMeal);
               // food: 14 columns, with user and recipe the only nullable ones. Its foreign-key
               // set is empty, though five other tables reference it.
               HashMap<String, TableInfo.Column> _columnsFood = new HashMap<String, TableInfo.Column>(14);
                _columnsFood.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsFood.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsFood.put("suitableDiseases", new TableInfo.Column("suitableDiseases", "TEXT", true, 0, null, 1));
                _columnsFood.put("notSuitableDiseases", new TableInfo.Column("notSuitableDiseases", "TEXT", true, 0, null, 1));
                _columnsFood.put("suitableSpecialTypes", new TableInfo.Column("suitableSpecialTypes", "TEXT", true, 0, null, 1));
                _columnsFood.put("notSuitableSpecialTypes", new TableInfo.Column("notSuitableSpecialTypes", "TEXT", true, 0, null, 1));
                _columnsFood.put("seasons", new TableInfo.Column("seasons", "TEXT", true, 0, null, 1));
                _columnsFood.put("hatedFoods", new TableInfo.Column("hatedFoods", "TEXT", true, 0, null, 1));
                _columnsFood.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                _columnsFood.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
                _columnsFood.put("primaryFoodUnitId", new TableInfo.Column("primaryFoodUnitId", "TEXT", true, 0, null, 1));
                _columnsFood.put("primaryFoodUnitCalorie", new TableInfo.Column("primaryFoodUnitCalorie", "REAL", true, 0, null, 1));
                _columnsFood.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, 1));
                _columnsFood.put("recipe", new TableInfo.Column("recipe", "TEXT", false, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysFood = new HashSet<TableInfo.ForeignKey>(0);
               HashSet<TableInfo.Index> _indicesFood = new HashSet<TableInfo.Index>(0);
               TableInfo _infoFood = new TableInfo("food", _columnsFood, _foreignKeysFood, _indicesFood);
               TableInfo _existingFood = TableInfo.read(db, "food");
                if (!_infoFood.equals(_existingFood))
                    return new RoomOpenHelper.ValidationResult(false, "food(ir.norrenix.diet.foodAndLog.food.data.local.food.FoodEntity).\n Expected:\n" + _infoFood + "\n Found:\n" + _existingFood);
               // foodFact: 21 columns, all not null. Only id is in the key, so foodId, at position
               // 0, may repeat across rows.
               HashMap<String, TableInfo.Column> _columnsFoodFact = new HashMap<String, TableInfo.Column>(21);
                _columnsFoodFact.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsFoodFact.put("foodId", new TableInfo.Column("foodId", "TEXT", true, 0, null, 1));
                _columnsFoodFact.put("calorieAmount", new TableInfo.Column("calorieAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("fiberAmount", new TableInfo.Column("fiberAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("ironAmount", new TableInfo.Column("ironAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("proteinAmount", new TableInfo.Column("proteinAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("fatAmount", new TableInfo.Column("fatAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("carbohydrateAmount", new TableInfo.Column("carbohydrateAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("sugarAmount", new TableInfo.Column("sugarAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("sodiumAmount", new TableInfo.Column("sodiumAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("potassiumAmount", new TableInfo.Column("potassiumAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("calciumAmount", new TableInfo.Column("calciumAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("magnesiumAmount", new TableInfo.Column("magnesiumAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("cholesterolAmount", new TableInfo.Column("cholesterolAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("phosphorAmount", new TableInfo.Column("phosphorAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("saturatedFatAmount", new TableInfo.Column("saturatedFatAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("polyunsaturatedFatAmount", new TableInfo.Column("polyunsaturatedFatAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("transFatAmount", new TableInfo.Column("transFatAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("monounsaturatedFatAmount", new TableInfo.Column("monounsaturatedFatAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                _columnsFoodFact.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysFoodFact = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysFoodFact.add(new TableInfo.ForeignKey("food", "CASCADE", "CASCADE", Arrays.asList("foodId"), Arrays.asList("id")));
               HashSet<TableInfo.Index> _indicesFoodFact = new HashSet<TableInfo.Index>(0);
               TableInfo _infoFoodFact = new TableInfo("foodFact", _columnsFoodFact, _foreignKeysFoodFact, _indicesFoodFact);
               TableInfo _existingFoodFact = TableInfo.read(db, "foodFact");
                if (!_infoFoodFact.equals(_existingFoodFact))
                    return new RoomOpenHelper.ValidationResult(false, "foodFact(ir.norrenix.diet.foodAndLog.food.data.local.foodFact.FoodFactEntity).\n Expected:\n" + _infoFoodFact + "\n Found:\n" + _existingFoodFact);
               // foodUnitRatio: one foreign key to food, cascading both ways; unitId is checked
               // only as a not-null text column.
               HashMap<String, TableInfo.Column> _columnsFoodUnitRatio = new HashMap<String, TableInfo.Column>(4);
                _columnsFoodUnitRatio.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsFoodUnitRatio.put("foodId", new TableInfo.Column("foodId", "TEXT", true, 0, null, 1));
                _columnsFoodUnitRatio.put("unitId", new TableInfo.Column("unitId", "TEXT", true, 0, null, 1));
                _columnsFoodUnitRatio.put("ratio", new TableInfo.Column("ratio", "REAL", true, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysFoodUnitRatio = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysFoodUnitRatio.add(new TableInfo.ForeignKey("food", "CASCADE", "CASCADE", Arrays.asList("foodId"), Arrays.asList("id")));
               HashSet<TableInfo.Index> _indicesFoodUnitRatio = new HashSet<TableInfo.Index>(0);
               TableInfo _infoFoodUnitRatio = new TableInfo("foodUnitRatio", _columnsFoodUnitRatio, _foreignKeysFoodUnitRatio, _indicesFoodUnitRatio);
               TableInfo _existingFoodUnitRatio = TableInfo.read(db, "foodUnitRatio");
                if (!_infoFoodUnitRatio.equals(_existingFoodUnitRatio))
                    return new RoomOpenHelper.ValidationResult(false, "foodUnitRatio(ir.norrenix.diet.foodAndLog.food.data.local.jalroLor.FoodUnitRatioEntity).\n Expected:\n" + _infoFoodUnitRatio + "\n Found:\n" + _existingFoodUnitRatio);
               // unit: four not-null columns and no relations; its timestamps are required, unlike
               // those of disease and hated_foods.
               HashMap<String, TableInfo.Column> _columnsUnit = new HashMap<String, TableInfo.Column>(4);
                _columnsUnit.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsUnit.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsUnit.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                _columnsUnit.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysUnit = new HashSet<TableInfo.ForeignKey>(0);
               HashSet<TableInfo.Index> _indicesUnit = new HashSet<TableInfo.Index>(0);
               TableInfo _infoUnit = new TableInfo("unit", _columnsUnit, _foreignKeysUnit, _indicesUnit);
               TableInfo _existingUnit = TableInfo.read(db, "unit");
                if (!_infoUnit.equals(_existingUnit))
                    return new RoomOpenHelper.ValidationResult(false, "unit(ir.norrenix.diet.foodAndLog.food.data.local.foodUnit.UnitEntity).\n Expected:\n" + _infoUnit + "\n Found:\n" + _existingUnit);
               // weightLog: six columns; date and isSend are INTEGER, weight REAL.
               HashMap<String, TableInfo.Column> _columnsWeightLog = new HashMap<String, TableInfo.Column>(6);
                _columnsWeightLog.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsWeightLog.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, 1));
                _columnsWeightLog.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                _columnsWeightLog.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
                _columnsWeightLog.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                _columnsWeightLog.put("isSend", new TableInfo.Column("isSend", "INTEGER", true, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysWeightLog = new HashSet<TableInfo.ForeignKey>(0);
               HashSet<TableInfo.Index> _indicesWeightLog = new HashSet<TableInfo.Index>(0);
               TableInfo _infoWeightLog = new TableInfo("weightLog", _columnsWeightLog, _foreignKeysWeightLog, _indicesWeightLog);
               TableInfo _existingWeightLog = TableInfo.read(db, "weightLog");
                if (!_infoWeightLog.equals(_existingWeightLog))
                    return new RoomOpenHelper.ValidationResult(false, "weightLog(ir.norrenix.diet.weightLog.data.local.WeightLogEntity).\n Expected:\n" + _infoWeightLog + "\n Found:\n" + _existingWeightLog);
               // waterLog matches weightLog except that amount is INTEGER where weight is REAL, so
               // one type string differs.
               HashMap<String, TableInfo.Column> _columnsWaterLog = new HashMap<String, TableInfo.Column>(6);
                _columnsWaterLog.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsWaterLog.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, 1));
                _columnsWaterLog.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                _columnsWaterLog.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
                _columnsWaterLog.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                _columnsWaterLog.put("isSend", new TableInfo.Column("isSend", "INTEGER", true, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysWaterLog = new HashSet<TableInfo.ForeignKey>(0);
               HashSet<TableInfo.Index> _indicesWaterLog = new HashSet<TableInfo.Index>(0);
               TableInfo _infoWaterLog = new TableInfo("waterLog", _columnsWaterLog, _foreignKeysWaterLog, _indicesWaterLog);
               TableInfo _existingWaterLog = TableInfo.read(db, "waterLog");
                if (!_infoWaterLog.equals(_existingWaterLog))
                    return new RoomOpenHelper.ValidationResult(false, "waterLog(ir.norrenix.diet.waterLog.data.local.WaterLogEntity).\n Expected:\n" + _infoWaterLog + "\n Found:\n" + _existingWaterLog);
               // velveLin: seven not-null columns with an integer key; hour and minute are checked
               // only for type and nullability.
               HashMap<String, TableInfo.Column> _columnsVelveLin = new HashMap<String, TableInfo.Column>(7);
                _columnsVelveLin.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsVelveLin.put("workId", new TableInfo.Column("workId", "TEXT", true, 0, null, 1));
                _columnsVelveLin.put("meal", new TableInfo.Column("meal", "TEXT", true, 0, null, 1));
                _columnsVelveLin.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
                _columnsVelveLin.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, 1));
                _columnsVelveLin.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0, null, 1));
                _columnsVelveLin.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysVelveLin = new HashSet<TableInfo.ForeignKey>(0);
               HashSet<TableInfo.Index> _indicesVelveLin = new HashSet<TableInfo.Index>(0);
               TableInfo _infoVelveLin = new TableInfo("velveLin", _columnsVelveLin, _foreignKeysVelveLin, _indicesVelveLin);
               TableInfo _existingVelveLin = TableInfo.read(db, "velveLin");
                if (!_infoVelveLin.equals(_existingVelveLin))
                    return new RoomOpenHelper.ValidationResult(false, "velveLin(ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity).\n Expected:\n" + _infoVelveLin + "\n Found:\n" + _existingVelveLin);
               // weightReminder: same shape as velveLin, with workIds and days in place of workId
               // and meal.
               HashMap<String, TableInfo.Column> _columnsWeightReminder = new HashMap<String, TableInfo.Column>(7);
                _columnsWeightReminder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsWeightReminder.put("workIds", new TableInfo.Column("workIds", "TEXT", true, 0, null, 1));
                _columnsWeightReminder.put("days", new TableInfo.Column("days", "TEXT", true, 0, null, 1));
                _columnsWeightReminder.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
                _columnsWeightReminder.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, 1));
                _columnsWeightReminder.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0, null, 1));
                _columnsWeightReminder.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysWeightReminder = new HashSet<TableInfo.ForeignKey>(0);
               HashSet<TableInfo.Index> _indicesWeightReminder = new HashSet<TableInfo.Index>(0);
               TableInfo _infoWeightReminder = new TableInfo("weightReminder", _columnsWeightReminder, _foreignKeysWeightReminder, _indicesWeightReminder);
               TableInfo _existingWeightReminder = TableInfo.read(db, "weightReminder");
                if (!_infoWeightReminder.equals(_existingWeightReminder))
                    return new RoomOpenHelper.ValidationResult(false, "weightReminder(ir.norrenix.diet.main.dashboard.setting.data.local.entity.WeightReminderEntity).\n Expected:\n" + _infoWeightReminder + "\n Found:\n" + _existingWeightReminder);
               // mealLog: the key spans three columns, dietId 1, day 2, meal 3; status is the one
               // column outside it.
               HashMap<String, TableInfo.Column> _columnsMealLog = new HashMap<String, TableInfo.Column>(4);
                _columnsMealLog.put("dietId", new TableInfo.Column("dietId", "TEXT", true, 1, null, 1));
                _columnsMealLog.put("day", new TableInfo.Column("day", "TEXT", true, 2, null, 1));
                _columnsMealLog.put("meal", new TableInfo.Column("meal", "TEXT", true, 3, null, 1));
                _columnsMealLog.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysMealLog = new HashSet<TableInfo.ForeignKey>(0);
               HashSet<TableInfo.Index> _indicesMealLog = new HashSet<TableInfo.Index>(0);
               TableInfo _infoMealLog = new TableInfo("mealLog", _columnsMealLog, _foreignKeysMealLog, _indicesMealLog);
               TableInfo _existingMealLog = TableInfo.read(db, "mealLog");
                if (!_infoMealLog.equals(_existingMealLog))
                    return new RoomOpenHelper.ValidationResult(false, "mealLog(ir.norrenix.diet.plan.data.local.entities.MealLogEntity).\n Expected:\n" + _infoMealLog + "\n Found:\n" + _existingMealLog);
               // dietDayLog: two-column key, dietId 1 and day 2, matching PRIMARY KEY(dietId,
               // day).
               HashMap<String, TableInfo.Column> _columnsDietDayLog = new HashMap<String, TableInfo.Column>(3);
                _columnsDietDayLog.put("dietId", new TableInfo.Column("dietId", "TEXT", true, 1, null, 1));
                _columnsDietDayLog.put("day", new TableInfo.Column("day", "TEXT", true, 2, null, 1));
                _columnsDietDayLog.put("isElviTia", new TableInfo.Column("isElviTia", "INTEGER", true, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysDietDayLog = new HashSet<TableInfo.ForeignKey>(0);
               HashSet<TableInfo.Index> _indicesDietDayLog = new HashSet<TableInfo.Index>(0);
               TableInfo _infoDietDayLog = new TableInfo("dietDayLog", _columnsDietDayLog, _foreignKeysDietDayLog, _indicesDietDayLog);
               TableInfo _existingDietDayLog = TableInfo.read(db, "dietDayLog");
                if (!_infoDietDayLog.equals(_existingDietDayLog))
                    return new RoomOpenHelper.ValidationResult(false, "dietDayLog(ir.norrenix.diet.plan.data.local.entities.DietDayLogEntity).\n Expected:\n" + _infoDietDayLog + "\n Found:\n" + _existingDietDayLog);
               // dietMealRatio: the key column is _id; meal_txt, type, min and max are flagged
               // nullable, ratio is not.
               HashMap<String, TableInfo.Column> _columnsDietMealRatio = new HashMap<String, TableInfo.Column>(8);
                _columnsDietMealRatio.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, 1));
                _columnsDietMealRatio.put("dietId", new TableInfo.Column("dietId", "TEXT", true, 0, null, 1));
                _columnsDietMealRatio.put("meal", new TableInfo.Column("meal", "TEXT", true, 0, null, 1));
                _columnsDietMealRatio.put("meal_txt", new TableInfo.Column("meal_txt", "TEXT", false, 0, null, 1));
                _columnsDietMealRatio.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsDietMealRatio.put("ratio", new TableInfo.Column("ratio", "REAL", true, 0, null, 1));
                _columnsDietMealRatio.put("min", new TableInfo.Column("min", "REAL", false, 0, null, 1));
                _columnsDietMealRatio.put("max", new TableInfo.Column("max", "REAL", false, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysDietMealRatio = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysDietMealRatio.add(new TableInfo.ForeignKey("diet", "CASCADE", "CASCADE", Arrays.asList("dietId"), Arrays.asList("id")));
               HashSet<TableInfo.Index> _indicesDietMealRatio = new HashSet<TableInfo.Index>(0);
               TableInfo _infoDietMealRatio = new TableInfo("dietMealRatio", _columnsDietMealRatio, _foreignKeysDietMealRatio, _indicesDietMealRatio);
               TableInfo _existingDietMealRatio = TableInfo.read(db, "dietMealRatio");
                if (!_infoDietMealRatio.equals(_existingDietMealRatio))
                    return new RoomOpenHelper.ValidationResult(false, "dietMealRatio(ir.norrenix.diet.plan.data.local.entities.DietMealRatioEntity).\n Expected:\n" + _infoDietMealRatio + "\n Found:\n" + _existingDietMealRatio);
               // foodLog: 13 columns, six of them nullable (amount, food, unit, mealId, title,
               // calorie), and no foreign keys.
               HashMap<String, TableInfo.Column> _columnsFoodLog = new HashMap<String, TableInfo.Column>(13);
                _columnsFoodLog.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsFoodLog.put("amount", new TableInfo.Column("amount", "REAL", false, 0, null, 1));
                _columnsFoodLog.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                _columnsFoodLog.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
                _columnsFoodLog.put("food", new TableInfo.Column("food", "TEXT", false, 0, null, 1));
                _columnsFoodLog.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
                _columnsFoodLog.put("meal", new TableInfo.Column("meal", "TEXT", true, 0, null, 1));
                _columnsFoodLog.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                _columnsFoodLog.put("isSend", new TableInfo.Column("isSend", "INTEGER", true, 0, null, 1));
                _columnsFoodLog.put("isDelete", new TableInfo.Column("isDelete", "INTEGER", true, 0, null, 1));
                _columnsFoodLog.put("mealId", new TableInfo.Column("mealId", "TEXT", false, 0, null, 1));
                _columnsFoodLog.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsFoodLog.put("calorie", new TableInfo.Column("calorie", "INTEGER", false, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysFoodLog = new HashSet<TableInfo.ForeignKey>(0);
               HashSet<TableInfo.Index> _indicesFoodLog = new HashSet<TableInfo.Index>(0);
               TableInfo _infoFoodLog = new TableInfo("foodLog", _columnsFoodLog, _foreignKeysFoodLog, _indicesFoodLog);
               TableInfo _existingFoodLog = TableInfo.read(db, "foodLog");
                if (!_infoFoodLog.equals(_existingFoodLog))
                    return new RoomOpenHelper.ValidationResult(false, "foodLog(ir.norrenix.diet.foodAndLog.foodLog.data.local.FoodLogEntity).\n Expected:\n" + _infoFoodLog + "\n Found:\n" + _existingFoodLog);
               // recentlyFood: integer key id at position 1; recipe is the only nullable column.
               HashMap<String, TableInfo.Column> _columnsRecentlyFood = new HashMap<String, TableInfo.Column>(6);
                _columnsRecentlyFood.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsRecentlyFood.put("foodId", new TableInfo.Column("foodId", "TEXT", true, 0, null, 1));
                _columnsRecentlyFood.put("foodName", new TableInfo.Column("foodName", "TEXT", true, 0, null, 1));
                _columnsRecentlyFood.put("meal", new TableInfo.Column("meal", "TEXT", true, 0, null, 1));
                _columnsRecentlyFood.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                _columnsRecentlyFood.put("recipe", new TableInfo.Column("recipe", "TEXT", false, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysRecentlyFood = new HashSet<TableInfo.ForeignKey>(0);
               HashSet<TableInfo.Index> _indicesRecentlyFood = new HashSet<TableInfo.Index>(0);
               TableInfo _infoRecentlyFood = new TableInfo("recentlyFood", _columnsRecentlyFood, _foreignKeysRecentlyFood, _indicesRecentlyFood);
               TableInfo _existingRecentlyFood = TableInfo.read(db, "recentlyFood");
                if (!_infoRecentlyFood.equals(_existingRecentlyFood))
                    return new RoomOpenHelper.ValidationResult(false, "recentlyFood(ir.norrenix.diet.foodAndLog.food.data.local.food.RecentlyFoodEntity).\n Expected:\n" + _infoRecentlyFood + "\n Found:\n" + _existingRecentlyFood);
               // recentlyExercise: text key; met is REAL and the other five columns are text or
               // integer.
               HashMap<String, TableInfo.Column> _columnsRecentlyExercise = new HashMap<String, TableInfo.Column>(6);
                _columnsRecentlyExercise.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsRecentlyExercise.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsRecentlyExercise.put("met", new TableInfo.Column("met", "REAL", true, 0, null, 1));
                _columnsRecentlyExercise.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                _columnsRecentlyExercise.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
                _columnsRecentlyExercise.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysRecentlyExercise = new HashSet<TableInfo.ForeignKey>(0);
               HashSet<TableInfo.Index> _indicesRecentlyExercise = new HashSet<TableInfo.Index>(0);
               TableInfo _infoRecentlyExercise = new TableInfo("recentlyExercise", _columnsRecentlyExercise, _foreignKeysRecentlyExercise, _indicesRecentlyExercise);
               TableInfo _existingRecentlyExercise = TableInfo.read(db, "recentlyExercise");
                if (!_infoRecentlyExercise.equals(_existingRecentlyExercise))
                    return new RoomOpenHelper.ValidationResult(false, "recentlyExercise(ir.norrenix.diet.exercise.data.local.entities.RecentlyExerciseEntity).\n Expected:\n" + _infoRecentlyExercise + "\n Found:\n" + _existingRecentlyExercise);
               // activityLog2: ten columns; exercise and duration are nullable.
               HashMap<String, TableInfo.Column> _columnsActivityLog2 = new HashMap<String, TableInfo.Column>(10);
                _columnsActivityLog2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsActivityLog2.put("exercise", new TableInfo.Column("exercise", "TEXT", false, 0, null, 1));
                _columnsActivityLog2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsActivityLog2.put("calorie", new TableInfo.Column("calorie", "INTEGER", true, 0, null, 1));
                _columnsActivityLog2.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, 1));
                _columnsActivityLog2.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                _columnsActivityLog2.put("isSend", new TableInfo.Column("isSend", "INTEGER", true, 0, null, 1));
                _columnsActivityLog2.put("isDelete", new TableInfo.Column("isDelete", "INTEGER", true, 0, null, 1));
                _columnsActivityLog2.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                _columnsActivityLog2.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysActivityLog2 = new HashSet<TableInfo.ForeignKey>(0);
               HashSet<TableInfo.Index> _indicesActivityLog2 = new HashSet<TableInfo.Index>(0);
               TableInfo _infoActivityLog2 = new TableInfo("activityLog2", _columnsActivityLog2, _foreignKeysActivityLog2, _indicesActivityLog2);
               TableInfo _existingActivityLog2 = TableInfo.read(db, "activityLog2");
                if (!_infoActivityLog2.equals(_existingActivityLog2))
                    return new RoomOpenHelper.ValidationResult(false, "activityLog2(ir.norrenix.diet.exercise.data.local.entities.ActivityLogEntity).\n Expected:\n" + _infoActivityLog2 + "\n Found:\n" + _existingActivityLog2);
               // fastingEntity: the key column is _id, INTEGER at position 1; three fasting
               // columns are nullable, and there is one cascading foreign key to diet.
               HashMap<String, TableInfo.Column> _columnsFastingEntity = new HashMap<String, TableInfo.Column>(8);
                _columnsFastingEntity.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsFastingEntity.put("dietId", new TableInfo.Column("dietId", "TEXT", true, 0, null, 1));
                _columnsFastingEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsFastingEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsFastingEntity.put("fasting", new TableInfo.Column("fasting", "INTEGER", true, 0, null, 1));
                _columnsFastingEntity.put("fastingDays", new TableInfo.Column("fastingDays", "TEXT", false, 0, null, 1));
                _columnsFastingEntity.put("fastingTime", new TableInfo.Column("fastingTime", "INTEGER", false, 0, null, 1));
                _columnsFastingEntity.put("fastingCalorie", new TableInfo.Column("fastingCalorie", "INTEGER", false, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysFastingEntity = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysFastingEntity.add(new TableInfo.ForeignKey("diet", "CASCADE", "CASCADE", Arrays.asList("dietId"), Arrays.asList("id")));
               HashSet<TableInfo.Index> _indicesFastingEntity = new HashSet<TableInfo.Index>(0);
               TableInfo _infoFastingEntity = new TableInfo("fastingEntity", _columnsFastingEntity, _foreignKeysFastingEntity, _indicesFastingEntity);
               TableInfo _existingFastingEntity = TableInfo.read(db, "fastingEntity");
                if (!_infoFastingEntity.equals(_existingFastingEntity))
                    return new RoomOpenHelper.ValidationResult(false, "fastingEntity(ir.norrenix.diet.plan.data.local.entities.FastingEntity).\n Expected:\n" + _infoFastingEntity + "\n Found:\n" + _existingFastingEntity);
               // recentlyPackageEntity: five not-null columns and no foreign key on dietId.
               HashMap<String, TableInfo.Column> _columnsRecentlyPackageEntity = new HashMap<String, TableInfo.Column>(5);
                _columnsRecentlyPackageEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsRecentlyPackageEntity.put("dietId", new TableInfo.Column("dietId", "TEXT", true, 0, null, 1));
                _columnsRecentlyPackageEntity.put("meal", new TableInfo.Column("meal", "TEXT", true, 0, null, 1));
                _columnsRecentlyPackageEntity.put("mealTxt", new TableInfo.Column("mealTxt", "TEXT", true, 0, null, 1));
                _columnsRecentlyPackageEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysRecentlyPackageEntity = new HashSet<TableInfo.ForeignKey>(0);
               HashSet<TableInfo.Index> _indicesRecentlyPackageEntity = new HashSet<TableInfo.Index>(0);
               TableInfo _infoRecentlyPackageEntity = new TableInfo("recentlyPackageEntity", _columnsRecentlyPackageEntity, _foreignKeysRecentlyPackageEntity, _indicesRecentlyPackageEntity);
               TableInfo _existingRecentlyPackageEntity = TableInfo.read(db, "recentlyPackageEntity");
                if (!_infoRecentlyPackageEntity.equals(_existingRecentlyPackageEntity))
                    return new RoomOpenHelper.ValidationResult(false, "recentlyPackageEntity(ir.norrenix.diet.plan.data.local.entities.recentlyPackage.RecentlyPackageEntity).\n Expected:\n" + _infoRecentlyPackageEntity + "\n Found:\n" + _existingRecentlyPackageEntity);
               // recentlyPackageMealItemEntity: the set is sized 2 for its two foreign keys, one
               // cascading from recentlyPackageEntity and one NO ACTION to food. Sets compare
               // without order, so the add order does not matter.
               HashMap<String, TableInfo.Column> _columnsRecentlyPackageMealItemEntity = new HashMap<String, TableInfo.Column>(4);
                _columnsRecentlyPackageMealItemEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsRecentlyPackageMealItemEntity.put("packageId", new TableInfo.Column("packageId", "TEXT", true, 0, null, 1));
                _columnsRecentlyPackageMealItemEntity.put("foodId", new TableInfo.Column("foodId", "TEXT", true, 0, null, 1));
                _columnsRecentlyPackageMealItemEntity.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysRecentlyPackageMealItemEntity = new HashSet<TableInfo.ForeignKey>(2);
                _foreignKeysRecentlyPackageMealItemEntity.add(new TableInfo.ForeignKey("recentlyPackageEntity", "CASCADE", "CASCADE", Arrays.asList("packageId"), Arrays.asList("id")));
                _foreignKeysRecentlyPackageMealItemEntity.add(new TableInfo.ForeignKey("food", "NO ACTION", "NO ACTION", Arrays.asList("foodId"), Arrays.asList("id")));
               HashSet<TableInfo.Index> _indicesRecentlyPackageMealItemEntity = new HashSet<TableInfo.Index>(0);
               TableInfo _infoRecentlyPackageMealItemEntity = new TableInfo("recentlyPackageMealItemEntity", _columnsRecentlyPackageMealItemEntity, _foreignKeysRecentlyPackageMealItemEntity, _indicesRecentlyPackageMealItemEntity);
               TableInfo _existingRecentlyPackageMealItemEntity = TableInfo.read(db, "recentlyPackageMealItemEntity");
                if (!_infoRecentlyPackageMealItemEntity.equals(_existingRecentlyPackageMealItemEntity))
                    return new RoomOpenHelper.ValidationResult(false, "recentlyPackageMealItemEntity(ir.norrenix.diet.plan.data.local.entities.recentlyPackage.RecentlyPackageMealItemEntity).\n Expected:\n" + _infoRecentlyPackageMealItemEntity + "\n Found:\n" + _existingRecentlyPackageMealItemEntity);
               // obnoLiaEntity: four not-null columns and a text key.
               HashMap<String, TableInfo.Column> _columnsObnoLiaEntity = new HashMap<String, TableInfo.Column>(4);
                _columnsObnoLiaEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsObnoLiaEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsObnoLiaEntity.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                _columnsObnoLiaEntity.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysObnoLiaEntity = new HashSet<TableInfo.ForeignKey>(0);
               HashSet<TableInfo.Index> _indicesObnoLiaEntity = new HashSet<TableInfo.Index>(0);
               TableInfo _infoObnoLiaEntity = new TableInfo("obnoLiaEntity", _columnsObnoLiaEntity, _foreignKeysObnoLiaEntity, _indicesObnoLiaEntity);
               TableInfo _existingObnoLiaEntity = TableInfo.read(db, "obnoLiaEntity");
                if (!_infoObnoLiaEntity.equals(_existingObnoLiaEntity))
                    return new RoomOpenHelper.ValidationResult(false, "obnoLiaEntity(ir.norrenix.diet.foodAndLog.obnoLia.data.local.ObnoLiaEntity).\n Expected:\n" + _infoObnoLiaEntity + "\n Found:\n" + _existingObnoLiaEntity);
               // obnoLiaFoodEntity: five columns; the obnoLiaEntity foreign key cascades both ways
               // and the food one is NO ACTION both ways.
               HashMap<String, TableInfo.Column> _columnsObnoLiaFoodEntity = new HashMap<String, TableInfo.Column>(5);
                _columnsObnoLiaFoodEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsObnoLiaFoodEntity.put("obnoLiaId", new TableInfo.Column("obnoLiaId", "TEXT", true, 0, null, 1));
                _columnsObnoLiaFoodEntity.put("foodId", new TableInfo.Column("foodId", "TEXT", true, 0, null, 1));
                _columnsObnoLiaFoodEntity.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, 1));
                _columnsObnoLiaFoodEntity.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysObnoLiaFoodEntity = new HashSet<TableInfo.ForeignKey>(2);
                _foreignKeysObnoLiaFoodEntity.add(new TableInfo.ForeignKey("obnoLiaEntity", "CASCADE", "CASCADE", Arrays.asList("obnoLiaId"), Arrays.asList("id")));
                _foreignKeysObnoLiaFoodEntity.add(new TableInfo.ForeignKey("food", "NO ACTION", "NO ACTION", Arrays.asList("foodId"), Arrays.asList("id")));
               HashSet<TableInfo.Index> _indicesObnoLiaFoodEntity = new HashSet<TableInfo.Index>(0);
               TableInfo _infoObnoLiaFoodEntity = new TableInfo("obnoLiaFoodEntity", _columnsObnoLiaFoodEntity, _foreignKeysObnoLiaFoodEntity, _indicesObnoLiaFoodEntity);
               TableInfo _existingObnoLiaFoodEntity = TableInfo.read(db, "obnoLiaFoodEntity");
                if (!_infoObnoLiaFoodEntity.equals(_existingObnoLiaFoodEntity))
                    return new RoomOpenHelper.ValidationResult(false, "obnoLiaFoodEntity(ir.norrenix.diet.foodAndLog.obnoLia.data.local.ObnoLiaFoodEntity).\n Expected:\n" + _infoObnoLiaFoodEntity + "\n Found:\n" + _existingObnoLiaFoodEntity);
               // grocery: the last table checked; the success return below is reached only after
               // all 36 comparisons have passed.
               HashMap<String, TableInfo.Column> _columnsGrocery = new HashMap<String, TableInfo.Column>(5);
                _columnsGrocery.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, 1));
                _columnsGrocery.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsGrocery.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                _columnsGrocery.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
                _columnsGrocery.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysGrocery = new HashSet<TableInfo.ForeignKey>(0);
               HashSet<TableInfo.Index> _indicesGrocery = new HashSet<TableInfo.Index>(0);
               TableInfo _infoGrocery = new TableInfo("grocery", _columnsGrocery, _foreignKeysGrocery, _indicesGrocery);
               TableInfo _existingGrocery = TableInfo.read(db, "grocery");
                if (!_infoGrocery.equals(_existingGrocery))
                    return new RoomOpenHelper.ValidationResult(false, "grocery(ir.norrenix.diet.home.data.local.GroceryEntity).\n Expected:\n" + _infoGrocery + "\n Found:\n" + _existingGrocery);
                // Success carries no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5349623bdc798d93149164b8afff8a18", "541856cc6b5141c6996d106dfdba12b6");
        // The context and name are taken from the Room configuration; the context check comes only
        // now, after the callback object exists, and before any file is touched.
        Context context = configuration.context;
        // Passed on unchanged; a null name gives SupportSQLiteOpenHelper an in-memory database
        // instead of a file.
        String name = configuration.name;
        // A null context ends the method with IllegalArgumentException, and no helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The SQLite configuration ties together the context, the name and the RoomOpenHelper
        // built above, so every create, validate and open step goes through that callback.
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
        // The factory chosen in the Room configuration builds the helper; this method does not
        // open the database itself.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * Hands InvalidationTracker this database, two empty maps, and the names of the 36 tables in the same order as
     * the CREATE statements. A table left off this list is absent from everything InvalidationTracker does with
     * these names.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Map from tables to shadow tables that stand in for them; empty here, so each table name
        // is tracked as itself.
        HashMap<String, String> shadow=new HashMap<>(0);
        // Map from view names to the tables they read; empty, as the schema defines no views.
        HashMap<String, Set<String>> view=new HashMap<>(0);
        // Observers name tables by these SQL names, for example generate_diet_overview, not by
        // entity class. room_master_table is left off the list.
        return new InvalidationTracker(this,shadow,view, "user", "target", "activity_level", "disease", "generate_diet_overview", "hated_foods", "BlogPostEntity", "comment", "commentReply", "likePost", "report", "diet", "dietDay", "meal", "food_meal", "food", "foodFact", "foodUnitRatio", "unit", "weightLog", "waterLog", "velveLin", "weightReminder", "mealLog", "dietDayLog", "dietMealRatio", "foodLog", "recentlyFood", "recentlyExercise", "activityLog2", "fastingEntity", "recentlyPackageEntity", "recentlyPackageMealItemEntity", "obnoLiaEntity", "obnoLiaFoodEntity", "grocery");
    }

    /**
     * Empties the 36 app tables and keeps the schema: the DELETEs run in one transaction, so they
     * commit together or, on any failure, roll back together. A checkpoint and VACUUM then shrink
     * the file. room_master_table is left as it is, so the file still passes the identity check on
     * the next open.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless main-thread queries were allowed when the
        // database was built.
        assertNotMainThread();
        // The first request for a writable database may open the file, which runs the create,
        // validation and onOpen steps before any DELETE.
        androidx.sqlite.db.SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // Checked again right before the transaction starts, under the same condition as the
            // first check.
            assertNotMainThread();
            // Room's own beginTransaction, paired with endTransaction in the finally block.
            beginTransaction();
            // With checks deferred, deleting food while recentlyPackageMealItemEntity and
            // obnoLiaFoodEntity still hold rows naming it does not fail at once; those
            // rows are deleted a few statements later. Deferral only helps inside a transaction:
            // outside one, each DELETE is its own transaction and is checked at once. SQLite turns
            // the setting off again when the transaction ends.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // The DELETEs follow the CREATE order. Deferral only postpones the checking of foreign
            // keys; CASCADE actions still happen at once, so a parent deleted early takes its
            // children with it.
            _db.execSQL("DELETE FROM `user`");
            _db.execSQL("DELETE FROM `target`");
            _db.execSQL("DELETE FROM `activity_level`");
            _db.execSQL("DELETE FROM `disease`");
            _db.execSQL("DELETE FROM `generate_diet_overview`");
            _db.execSQL("DELETE FROM `hated_foods`");
            _db.execSQL("DELETE FROM `BlogPostEntity`");
            _db.execSQL("DELETE FROM `comment`");
            _db.execSQL("DELETE FROM `commentReply`");
            _db.execSQL("DELETE FROM `likePost`");
            _db.execSQL("DELETE FROM `report`");
            // Worked chain: deleting diet cascades to dietDay, then meal, then food_meal, and also
            // to dietMealRatio and fastingEntity; the DELETEs for those tables below clear
            // whatever is left.
            _db.execSQL("DELETE FROM `diet`");
            _db.execSQL("DELETE FROM `dietDay`");
            _db.execSQL("DELETE FROM `meal`");
            _db.execSQL("DELETE FROM `food_meal`");
            // food_meal is already empty by now, so its NO ACTION link no longer applies. The two
            // tables still naming foods are emptied below, before the commit runs the deferred
            // check, which then finds no dangling rows.
            _db.execSQL("DELETE FROM `food`");
            _db.execSQL("DELETE FROM `foodFact`");
            _db.execSQL("DELETE FROM `foodUnitRatio`");
            _db.execSQL("DELETE FROM `unit`");
            _db.execSQL("DELETE FROM `weightLog`");
            _db.execSQL("DELETE FROM `waterLog`");
            _db.execSQL("DELETE FROM `velveLin`");
            _db.execSQL("DELETE FROM `weightReminder`");
            _db.execSQL("DELETE FROM `mealLog`");
            _db.execSQL("DELETE FROM `dietDayLog`");
            _db.execSQL("DELETE FROM `dietMealRatio`");
            _db.execSQL("DELETE FROM `foodLog`");
            _db.execSQL("DELETE FROM `recentlyFood`");
            _db.execSQL("DELETE FROM `recentlyExercise`");
            _db.execSQL("DELETE FROM `activityLog2`");
            _db.execSQL("DELETE FROM `fastingEntity`");
            // Cascades to recentlyPackageMealItemEntity, so the next DELETE finds only rows not
            // tied to a package.
            _db.execSQL("DELETE FROM `recentlyPackageEntity`");
            _db.execSQL("DELETE FROM `recentlyPackageMealItemEntity`");
            // Cascades to obnoLiaFoodEntity in the same way, before that table's own DELETE.
            _db.execSQL("DELETE FROM `obnoLiaEntity`");
            _db.execSQL("DELETE FROM `obnoLiaFoodEntity`");
            _db.execSQL("DELETE FROM `grocery`");
            // Reached only if every DELETE succeeded; the deferred foreign-key check then runs
            // when endTransaction commits.
            setTransactionSuccessful();
        } finally {
            // Commits if marked successful, otherwise rolls back. The steps after it run in both
            // cases, and an exception from the try block propagates once they finish.
            endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer
            // transaction is still open; the file then keeps its size until a later clear.
            if (!_db.inTransaction())
                _db.execSQL("VACUUM");
        }
    }

    /**
     * Maps each of the 35 DAO types to the type converter classes it needs; every list is empty,
     * so none needs a converter. A new map is built on each call.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The keys are the DAO interface types, not the classes the accessors construct.
        HashMap<Class<?>, List<Class<?>>> _typesConverters=new HashMap<>();
        _typesConverters.put(app.diet.dao.TargetDao.class, Collections.emptyList());
        _typesConverters.put(app.diet.dao.DorlaVikOverViewDao.class, Collections.emptyList());
        _typesConverters.put(app.diet.dao.ActivityLevelDao.class, Collections.emptyList());
        _typesConverters.put(app.diet.dao.DiseaseDao.class, Collections.emptyList());
        _typesConverters.put(app.diet.dao.HatedFoodDao.class, Collections.emptyList());
        _typesConverters.put(app.blog.dao.LikePostDao.class, Collections.emptyList());
        _typesConverters.put(app.blog.dao.BlogPostDao.class, Collections.emptyList());
        _typesConverters.put(app.blog.dao.CommentDao.class, Collections.emptyList());
        _typesConverters.put(app.blog.dao.CommentReplyDao.class, Collections.emptyList());
        _typesConverters.put(app.blog.dao.ReportDao.class, Collections.emptyList());
        _typesConverters.put(app.meal.db.RecipeCategoryApi.class, Collections.emptyList());
        _typesConverters.put(app.meal.db.RecipeLookupApi.class, Collections.emptyList());
        _typesConverters.put(app.meal.db.RecipeSearchApi.class, Collections.emptyList());
        _typesConverters.put(app.meal.db.FavoriteApi.class, Collections.emptyList());
        _typesConverters.put(app.database.dao.FoodRepository.class, Collections.emptyList());
        _typesConverters.put(app.database.foodfact.FoodFactEntityDao.class, Collections.emptyList());
        _typesConverters.put(app.data.foodunitratio.FoodUnitRatioRepository.class, Collections.emptyList());
        _typesConverters.put(app.data.unit.UnitDao.class, Collections.emptyList());
        _typesConverters.put(app.water.dao.WaterLogDao.class, Collections.emptyList());
        _typesConverters.put(app.weight3.WeightLogDao.class, Collections.emptyList());
        _typesConverters.put(reminder.dao.VelveLinDao.class, Collections.emptyList());
        _typesConverters.put(reminder.dao.WeightReminderDao.class, Collections.emptyList());
        _typesConverters.put(app.meal.db.SubCategoryApi.class, Collections.emptyList());
        _typesConverters.put(app.meal.db.CategoryListApi.class, Collections.emptyList());
        _typesConverters.put(app.meal.db.RecipeDetailApi.class, Collections.emptyList());
        _typesConverters.put(app.foodlog2.FoodLogRepository.class, Collections.emptyList());
        _typesConverters.put(app.database.dao.GarriFenDao.class, Collections.emptyList());
        _typesConverters.put(app.db.dao2.FoodLogService.class, Collections.emptyList());
        _typesConverters.put(app.db.dao2.FoodItemService.class, Collections.emptyList());
        _typesConverters.put(app.meal.db.RecipeItemApi.class, Collections.emptyList());
        _typesConverters.put(app.meal.db.RecipePageApi.class, Collections.emptyList());
        _typesConverters.put(app.meal.db.RecipeListApi.class, Collections.emptyList());
        _typesConverters.put(app.packages.db.ObnoLiaDao.class, Collections.emptyList());
        _typesConverters.put(app.packages.db.ObnoLiaFoodDao.class, Collections.emptyList());
        _typesConverters.put(grocery.dao.GroceryDao.class, Collections.emptyList());
        return _typesConverters;
    }

    /**
     * No auto-migrations exist, so an empty list comes back whatever specs are passed in.
     */
    @Override
    public List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
         // Arrays.asList over an empty array gives a fixed-size empty list, so adding to it throws
         // UnsupportedOperationException.
         List<androidx.room.migration.Migration> _migrations=Arrays.asList(new androidx.room.migration.Migration[0]);
        return _migrations;
    }

    @Override
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
       // A new, empty, modifiable set on each call: no auto-migration spec classes are required.
       HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecs=new HashSet<>();
        return _autoMigrationSpecs;
    }

    /**
     * Double-checked locking. The first null test skips the lock once the field is set; the
     * second, under the lock, keeps two threads that both saw null from each building an object.
     * Builds app.diet.dao.ActivityLevelDaoImpl with this database.
     */
    @Override
    public app.diet.dao.ActivityLevelDao activityLevelDao() {
        if (activityLevelDao!=null) return activityLevelDao;
        // The lock is this database instance, which all 35 accessors share, so first calls to
        // different accessors wait for one another.
        synchronized (this){
            // A thread that waited for the lock finds the value stored by the thread before it and
            // returns that, so construction happens at most once.
            if (activityLevelDao==null)activityLevelDao=new app.diet.dao.ActivityLevelDaoImpl(this);
            return activityLevelDao;
        }
    }

    /**
     * Same pattern; the object built is app.db.dao2.ActivityLogDaoImpl, stored and returned as a
     * FoodLogService.
     */
    @Override
    public app.db.dao2.FoodLogService foodLogService() {
        if (foodLogService!=null) return foodLogService;
        synchronized (this){
            if (foodLogService==null)foodLogService=new app.db.dao2.ActivityLogDaoImpl(this);
            return foodLogService;
        }
    }

    /**
     * Builds app.blog.dao.CommentDaoImpl on first use; later calls return that object without
     * locking.
     */
    @Override
    public app.blog.dao.CommentDao commentDao() {
        if (commentDao!=null) return commentDao;
        synchronized (this){
            if (commentDao==null)commentDao=new app.blog.dao.CommentDaoImpl(this);
            return commentDao;
        }
    }

    /**
     * Builds CommentReplyDaoImpl once under the shared lock; every caller then gets the same
     * object.
     */
    @Override
    public app.blog.dao.CommentReplyDao commentReplyDao() {
        if (commentReplyDao!=null) return commentReplyDao;
        synchronized (this){
            if (commentReplyDao==null)commentReplyDao=new app.blog.dao.CommentReplyDaoImpl(this);
            return commentReplyDao;
        }
    }

    /**
     * Builds LikePostDaoImpl; if two threads arrive before the field is set, the one that gets the
     * lock second returns the first one's object.
     */
    @Override
    public app.blog.dao.LikePostDao likePostDao() {
        if (likePostDao!=null) return likePostDao;
        synchronized (this){
            if (likePostDao==null)likePostDao=new app.blog.dao.LikePostDaoImpl(this);
            return likePostDao;
        }
    }

    /**
     * Builds app.blog.dao.BlogPostDao2 with this database on the first call and caches it in
     * blogPostDao.
     */
    @Override
    public app.blog.dao.BlogPostDao blogPostDao() {
        if (blogPostDao!=null) return blogPostDao;
        synchronized (this){
            if (blogPostDao==null)blogPostDao=new app.blog.dao.BlogPostDao2(this);
            return blogPostDao;
        }
    }

    /**
     * Builds app.blog.dao.ReportDao2 lazily; later calls return the cached reportDao.
     */
    @Override
    public app.blog.dao.ReportDao reportDao() {
        if (reportDao!=null) return reportDao;
        synchronized (this){
            if (reportDao==null)reportDao=new app.blog.dao.ReportDao2(this);
            return reportDao;
        }
    }

    /**
     * The cached RecipeCategoryApi is an app.meal.db.DietDaoImpl built with this database.
     */
    @Override
    public app.meal.db.RecipeCategoryApi recipeCategoryApi() {
        if (recipeCategoryApi!=null) return recipeCategoryApi;
        synchronized (this){
            if (recipeCategoryApi==null)recipeCategoryApi=new app.meal.db.DietDaoImpl(this);
            return recipeCategoryApi;
        }
    }

    /**
     * Returns a RecipeLookupApi backed by app.meal.db.DietDayDaoImpl, built at most once.
     */
    @Override
    public RecipeLookupApi recipeLookupApi() {
        if (recipeLookupApi!=null) return recipeLookupApi;
        synchronized (this){
            if (recipeLookupApi==null)recipeLookupApi=new app.meal.db.DietDayDaoImpl(this);
            return recipeLookupApi;
        }
    }

    /**
     * Returns a CategoryListApi backed by app.meal.db.DietDayLogDaoImpl, built lazily.
     */
    @Override
    public CategoryListApi categoryListApi() {
        if (categoryListApi!=null) return categoryListApi;
        synchronized (this){
            if (categoryListApi==null)categoryListApi=new app.meal.db.DietDayLogDaoImpl(this);
            return categoryListApi;
        }
    }

    /**
     * Returns a RecipeItemApi backed by app.meal.db.FastingEntityDaoImpl, built lazily.
     */
    @Override
    public RecipeItemApi recipeItemApi() {
        if (recipeItemApi!=null) return recipeItemApi;
        synchronized (this){
            if (recipeItemApi==null)recipeItemApi=new app.meal.db.FastingEntityDaoImpl(this);
            return recipeItemApi;
        }
    }

    /**
     * Returns a FoodRepository backed by app.database.dao.EntryDao, with the same lazy, locked
     * construction.
     */
    @Override
    public app.database.dao.FoodRepository foodRepository() {
        if (foodRepository!=null)return foodRepository;
        synchronized (this){
            if (foodRepository==null)foodRepository=new app.database.dao.EntryDao(this);
            return foodRepository;
        }
    }

    /**
     * Returns a FoodFactEntityDao backed by app.database.foodfact.FoodFactDaoImpl.
     */
    @Override
    public app.database.foodfact.FoodFactEntityDao foodFactEntityDao() {
        if (foodFactEntityDao!=null)return foodFactEntityDao;
        synchronized (this){
            if (foodFactEntityDao==null)foodFactEntityDao=new app.database.foodfact.FoodFactDaoImpl(this);
            return foodFactEntityDao;
        }
    }

    /**
     * Returns a FavoriteApi backed by app.meal.db.FoodMealDaoImpl, cached after the first call.
     */
    @Override
    public FavoriteApi favoriteApi() {
        if (favoriteApi!=null)return favoriteApi;
        synchronized (this){
            if (favoriteApi==null)favoriteApi=new app.meal.db.FoodMealDaoImpl(this);
            return favoriteApi;
        }
    }

    /**
     * Returns a FoodUnitRatioRepository backed by FoodUnitRatioDaoImpl, built once under the
     * shared lock.
     */
    @Override
    public app.data.foodunitratio.FoodUnitRatioRepository foodUnitRatioRepository() {
        if (foodUnitRatioRepository!=null)return foodUnitRatioRepository;
        synchronized (this){
            if (foodUnitRatioRepository==null)foodUnitRatioRepository=new app.data.foodunitratio.FoodUnitRatioDaoImpl(this);
            return foodUnitRatioRepository;
        }
    }

    /**
     * Returns the UnitDao backed by app.data.unit.UnitDaoImpl.
     */
    @Override
    public app.data.unit.UnitDao unitDao() {
        if (unitDao!=null)return unitDao;
        synchronized (this){
            if (unitDao==null)unitDao=new app.data.unit.UnitDaoImpl(this);
            return unitDao;
        }
    }

    /**
     * Returns a RecipeSearchApi backed by app.meal.db.MealDaoImpl.
     */
    @Override
    public RecipeSearchApi recipeSearchApi() {
        if (recipeSearchApi!=null)return recipeSearchApi;
        synchronized (this){
            if (recipeSearchApi==null)recipeSearchApi=new app.meal.db.MealDaoImpl(this);
            return recipeSearchApi;
        }
    }

    /**
     * Returns a RecipeDetailApi backed by app.meal.db.DietMealRatioDaoImpl.
     */
    @Override
    public RecipeDetailApi recipeDetailApi() {
        if (recipeDetailApi!=null)return recipeDetailApi;
        synchronized (this){
            if (recipeDetailApi==null)recipeDetailApi=new app.meal.db.DietMealRatioDaoImpl(this);
            return recipeDetailApi;
        }
    }

    /**
     * Returns the DiseaseDao backed by app.diet.dao.DiseaseDaoImpl, cached in diseaseDao.
     */
    @Override
    public app.diet.dao.DiseaseDao diseaseDao() {
        if (diseaseDao!=null)return diseaseDao;
        synchronized (this){
            if (diseaseDao==null)diseaseDao=new app.diet.dao.DiseaseDaoImpl(this);
            return diseaseDao;
        }
    }

    /**
     * Returns a FoodLogRepository backed by app.foodlog2.FoodLogDaoImpl.
     */
    @Override
    public app.foodlog2.FoodLogRepository foodLogRepository() {
        if (foodLogRepository!=null)return foodLogRepository;
        synchronized (this){
            if (foodLogRepository==null)foodLogRepository=new app.foodlog2.FoodLogDaoImpl(this);
            return foodLogRepository;
        }
    }

    /**
     * Returns the DorlaVikOverViewDao backed by DorlaVikOverViewDaoImpl.
     */
    @Override
    public app.diet.dao.DorlaVikOverViewDao dorlaVikOverViewDao() {
        if (dorlaVikOverViewDao!=null)return dorlaVikOverViewDao;
        synchronized (this){
            if (dorlaVikOverViewDao==null)dorlaVikOverViewDao=new app.diet.dao.DorlaVikOverViewDaoImpl(this);
            return dorlaVikOverViewDao;
        }
    }

    /**
     * Returns the GroceryDao backed by grocery.dao.GroceryDaoImpl.
     */
    @Override
    public grocery.dao.GroceryDao groceryDao() {
        if (groceryDao!=null)return groceryDao;
        synchronized (this){
            if (groceryDao==null)groceryDao=new grocery.dao.GroceryDaoImpl(this);
            return groceryDao;
        }
    }

    /**
     * Returns the HatedFoodDao backed by app.diet.dao.HatedFoodDaoImpl.
     */
    @Override
    public app.diet.dao.HatedFoodDao hatedFoodDao() {
        if (hatedFoodDao!=null)return hatedFoodDao;
        synchronized (this){
            if (hatedFoodDao==null)hatedFoodDao=new app.diet.dao.HatedFoodDaoImpl(this);
            return hatedFoodDao;
        }
    }

    /**
     * Returns a SubCategoryApi backed by app.meal.db.MealLogDaoImpl.
     */
    @Override
    public SubCategoryApi subCategoryApi() {
        if (subCategoryApi!=null)return subCategoryApi;
        synchronized (this){
            if (subCategoryApi==null)subCategoryApi=new app.meal.db.MealLogDaoImpl(this);
            return subCategoryApi;
        }
    }

    /**
     * Returns the VelveLinDao backed by reminder.dao.VelveLinDaoImpl.
     */
    @Override
    public reminder.dao.VelveLinDao velveLinDao() {
        if (velveLinDao!=null)return velveLinDao;
        synchronized (this){
            if (velveLinDao==null)velveLinDao=new reminder.dao.VelveLinDaoImpl(this);
            return velveLinDao;
        }
    }

    /**
     * Returns the ObnoLiaDao backed by app.packages.db.ObnoLiaDaoImpl.
     */
    @Override
    public app.packages.db.ObnoLiaDao obnoLiaDao() {
        if (obnoLiaDao!=null)return obnoLiaDao;
        synchronized (this){
            if (obnoLiaDao==null)obnoLiaDao=new app.packages.db.ObnoLiaDaoImpl(this);
            return obnoLiaDao;
        }
    }

    /**
     * Returns the ObnoLiaFoodDao backed by app.packages.db.ObnoLiaFoodDao_Impl.
     */
    @Override
    public app.packages.db.ObnoLiaFoodDao obnoLiaFoodDao() {
        if (obnoLiaFoodDao!=null)return obnoLiaFoodDao;
        synchronized (this){
            if (obnoLiaFoodDao==null)obnoLiaFoodDao=new app.packages.db.ObnoLiaFoodDao_Impl(this);
            return obnoLiaFoodDao;
        }
    }

    /**
     * Returns a FoodItemService backed by app.db.dao2.RecentExerciseDaoImpl.
     */
    @Override
    public app.db.dao2.FoodItemService foodItemService() {
        if (foodItemService!=null)return foodItemService;
        synchronized (this){
            if (foodItemService==null)foodItemService=new app.db.dao2.RecentExerciseDaoImpl(this);
            return foodItemService;
        }
    }

    /**
     * Returns the GarriFenDao backed by app.database.dao.GarriFenDaoImpl.
     */
    @Override
    public GarriFenDao garriFenDao() {
        if (garriFenDao!=null)return garriFenDao;
        synchronized (this){
            if (garriFenDao==null)garriFenDao=new app.database.dao.GarriFenDaoImpl(this);
            return garriFenDao;
        }
    }

    /**
     * Returns a RecipePageApi backed by app.meal.db.RecentPackageDaoImpl.
     */
    @Override
    public RecipePageApi recipePageApi() {
        if (recipePageApi!=null)return recipePageApi;
        synchronized (this){
            if (recipePageApi==null)recipePageApi=new app.meal.db.RecentPackageDaoImpl(this);
            return recipePageApi;
        }
    }

    /**
     * Returns a RecipeListApi backed by app.meal.db.RecentPackageMealItemDao.
     */
    @Override
    public RecipeListApi recipeListApi() {
        if (recipeListApi!=null)return recipeListApi;
        synchronized (this){
            if (recipeListApi==null)recipeListApi=new app.meal.db.RecentPackageMealItemDao(this);
            return recipeListApi;
        }
    }

    /**
     * Returns the TargetDao backed by app.diet.dao.TargetDaoImpl.
     */
    @Override
    public app.diet.dao.TargetDao targetDao() {
        if (targetDao!=null)return targetDao;
        synchronized (this){
            if (targetDao==null)targetDao=new app.diet.dao.TargetDaoImpl(this);
            return targetDao;
        }
    }

    /**
     * Returns the WaterLogDao backed by app.water.dao.WaterLogDaoImpl.
     */
    @Override
    public app.water.dao.WaterLogDao waterLogDao() {
        if (waterLogDao!=null)return waterLogDao;
        synchronized (this){
            if (waterLogDao==null)waterLogDao=new app.water.dao.WaterLogDaoImpl(this);
            return waterLogDao;
        }
    }

    /**
     * Returns the WeightLogDao backed by app.weight3.WeightDaoImpl.
     */
    @Override
    public app.weight3.WeightLogDao weightLogDao() {
        if (weightLogDao!=null)return weightLogDao;
        synchronized (this){
            if (weightLogDao==null)weightLogDao=new app.weight3.WeightDaoImpl(this);
            return weightLogDao;
        }
    }

    /**
     * Returns the WeightReminderDao backed by WeightReminderDaoImpl; like the other accessors, it
     * hands the same object to every caller once built.
     */
    @Override
    public reminder.dao.WeightReminderDao weightReminderDao() {
        if (weightReminderDao!=null)return weightReminderDao;
        synchronized (this){
            if (weightReminderDao==null)weightReminderDao=new reminder.dao.WeightReminderDaoImpl(this);
            return weightReminderDao;
        }
    }

}
