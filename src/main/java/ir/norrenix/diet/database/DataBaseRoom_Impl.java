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

import app.dispatch3.d0_2;
import app.dispatch3.x_2;

import n1.f_2;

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
 * lists, and the table-name list passed to x_2. All four name the same 36 tables in the same
 * order. A table added, renamed or removed in one place needs the same change in the others, or
 * the check fails or a table is missed when clearing.
 */
public final class DataBaseRoom_Impl extends DataBaseRoom {
    /**
     * Each DAO field is volatile because its accessor reads it without holding the lock. Without
     * volatile, a second thread could see a non-null reference to an object whose constructor
     * writes are not yet visible to it. A field stays null until its accessor is first called and
     * is never set back to null in this class.
     */
    public volatile app.diet.dao.ActivityLevelDao activityLevelDao;

    public volatile app.db.dao2.FoodLogService foodLogService;

    public volatile app.blog.dao.CommentDao commentDao;

    public volatile app.blog.dao.CommentReplyDao commentReplyDao;

    public volatile app.blog.dao.LikePostDao likePostDao;

    public volatile app.blog.dao.BlogPostDao blogPostDao;

    public volatile app.blog.dao.ReportDao reportDao;

    public volatile app.meal.db.RecipeCategoryApi recipeCategoryApi;

    public volatile RecipeLookupApi recipeLookupApi;

    public volatile CategoryListApi categoryListApi;

    public volatile RecipeItemApi recipeItemApi;

    public volatile app.database.dao.FoodRepository foodRepository;

    public volatile app.database.foodfact.FoodFactEntityDao foodFactEntityDao;

    public volatile FavoriteApi favoriteApi;

    public volatile app.data.foodunitratio.FoodUnitRatioRepository foodUnitRatioRepository;

    public volatile app.data.unit.UnitDao unitDao;

    public volatile RecipeSearchApi recipeSearchApi;

    public volatile RecipeDetailApi recipeDetailApi;

    public volatile app.diet.dao.DiseaseDao diseaseDao;

    public volatile app.foodlog2.FoodLogRepository foodLogRepository;

    public volatile app.diet.dao.DorlaVikOverViewDao dorlaVikOverViewDao;

    public volatile grocery.dao.GroceryDao groceryDao;

    public volatile app.diet.dao.HatedFoodDao hatedFoodDao;

    public volatile SubCategoryApi subCategoryApi;

    public volatile reminder.dao.VelveLinDao velveLinDao;

    public volatile app.packages.db.ObnoLiaDao obnoLiaDao;

    public volatile app.packages.db.ObnoLiaFoodDao obnoLiaFoodDao;

    public volatile app.db.dao2.FoodItemService foodItemService;

    public volatile GarriFenDao garriFenDao;

    public volatile RecipePageApi recipePageApi;

    public volatile RecipeListApi recipeListApi;

    public volatile app.diet.dao.TargetDao targetDao;

    public volatile app.water.dao.WaterLogDao waterLogDao;

    public volatile app.weight3.WeightLogDao weightLogDao;

    public volatile reminder.dao.WeightReminderDao weightReminderDao;

    /**
     * Start index for the loops over g in the callbacks below; those callbacks copy it into a
     * local of the same name.
     */
    public static final int ZERO = 0;
    /**
     * Builds the open callback for this configuration and returns what configuration.a produces
     * from it. The callback holds schema creation, table dropping, the per-open steps and the
     * schema check, plus two fixed hash strings.
     */
    @Override
    public p1.c_2 f(l1.s_2 configuration) {
        // The integer passed to d0_2.a_2 is fixed, and everything in this callback describes the
        // schema for that one value. A schema change means changing the statements and the checks
        // together.
        d0_2 _openCallback = new d0_2(configuration, new d0_2.a_2(22) {
            // Creates all 36 tables and the three explicit indexes, then writes the identity row.
            // Every statement uses IF NOT EXISTS. Running it over tables that already exist leaves
            // them and their rows as they are, even when their columns differ from these
            // definitions.
            @Override
            public void a(p1.a_2 db) {
                // user: id is an AUTOINCREMENT integer key, so SQLite never reuses the id of a
                // deleted row. height, weight and isMale must be set; phoneNumber, name and
                // birthDay may be null.
                db.q("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phoneNumber` TEXT, `name` TEXT, `birthDay` TEXT, `height` INTEGER NOT NULL, `weight` REAL NOT NULL, `isMale` INTEGER NOT NULL)");
                // target and activity_level have every column NOT NULL, so a row cannot be written
                // with any text field left empty as null.
                db.q("CREATE TABLE IF NOT EXISTS `target` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `emoji` TEXT NOT NULL, `goal` TEXT NOT NULL, `pageOrders` TEXT NOT NULL)");
                db.q("CREATE TABLE IF NOT EXISTS `activity_level` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `emoji` TEXT NOT NULL, `emojiMale` TEXT NOT NULL, `description` TEXT NOT NULL, `level` TEXT NOT NULL)");
                // disease and hated_foods use a text id as key, so inserting an id that already
                // exists is a key conflict. Their createdAt and updatedAt may be null, unlike in
                // unit.
                db.q("CREATE TABLE IF NOT EXISTS `disease` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`id`))");
                // generate_diet_overview: every column except id is nullable, so a row can be
                // saved with nothing but its id.
                db.q("CREATE TABLE IF NOT EXISTS `generate_diet_overview` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `weight` REAL, `pregnancyStartDate` TEXT, `breastfeedingStartDate` TEXT, `isVegetarian` INTEGER, `diseases` TEXT, `hatedFoods` TEXT, `dorlaVikStartDay` INTEGER, `isPersonal` INTEGER, `dietTypeTitle` TEXT, `dietTypeId` TEXT, `tgtid` INTEGER, `tgttitle` TEXT, `tgtemoji` TEXT, `tgtgoal` TEXT, `tgtpageOrders` TEXT, `actid` INTEGER, `acttitle` TEXT, `actemoji` TEXT, `actemojiMale` TEXT, `actdescription` TEXT, `actlevel` TEXT, `dif_id` TEXT, `diftitle` TEXT, `difdescription` TEXT, `difamount` INTEGER, `difsuitable` INTEGER, `difdifficulty` TEXT)");
                db.q("CREATE TABLE IF NOT EXISTS `hated_foods` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`id`))");
                // BlogPostEntity: the local key is the autoincrement id. _id is NOT NULL but has
                // no unique constraint or index, so two rows with the same _id are both accepted.
                // The same holds for _id in likePost and report.
                db.q("CREATE TABLE IF NOT EXISTS `BlogPostEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deleted` INTEGER NOT NULL, `isLiked` INTEGER NOT NULL, `featuredPost` INTEGER, `comments` INTEGER NOT NULL, `likes` INTEGER NOT NULL, `_id` TEXT NOT NULL, `text` TEXT NOT NULL, `featuredImage` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `pc__id` TEXT, `pc_avatarPath` TEXT, `pc_userName` TEXT)");
                // comment and commentReply keep postId and commentId as plain text with no foreign
                // key, so a reply may point at a comment that has no local row. text may be null
                // in commentReply but not in comment.
                db.q("CREATE TABLE IF NOT EXISTS `comment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `postId` TEXT NOT NULL, `time` TEXT NOT NULL, `text` TEXT NOT NULL)");
                db.q("CREATE TABLE IF NOT EXISTS `commentReply` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `postId` TEXT NOT NULL, `commentId` TEXT NOT NULL, `time` TEXT NOT NULL, `text` TEXT)");
                db.q("CREATE TABLE IF NOT EXISTS `likePost` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_id` TEXT NOT NULL, `isLike` INTEGER NOT NULL)");
                db.q("CREATE TABLE IF NOT EXISTS `report` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_id` TEXT NOT NULL, `reason` TEXT NOT NULL, `type` TEXT NOT NULL)");
                // diet is the root of the plan tables: dietDay, dietMealRatio and fastingEntity
                // reference diet.id with ON UPDATE CASCADE ON DELETE CASCADE.
                db.q("CREATE TABLE IF NOT EXISTS `diet` (`id` TEXT NOT NULL, `activity` TEXT NOT NULL, `calorie` INTEGER NOT NULL, `difficulty` TEXT NOT NULL, `goal` TEXT NOT NULL, `startWeight` REAL NOT NULL, `isCanceled` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `diseases` TEXT NOT NULL, `hatedFoods` TEXT NOT NULL, `specialTypes` TEXT NOT NULL, `breastFeedingDate` INTEGER NOT NULL, `pregnancyDate` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `isPersonal` INTEGER, `dietTitle` TEXT, PRIMARY KEY(`id`))");
                // This index covers id, which is also the primary key.
                db.q("CREATE INDEX IF NOT EXISTS `index_diet_id` ON `diet` (`id`)");
                // Deleting a diet row removes its dietDay rows, which removes their meal rows,
                // which removes their food_meal rows. Changing diet.id rewrites dietDay.dietId,
                // and changing dietDay.id rewrites meal.dayId. These actions run only on a
                // connection where foreign keys are on, which the per-open step below turns on.
                db.q("CREATE TABLE IF NOT EXISTS `dietDay` (`id` TEXT NOT NULL, `dietId` TEXT NOT NULL, `day` TEXT NOT NULL, `isElviTia` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`dietId`) REFERENCES `diet`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.q("CREATE INDEX IF NOT EXISTS `index_dietDay_dietId` ON `dietDay` (`dietId`)");
                db.q("CREATE TABLE IF NOT EXISTS `meal` (`id` TEXT NOT NULL, `dayId` TEXT NOT NULL, `meal` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`dayId`) REFERENCES `dietDay`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.q("CREATE INDEX IF NOT EXISTS `index_meal_dayId` ON `meal` (`dayId`)");
                // food_meal's key is the triple (id, mealId, foodId). The same id may appear under
                // another meal or food, but an exact duplicate triple is rejected. ON DELETE
                // CASCADE from meal removes these rows, while ON UPDATE NO ACTION means a meal.id
                // still named here cannot be changed. The foodId link is NO ACTION both ways, so a
                // food named here cannot be deleted while foreign keys are enforced. food is
                // created on the next line; SQLite accepts a reference to a table that does not
                // exist yet and resolves it only when rows are written.
                db.q("CREATE TABLE IF NOT EXISTS `food_meal` (`id` TEXT NOT NULL, `mealId` TEXT NOT NULL, `amount` REAL NOT NULL, `foodId` TEXT NOT NULL, `unit` TEXT, PRIMARY KEY(`id`, `mealId`, `foodId`), FOREIGN KEY(`mealId`) REFERENCES `meal`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`foodId`) REFERENCES `food`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // food has no foreign keys of its own. Deleting a food removes its foodFact and
                // foodUnitRatio rows by cascade. With foreign keys on, that delete is refused
                // while any food_meal, recentlyPackageMealItemEntity or obnoLiaFoodEntity
                // row still names the food.
                db.q("CREATE TABLE IF NOT EXISTS `food` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `suitableDiseases` TEXT NOT NULL, `notSuitableDiseases` TEXT NOT NULL, `suitableSpecialTypes` TEXT NOT NULL, `notSuitableSpecialTypes` TEXT NOT NULL, `seasons` TEXT NOT NULL, `hatedFoods` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `primaryFoodUnitId` TEXT NOT NULL, `primaryFoodUnitCalorie` REAL NOT NULL, `user` TEXT, `recipe` TEXT, PRIMARY KEY(`id`))");
                // foodFact: every nutrient column is REAL NOT NULL, so a row cannot hold an
                // unknown amount as null.
                db.q("CREATE TABLE IF NOT EXISTS `foodFact` (`id` TEXT NOT NULL, `foodId` TEXT NOT NULL, `calorieAmount` REAL NOT NULL, `fiberAmount` REAL NOT NULL, `ironAmount` REAL NOT NULL, `proteinAmount` REAL NOT NULL, `fatAmount` REAL NOT NULL, `carbohydrateAmount` REAL NOT NULL, `sugarAmount` REAL NOT NULL, `sodiumAmount` REAL NOT NULL, `potassiumAmount` REAL NOT NULL, `calciumAmount` REAL NOT NULL, `magnesiumAmount` REAL NOT NULL, `cholesterolAmount` REAL NOT NULL, `phosphorAmount` REAL NOT NULL, `saturatedFatAmount` REAL NOT NULL, `polyunsaturatedFatAmount` REAL NOT NULL, `transFatAmount` REAL NOT NULL, `monounsaturatedFatAmount` REAL NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`foodId`) REFERENCES `food`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // foodUnitRatio references food, but unitId has no foreign key to unit, so a ratio
                // may name a unit that has no row.
                db.q("CREATE TABLE IF NOT EXISTS `foodUnitRatio` (`id` TEXT NOT NULL, `foodId` TEXT NOT NULL, `unitId` TEXT NOT NULL, `ratio` REAL NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`foodId`) REFERENCES `food`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // unit requires createdAt and updatedAt, unlike disease and hated_foods.
                db.q("CREATE TABLE IF NOT EXISTS `unit` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // weightLog and waterLog both hold a date as INTEGER plus createdAt and updatedAt
                // as TEXT. isSend is a required integer flag. waterLog.amount is declared INTEGER
                // while weightLog.weight is REAL.
                db.q("CREATE TABLE IF NOT EXISTS `weightLog` (`id` TEXT NOT NULL, `weight` REAL NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `date` INTEGER NOT NULL, `isSend` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.q("CREATE TABLE IF NOT EXISTS `waterLog` (`id` TEXT NOT NULL, `amount` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `date` INTEGER NOT NULL, `isSend` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // velveLin: hour and minute are plain integers, and the schema puts no range
                // on them. workId is required text. weightReminder keeps workIds and days each in
                // a single TEXT column.
                db.q("CREATE TABLE IF NOT EXISTS `velveLin` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workId` TEXT NOT NULL, `meal` TEXT NOT NULL, `message` TEXT NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `isActive` INTEGER NOT NULL)");
                db.q("CREATE TABLE IF NOT EXISTS `weightReminder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workIds` TEXT NOT NULL, `days` TEXT NOT NULL, `message` TEXT NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `isActive` INTEGER NOT NULL)");
                // mealLog and dietDayLog have composite keys, (dietId, day, meal) and (dietId,
                // day). A diet day therefore has at most one row per meal and one row per day.
                // Neither table references diet, so deleting a diet leaves these rows in place.
                db.q("CREATE TABLE IF NOT EXISTS `mealLog` (`dietId` TEXT NOT NULL, `day` TEXT NOT NULL, `meal` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`dietId`, `day`, `meal`))");
                db.q("CREATE TABLE IF NOT EXISTS `dietDayLog` (`dietId` TEXT NOT NULL, `day` TEXT NOT NULL, `isElviTia` INTEGER NOT NULL, PRIMARY KEY(`dietId`, `day`))");
                // dietMealRatio: ratio is required; min and max may be null. Its rows are removed
                // with their diet by cascade.
                db.q("CREATE TABLE IF NOT EXISTS `dietMealRatio` (`_id` TEXT NOT NULL, `dietId` TEXT NOT NULL, `meal` TEXT NOT NULL, `meal_txt` TEXT, `type` TEXT, `ratio` REAL NOT NULL, `min` REAL, `max` REAL, PRIMARY KEY(`_id`), FOREIGN KEY(`dietId`) REFERENCES `diet`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // foodLog holds food and unit as nullable TEXT with no foreign key, so a log row
                // survives deletion of the food it names. mealId is also plain text with no link
                // to meal.
                db.q("CREATE TABLE IF NOT EXISTS `foodLog` (`id` TEXT NOT NULL, `amount` REAL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `food` TEXT, `unit` TEXT, `meal` TEXT NOT NULL, `date` INTEGER NOT NULL, `isSend` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL, `mealId` TEXT, `title` TEXT, `calorie` INTEGER, PRIMARY KEY(`id`))");
                // recentlyFood uses an autoincrement id, so nothing stops the same foodId from
                // being stored more than once. recentlyExercise, below, is keyed by its text id,
                // so it holds each id at most once.
                db.q("CREATE TABLE IF NOT EXISTS `recentlyFood` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `foodId` TEXT NOT NULL, `foodName` TEXT NOT NULL, `meal` TEXT NOT NULL, `date` INTEGER NOT NULL, `recipe` TEXT)");
                db.q("CREATE TABLE IF NOT EXISTS `recentlyExercise` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `met` REAL NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // activityLog2: calorie is required and duration may be null. isSend and isDelete
                // are required integer flags, as in foodLog.
                db.q("CREATE TABLE IF NOT EXISTS `activityLog2` (`id` TEXT NOT NULL, `exercise` TEXT, `name` TEXT NOT NULL, `calorie` INTEGER NOT NULL, `duration` INTEGER, `date` INTEGER NOT NULL, `isSend` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // fastingEntity's key column is _id, not id, and is autoincrement. Its rows are
                // removed with their diet by cascade.
                db.q("CREATE TABLE IF NOT EXISTS `fastingEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dietId` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `fasting` INTEGER NOT NULL, `fastingDays` TEXT, `fastingTime` INTEGER, `fastingCalorie` INTEGER, FOREIGN KEY(`dietId`) REFERENCES `diet`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // recentlyPackageEntity keeps dietId as plain text with no foreign key, unlike
                // fastingEntity, so it is not removed with its diet.
                db.q("CREATE TABLE IF NOT EXISTS `recentlyPackageEntity` (`id` TEXT NOT NULL, `dietId` TEXT NOT NULL, `meal` TEXT NOT NULL, `mealTxt` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Items are removed with their package (CASCADE on packageId). foodId is NO
                // ACTION, so these rows block deleting the food they name. The parent
                // recentlyPackageEntity is created on the line above.
                db.q("CREATE TABLE IF NOT EXISTS `recentlyPackageMealItemEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageId` TEXT NOT NULL, `foodId` TEXT NOT NULL, `amount` REAL NOT NULL, FOREIGN KEY(`packageId`) REFERENCES `recentlyPackageEntity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`foodId`) REFERENCES `food`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                db.q("CREATE TABLE IF NOT EXISTS `obnoLiaEntity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // This table follows the same pattern as recentlyPackageMealItemEntity: rows are
                // removed with their obnoLiaEntity by cascade, and a NO ACTION reference
                // blocks deleting their food. unit is required here, unlike food_meal.unit.
                db.q("CREATE TABLE IF NOT EXISTS `obnoLiaFoodEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `obnoLiaId` TEXT NOT NULL, `foodId` TEXT NOT NULL, `unit` TEXT NOT NULL, `amount` REAL NOT NULL, FOREIGN KEY(`obnoLiaId`) REFERENCES `obnoLiaEntity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`foodId`) REFERENCES `food`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // grocery is keyed by a text _id and keeps deleted as a required integer flag.
                db.q("CREATE TABLE IF NOT EXISTS `grocery` (`_id` TEXT NOT NULL, `name` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                // room_master_table is not among the 36 schema tables. It is not checked, dropped
                // or cleared below, so its row survives both the DROP list and the DELETE list.
                db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with a constant id keeps a single row however often this runs.
                // The hash written here is the same literal as the first string passed to the d0_2
                // constructor at the end of this callback; keep the two identical when either
                // changes.
                db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5349623bdc798d93149164b8afff8a18')");
            }

            // Drops the 36 tables from the CREATE step. Each statement uses IF EXISTS, so a
            // missing table is not an error, and the three indexes go with their tables.
            @Override
            public void b(p1.a_2 db) {
                db.q("DROP TABLE IF EXISTS `user`");
                db.q("DROP TABLE IF EXISTS `target`");
                db.q("DROP TABLE IF EXISTS `activity_level`");
                db.q("DROP TABLE IF EXISTS `disease`");
                db.q("DROP TABLE IF EXISTS `generate_diet_overview`");
                db.q("DROP TABLE IF EXISTS `hated_foods`");
                db.q("DROP TABLE IF EXISTS `BlogPostEntity`");
                db.q("DROP TABLE IF EXISTS `comment`");
                db.q("DROP TABLE IF EXISTS `commentReply`");
                db.q("DROP TABLE IF EXISTS `likePost`");
                db.q("DROP TABLE IF EXISTS `report`");
                db.q("DROP TABLE IF EXISTS `diet`");
                db.q("DROP TABLE IF EXISTS `dietDay`");
                db.q("DROP TABLE IF EXISTS `meal`");
                db.q("DROP TABLE IF EXISTS `food_meal`");
                db.q("DROP TABLE IF EXISTS `food`");
                db.q("DROP TABLE IF EXISTS `foodFact`");
                db.q("DROP TABLE IF EXISTS `foodUnitRatio`");
                db.q("DROP TABLE IF EXISTS `unit`");
                db.q("DROP TABLE IF EXISTS `weightLog`");
                db.q("DROP TABLE IF EXISTS `waterLog`");
                db.q("DROP TABLE IF EXISTS `velveLin`");
                db.q("DROP TABLE IF EXISTS `weightReminder`");
                db.q("DROP TABLE IF EXISTS `mealLog`");
                db.q("DROP TABLE IF EXISTS `dietDayLog`");
                db.q("DROP TABLE IF EXISTS `dietMealRatio`");
                db.q("DROP TABLE IF EXISTS `foodLog`");
                db.q("DROP TABLE IF EXISTS `recentlyFood`");
                db.q("DROP TABLE IF EXISTS `recentlyExercise`");
                db.q("DROP TABLE IF EXISTS `activityLog2`");
                db.q("DROP TABLE IF EXISTS `fastingEntity`");
                db.q("DROP TABLE IF EXISTS `recentlyPackageEntity`");
                db.q("DROP TABLE IF EXISTS `recentlyPackageMealItemEntity`");
                db.q("DROP TABLE IF EXISTS `obnoLiaEntity`");
                db.q("DROP TABLE IF EXISTS `obnoLiaFoodEntity`");
                db.q("DROP TABLE IF EXISTS `grocery`");
                // Only the list itself is checked for null. Each entry must be non-null: a null
                // entry throws NullPointerException here, after all the tables are already gone.
                if (DataBaseRoom_Impl.this.g != null) {
                   int ZERO = DataBaseRoom_Impl.ZERO;
                   int size = DataBaseRoom_Impl.this.g.size();
                    for (int i = ZERO; i < size; i++)
                        Objects.requireNonNull(DataBaseRoom_Impl.this.g.get(i));
                }
            }

            // Calls a(db) on each entry of g in list order; nothing happens when g is null.
            @Override
            public void c(p1.a_2 db) {
                if (DataBaseRoom_Impl.this.g != null) {
                   int ZERO = DataBaseRoom_Impl.ZERO;
                   int size = DataBaseRoom_Impl.this.g.size();
                    for (int i = ZERO; i < size; i++)
                        DataBaseRoom_Impl.this.g.get(i).a(db);
                }
            }

            // The order here matters. db is stored in a first, then foreign keys are switched on,
            // then m(db) runs, then each entry of g. All later steps therefore run with
            // enforcement on.
            @Override
            public void d(p1.a_2 db) {
               int ZERO  = DataBaseRoom_Impl.ZERO;
                DataBaseRoom_Impl.this.a = db;
                // SQLite keeps foreign key enforcement per connection and off by default. Without
                // this line, none of the cascades or NO ACTION checks declared in the CREATE
                // statements would run.
                db.q("PRAGMA foreign_keys = ON");
                DataBaseRoom_Impl.this.m(db);
                if (DataBaseRoom_Impl.this.g != null) {
                   int size = DataBaseRoom_Impl.this.g.size();
                    for (int i = ZERO; i < size; i++)
                        DataBaseRoom_Impl.this.g.get(i).b(db);
                }
            }

            // Nothing is done at this step.
            @Override
            public void e(p1.a_2 db) {}

            @Override
            public void f(p1.a_2 db) {
                n1.c_2.a(db);
            }

            // Compares each table against its expected description, in the same order as the
            // CREATE statements. At the first mismatch it returns false with a message naming the
            // table and its entity class and holding the expected and found descriptions. Tables
            // after the first mismatch are not compared. When all 36 match, the result is true
            // with no message.
            @Override
            public d0_2.b_2 g(p1.a_2 db) {
               // The map capacity equals the column count, 7 here. Of the f_2.a_2 arguments, the
               // third follows NOT NULL in the CREATE statement. The fourth is the column's place
               // in the primary key, 0 when the column is outside it: user.id has 1 and every
               // other column 0.
               HashMap<String, f_2.a_2> _columnsUser = new HashMap<String, f_2.a_2>(7);
                _columnsUser.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsUser.put("phoneNumber", new f_2.a_2("phoneNumber", "TEXT", false, 0, null, 1));
                _columnsUser.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsUser.put("birthDay", new f_2.a_2("birthDay", "TEXT", false, 0, null, 1));
                _columnsUser.put("height", new f_2.a_2("height", "INTEGER", true, 0, null, 1));
                _columnsUser.put("weight", new f_2.a_2("weight", "REAL", true, 0, null, 1));
                _columnsUser.put("isMale", new f_2.a_2("isMale", "INTEGER", true, 0, null, 1));
               // Both sets are empty because user has no foreign keys and no explicit index,
               // matching its CREATE statement.
               HashSet<f_2.b_2> _foreignKeysUser = new HashSet<f_2.b_2>(0);
               HashSet<f_2.d_2> _indicesUser = new HashSet<f_2.d_2>(0);
               f_2 _infoUser = new f_2("user", _columnsUser, _foreignKeysUser, _indicesUser);
               f_2 _existingUser = f_2.a(db, "user");
                // Any difference makes this fail, such as a column type, a nullability, or a
                // column present on one side only. A column added to the CREATE statement above
                // needs an entry here too.
                if (!_infoUser.equals(_existingUser))
                    return new d0_2.b_2(false, "user(ir.norrenix.diet.database.entities.user.User).\n Expected:\n" + _infoUser + "\n Found:\n" + _existingUser);
               // All four columns after id are expected NOT NULL, as in the CREATE for target.
               HashMap<String, f_2.a_2> _columnsTarget = new HashMap<String, f_2.a_2>(5);
                _columnsTarget.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsTarget.put("title", new f_2.a_2("title", "TEXT", true, 0, null, 1));
                _columnsTarget.put("emoji", new f_2.a_2("emoji", "TEXT", true, 0, null, 1));
                _columnsTarget.put("goal", new f_2.a_2("goal", "TEXT", true, 0, null, 1));
                _columnsTarget.put("pageOrders", new f_2.a_2("pageOrders", "TEXT", true, 0, null, 1));
               HashSet<f_2.b_2> _foreignKeysTarget = new HashSet<f_2.b_2>(0);
               HashSet<f_2.d_2> _indicesTarget = new HashSet<f_2.d_2>(0);
               f_2 _infoTarget = new f_2("target", _columnsTarget, _foreignKeysTarget, _indicesTarget);
               f_2 _existingTarget = f_2.a(db, "target");
                if (!_infoTarget.equals(_existingTarget))
                    return new d0_2.b_2(false, "target(ir.norrenix.diet.database.entities.dorlaVik.TargetEntity).\n Expected:\n" + _infoTarget + "\n Found:\n" + _existingTarget);
               HashMap<String, f_2.a_2> _columnsActivityLevel = new HashMap<String, f_2.a_2>(6);
                _columnsActivityLevel.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsActivityLevel.put("title", new f_2.a_2("title", "TEXT", true, 0, null, 1));
                _columnsActivityLevel.put("emoji", new f_2.a_2("emoji", "TEXT", true, 0, null, 1));
                _columnsActivityLevel.put("emojiMale", new f_2.a_2("emojiMale", "TEXT", true, 0, null, 1));
                _columnsActivityLevel.put("description", new f_2.a_2("description", "TEXT", true, 0, null, 1));
                _columnsActivityLevel.put("level", new f_2.a_2("level", "TEXT", true, 0, null, 1));
               HashSet<f_2.b_2> _foreignKeysActivityLevel = new HashSet<f_2.b_2>(0);
               HashSet<f_2.d_2> _indicesActivityLevel = new HashSet<f_2.d_2>(0);
               f_2 _infoActivityLevel = new f_2("activity_level", _columnsActivityLevel, _foreignKeysActivityLevel, _indicesActivityLevel);
               f_2 _existingActivityLevel = f_2.a(db, "activity_level");
                if (!_infoActivityLevel.equals(_existingActivityLevel))
                    return new d0_2.b_2(false, "activity_level(ir.norrenix.diet.database.entities.dorlaVik.ActivityLevel).\n Expected:\n" + _infoActivityLevel + "\n Found:\n" + _existingActivityLevel);
               // createdAt and updatedAt are expected nullable here; in unit the same names are
               // expected NOT NULL, and each table's check follows its own CREATE.
               HashMap<String, f_2.a_2> _columnsDisease = new HashMap<String, f_2.a_2>(4);
                _columnsDisease.put("id", new f_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsDisease.put("name", new f_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsDisease.put("createdAt", new f_2.a_2("createdAt", "TEXT", false, 0, null, 1));
                _columnsDisease.put("updatedAt", new f_2.a_2("updatedAt", "TEXT", false, 0, null, 1));
               HashSet<f_2.b_2> _foreignKeysDisease = new HashSet<f_2.b_2>(0);
               HashSet<f_2.d_2> _indicesDisease = new HashSet<f_2.d_2>(0);
               f_2 _infoDisease = new f_2("disease", _columnsDisease, _foreignKeysDisease, _indicesDisease);
               f_2 _existingDisease = f_2.a(db, "disease");
                if (!_infoDisease.equals(_existingDisease))
                    return new d0_2.b_2(false, "disease(ir.norrenix.diet.database.entities.dorlaVik.DiseaseEntity).\n Expected:\n" + _infoDisease + "\n Found:\n" + _existingDisease);
               // All 28 columns except id are expected nullable, matching the CREATE statement,
               // where only id carries NOT NULL.
               HashMap<String, f_2.a_2> _columnsDorlaVikOverview = new HashMap<String, f_2.a_2>(28);
                _columnsDorlaVikOverview.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsDorlaVikOverview.put("weight", new f_2.a_2("weight", "REAL", false, 0, null, 1));
                _columnsDorlaVikOverview.put("pregnancyStartDate", new f_2.a_2("pregnancyStartDate", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("breastfeedingStartDate", new f_2.a_2("breastfeedingStartDate", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("isVegetarian", new f_2.a_2("isVegetarian", "INTEGER", false, 0, null, 1));
                _columnsDorlaVikOverview.put("diseases", new f_2.a_2("diseases", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("hatedFoods", new f_2.a_2("hatedFoods", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("dorlaVikStartDay", new f_2.a_2("dorlaVikStartDay", "INTEGER", false, 0, null, 1));
                _columnsDorlaVikOverview.put("isPersonal", new f_2.a_2("isPersonal", "INTEGER", false, 0, null, 1));
                _columnsDorlaVikOverview.put("dietTypeTitle", new f_2.a_2("dietTypeTitle", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("dietTypeId", new f_2.a_2("dietTypeId", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("tgtid", new f_2.a_2("tgtid", "INTEGER", false, 0, null, 1));
                _columnsDorlaVikOverview.put("tgttitle", new f_2.a_2("tgttitle", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("tgtemoji", new f_2.a_2("tgtemoji", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("tgtgoal", new f_2.a_2("tgtgoal", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("tgtpageOrders", new f_2.a_2("tgtpageOrders", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("actid", new f_2.a_2("actid", "INTEGER", false, 0, null, 1));
                _columnsDorlaVikOverview.put("acttitle", new f_2.a_2("acttitle", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("actemoji", new f_2.a_2("actemoji", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("actemojiMale", new f_2.a_2("actemojiMale", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("actdescription", new f_2.a_2("actdescription", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("actlevel", new f_2.a_2("actlevel", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("dif_id", new f_2.a_2("dif_id", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("diftitle", new f_2.a_2("diftitle", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("difdescription", new f_2.a_2("difdescription", "TEXT", false, 0, null, 1));
                _columnsDorlaVikOverview.put("difamount", new f_2.a_2("difamount", "INTEGER", false, 0, null, 1));
                _columnsDorlaVikOverview.put("difsuitable", new f_2.a_2("difsuitable", "INTEGER", false, 0, null, 1));
                _columnsDorlaVikOverview.put("difdifficulty", new f_2.a_2("difdifficulty", "TEXT", false, 0, null, 1));
               HashSet<f_2.b_2> _foreignKeysDorlaVikOverview = new HashSet<f_2.b_2>(0);
               HashSet<f_2.d_2> _indicesDorlaVikOverview = new HashSet<f_2.d_2>(0);
               f_2 _infoDorlaVikOverview = new f_2("generate_diet_overview", _columnsDorlaVikOverview, _foreignKeysDorlaVikOverview, _indicesDorlaVikOverview);
               f_2 _existingDorlaVikOverview = f_2.a(db, "generate_diet_overview");
                if (!_infoDorlaVikOverview.equals(_existingDorlaVikOverview))
                    return new d0_2.b_2(false, "generate_diet_overview(ir.norrenix.diet.database.entities.dorlaVik.DorlaVikOverView).\n Expected:\n" + _infoDorlaVikOverview + "\n Found:\n" + _existingDorlaVikOverview);
               HashMap<String, f_2.a_2> _columnsHatedFoods = new HashMap<String, f_2.a_2>(4);
                _columnsHatedFoods.put("id", new f_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsHatedFoods.put("name", new f_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsHatedFoods.put("createdAt", new f_2.a_2("createdAt", "TEXT", false, 0, null, 1));
                _columnsHatedFoods.put("updatedAt", new f_2.a_2("updatedAt", "TEXT", false, 0, null, 1));
               HashSet<f_2.b_2> _foreignKeysHatedFoods = new HashSet<f_2.b_2>(0);
               HashSet<f_2.d_2> _indicesHatedFoods = new HashSet<f_2.d_2>(0);
               f_2 _infoHatedFoods = new f_2("hated_foods", _columnsHatedFoods, _foreignKeysHatedFoods, _indicesHatedFoods);
               f_2 _existingHatedFoods = f_2.a(db, "hated_foods");
                if (!_infoHatedFoods.equals(_existingHatedFoods))
                    return new d0_2.b_2(false, "hated_foods(ir.norrenix.diet.database.entities.dorlaVik.HatedFoodEntity).\n Expected:\n" + _infoHatedFoods + "\n Found:\n" + _existingHatedFoods);
               // There are 14 columns. _id is expected NOT NULL with key position 0, so it is not
               // part of the key.
               HashMap<String, f_2.a_2> _columnsBlogPostEntity = new HashMap<String, f_2.a_2>(14);
                _columnsBlogPostEntity.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsBlogPostEntity.put("deleted", new f_2.a_2("deleted", "INTEGER", true, 0, null, 1));
                _columnsBlogPostEntity.put("isLiked", new f_2.a_2("isLiked", "INTEGER", true, 0, null, 1));
                _columnsBlogPostEntity.put("featuredPost", new f_2.a_2("featuredPost", "INTEGER", false, 0, null, 1));
                _columnsBlogPostEntity.put("comments", new f_2.a_2("comments", "INTEGER", true, 0, null, 1));
                _columnsBlogPostEntity.put("likes", new f_2.a_2("likes", "INTEGER", true, 0, null, 1));
                _columnsBlogPostEntity.put("_id", new f_2.a_2("_id", "TEXT", true, 0, null, 1));
                _columnsBlogPostEntity.put("text", new f_2.a_2("text", "TEXT", true, 0, null, 1));
                _columnsBlogPostEntity.put("featuredImage", new f_2.a_2("featuredImage", "TEXT", true, 0, null, 1));
                _columnsBlogPostEntity.put("createdAt", new f_2.a_2("createdAt", "TEXT", true, 0, null, 1));
                _columnsBlogPostEntity.put("updatedAt", new f_2.a_2("updatedAt", "TEXT", true, 0, null, 1));
                _columnsBlogPostEntity.put("pc__id", new f_2.a_2("pc__id", "TEXT", false, 0, null, 1));
                _columnsBlogPostEntity.put("pc_avatarPath", new f_2.a_2("pc_avatarPath", "TEXT", false, 0, null, 1));
                _columnsBlogPostEntity.put("pc_userName", new f_2.a_2("pc_userName", "TEXT", false, 0, null, 1));
               HashSet<f_2.b_2> _foreignKeysBlogPostEntity = new HashSet<f_2.b_2>(0);
               HashSet<f_2.d_2> _indicesBlogPostEntity = new HashSet<f_2.d_2>(0);
               f_2 _infoBlogPostEntity = new f_2("BlogPostEntity", _columnsBlogPostEntity, _foreignKeysBlogPostEntity, _indicesBlogPostEntity);
               f_2 _existingBlogPostEntity = f_2.a(db, "BlogPostEntity");
                if (!_infoBlogPostEntity.equals(_existingBlogPostEntity))
                    return new d0_2.b_2(false, "BlogPostEntity(ir.norrenix.diet.database.entities.blog.BlogPostEntity).\n Expected:\n" + _infoBlogPostEntity + "\n Found:\n" + _existingBlogPostEntity);
               HashMap<String, f_2.a_2> _columnsComment = new HashMap<String, f_2.a_2>(4);
                _columnsComment.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsComment.put("postId", new f_2.a_2("postId", "TEXT", true, 0, null, 1));
                _columnsComment.put("time", new f_2.a_2("time", "TEXT", true, 0, null, 1));
                _columnsComment.put("text", new f_2.a_2("text", "TEXT", true, 0, null, 1));
               HashSet<f_2.b_2> _foreignKeysComment = new HashSet<f_2.b_2>(0);
               HashSet<f_2.d_2> _indicesComment = new HashSet<f_2.d_2>(0);
               f_2 _infoComment = new f_2("comment", _columnsComment, _foreignKeysComment, _indicesComment);
               f_2 _existingComment = f_2.a(db, "comment");
                if (!_infoComment.equals(_existingComment))
                    return new d0_2.b_2(false, "comment(ir.norrenix.diet.database.entities.blog.Comment).\n Expected:\n" + _infoComment + "\n Found:\n" + _existingComment);
               HashMap<String, f_2.a_2> _columnsCommentReply = new HashMap<String, f_2.a_2>(5);
                _columnsCommentReply.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsCommentReply.put("postId", new f_2.a_2("postId", "TEXT", true, 0, null, 1));
                _columnsCommentReply.put("commentId", new f_2.a_2("commentId", "TEXT", true, 0, null, 1));
                _columnsCommentReply.put("time", new f_2.a_2("time", "TEXT", true, 0, null, 1));
                _columnsCommentReply.put("text", new f_2.a_2("text", "TEXT", false, 0, null, 1));
               HashSet<f_2.b_2> _foreignKeysCommentReply = new HashSet<f_2.b_2>(0);
               HashSet<f_2.d_2> _indicesCommentReply = new HashSet<f_2.d_2>(0);
               f_2 _infoCommentReply = new f_2("commentReply", _columnsCommentReply, _foreignKeysCommentReply, _indicesCommentReply);
               f_2 _existingCommentReply = f_2.a(db, "commentReply");
                if (!_infoCommentReply.equals(_existingCommentReply))
                    return new d0_2.b_2(false, "commentReply(ir.norrenix.diet.database.entities.blog.CommentReply).\n Expected:\n" + _infoCommentReply + "\n Found:\n" + _existingCommentReply);
               HashMap<String, f_2.a_2> _columnsLikePost = new HashMap<String, f_2.a_2>(3);
                _columnsLikePost.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsLikePost.put("_id", new f_2.a_2("_id", "TEXT", true, 0, null, 1));
                _columnsLikePost.put("isLike", new f_2.a_2("isLike", "INTEGER", true, 0, null, 1));
               HashSet<f_2.b_2> _foreignKeysLikePost = new HashSet<f_2.b_2>(0);
               HashSet<f_2.d_2> _indicesLikePost = new HashSet<f_2.d_2>(0);
               f_2 _infoLikePost = new f_2("likePost", _columnsLikePost, _foreignKeysLikePost, _indicesLikePost);
               f_2 _existingLikePost = f_2.a(db, "likePost");
                if (!_infoLikePost.equals(_existingLikePost))
                    return new d0_2.b_2(false, "likePost(ir.norrenix.diet.database.entities.blog.LikePost).\n Expected:\n" + _infoLikePost + "\n Found:\n" + _existingLikePost);
               HashMap<String, f_2.a_2> _columnsReport = new HashMap<String, f_2.a_2>(4);
                _columnsReport.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsReport.put("_id", new f_2.a_2("_id", "TEXT", true, 0, null, 1));
                _columnsReport.put("reason", new f_2.a_2("reason", "TEXT", true, 0, null, 1));
                _columnsReport.put("type", new f_2.a_2("type", "TEXT", true, 0, null, 1));
               HashSet<f_2.b_2> _foreignKeysReport = new HashSet<f_2.b_2>(0);
               HashSet<f_2.d_2> _indicesReport = new HashSet<f_2.d_2>(0);
               f_2 _infoReport = new f_2("report", _columnsReport, _foreignKeysReport, _indicesReport);
               f_2 _existingReport = f_2.a(db, "report");
                if (!_infoReport.equals(_existingReport))
                    return new d0_2.b_2(false, "report(ir.norrenix.diet.database.entities.blog.Report).\n Expected:\n" + _infoReport + "\n Found:\n" + _existingReport);
               // There are 19 columns; only isPersonal and dietTitle are expected nullable.
               HashMap<String, f_2.a_2> _columnsDiet = new HashMap<String, f_2.a_2>(19);
                _columnsDiet.put("id", new f_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsDiet.put("activity", new f_2.a_2("activity", "TEXT", true, 0, null, 1));
                _columnsDiet.put("calorie", new f_2.a_2("calorie", "INTEGER", true, 0, null, 1));
                _columnsDiet.put("difficulty", new f_2.a_2("difficulty", "TEXT", true, 0, null, 1));
                _columnsDiet.put("goal", new f_2.a_2("goal", "TEXT", true, 0, null, 1));
                _columnsDiet.put("startWeight", new f_2.a_2("startWeight", "REAL", true, 0, null, 1));
                _columnsDiet.put("isCanceled", new f_2.a_2("isCanceled", "INTEGER", true, 0, null, 1));
                _columnsDiet.put("deleted", new f_2.a_2("deleted", "INTEGER", true, 0, null, 1));
                _columnsDiet.put("diseases", new f_2.a_2("diseases", "TEXT", true, 0, null, 1));
                _columnsDiet.put("hatedFoods", new f_2.a_2("hatedFoods", "TEXT", true, 0, null, 1));
                _columnsDiet.put("specialTypes", new f_2.a_2("specialTypes", "TEXT", true, 0, null, 1));
                _columnsDiet.put("breastFeedingDate", new f_2.a_2("breastFeedingDate", "INTEGER", true, 0, null, 1));
                _columnsDiet.put("pregnancyDate", new f_2.a_2("pregnancyDate", "INTEGER", true, 0, null, 1));
                _columnsDiet.put("startDate", new f_2.a_2("startDate", "INTEGER", true, 0, null, 1));
                _columnsDiet.put("endDate", new f_2.a_2("endDate", "INTEGER", true, 0, null, 1));
                _columnsDiet.put("createdAt", new f_2.a_2("createdAt", "TEXT", true, 0, null, 1));
                _columnsDiet.put("updatedAt", new f_2.a_2("updatedAt", "TEXT", true, 0, null, 1));
                _columnsDiet.put("isPersonal", new f_2.a_2("isPersonal", "INTEGER", false, 0, null, 1));
                _columnsDiet.put("dietTitle", new f_2.a_2("dietTitle", "TEXT", false, 0, null, 1));
               HashSet<f_2.b_2> _foreignKeysDiet = new HashSet<f_2.b_2>(0);
               // The index is expected non-unique, matching CREATE INDEX without UNIQUE. It is on
               // id in ascending order, which is SQLite's default when no order is written.
               HashSet<f_2.d_2> _indicesDiet = new HashSet<f_2.d_2>(1);
                _indicesDiet.add(new f_2.d_2("index_diet_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
               f_2 _infoDiet = new f_2("diet", _columnsDiet, _foreignKeysDiet, _indicesDiet);
               f_2 _existingDiet = f_2.a(db, "diet");
                if (!_infoDiet.equals(_existingDiet))
                    return new d0_2.b_2(false, "diet(ir.norrenix.diet.plan.data.local.entities.DietEntity).\n Expected:\n" + _infoDiet + "\n Found:\n" + _existingDiet);
               HashMap<String, f_2.a_2> _columnsDietDay = new HashMap<String, f_2.a_2>(4);
                _columnsDietDay.put("id", new f_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsDietDay.put("dietId", new f_2.a_2("dietId", "TEXT", true, 0, null, 1));
                _columnsDietDay.put("day", new f_2.a_2("day", "TEXT", true, 0, null, 1));
                _columnsDietDay.put("isElviTia", new f_2.a_2("isElviTia", "INTEGER", true, 0, null, 1));
               // The first string of f_2.b_2 is the referenced table, and the next two are the ON
               // DELETE and ON UPDATE actions, both CASCADE here. Then come the child and parent
               // column lists.
               HashSet<f_2.b_2> _foreignKeysDietDay = new HashSet<f_2.b_2>(1);
                _foreignKeysDietDay.add(new f_2.b_2("diet", "CASCADE", "CASCADE", Arrays.asList("dietId"), Arrays.asList("id")));
               // The index name must match the CREATE INDEX statement exactly, since the name is
               // part of what is compared.
               HashSet<f_2.d_2> _indicesDietDay = new HashSet<f_2.d_2>(1);
                _indicesDietDay.add(new f_2.d_2("index_dietDay_dietId", false, Arrays.asList("dietId"), Arrays.asList("ASC")));
               f_2 _infoDietDay = new f_2("dietDay", _columnsDietDay, _foreignKeysDietDay, _indicesDietDay);
               f_2 _existingDietDay = f_2.a(db, "dietDay");
                if (!_infoDietDay.equals(_existingDietDay))
                    return new d0_2.b_2(false, "dietDay(ir.norrenix.diet.plan.data.local.entities.DietDayEntity).\n Expected:\n" + _infoDietDay + "\n Found:\n" + _existingDietDay);
               HashMap<String, f_2.a_2> _columnsMeal = new HashMap<String, f_2.a_2>(4);
                _columnsMeal.put("id", new f_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsMeal.put("dayId", new f_2.a_2("dayId", "TEXT", true, 0, null, 1));
                _columnsMeal.put("meal", new f_2.a_2("meal", "TEXT", true, 0, null, 1));
                _columnsMeal.put("status", new f_2.a_2("status", "TEXT", true, 0, null, 1));
               HashSet<f_2.b_2> _foreignKeysMeal = new HashSet<f_2.b_2>(1);
                _foreignKeysMeal.add(new f_2.b_2("dietDay", "CASCADE", "CASCADE", Arrays.asList("dayId"), Arrays.asList("id")));
               HashSet<f_2.d_2> _indicesMeal = new HashSet<f_2.d_2>(1);
                _indicesMeal.add(new f_2.d_2("index_meal_dayId", false, Arrays.asList("dayId"), Arrays.asList("ASC")));
               f_2 _infoMeal = new f_2("meal", _columnsMeal, _foreignKeysMeal, _indicesMeal);
               f_2 _existingMeal = f_2.a(db, "meal");
                if (!_infoMeal.equals(_existingMeal))
                    return new d0_2.b_2(false, "meal(ir.norrenix.diet.plan.data.local.entities.MealEntity).\n Expected:\n" + _infoMeal + "\n Found:\n" + _existingMeal);
               HashMap<String, f_2.a_2> _columnsFoodMeal = new HashMap<String, f_2.a_2>(5);
                _columnsFoodMeal.put("id", new f_2.a_2("id", "TEXT", true, 1, null, 1));
                // Key positions 1, 2 and 3 for id, mealId and foodId follow the order in PRIMARY
                // KEY(id, mealId, foodId); amount and unit take 0.
                _columnsFoodMeal.put("mealId", new f_2.a_2("mealId", "TEXT", true, 2, null, 1));
                _columnsFoodMeal.put("amount", new f_2.a_2("amount", "REAL", true, 0, null, 1));
                _columnsFoodMeal.put("foodId", new f_2.a_2("foodId", "TEXT", true, 3, null, 1));
                _columnsFoodMeal.put("unit", new f_2.a_2("unit", "TEXT", false, 0, null, 1));
               HashSet<f_2.b_2> _foreignKeysFoodMeal = new HashSet<f_2.b_2>(2);
                // The action order is ON DELETE then ON UPDATE. The CREATE statement has ON UPDATE
                // NO ACTION ON DELETE CASCADE for mealId, which appears here as "CASCADE", "NO
                // ACTION". Swapping them makes the check fail.
                _foreignKeysFoodMeal.add(new f_2.b_2("meal", "CASCADE", "NO ACTION", Arrays.asList("mealId"), Arrays.asList("id")));
                _foreignKeysFoodMeal.add(new f_2.b_2("food", "NO ACTION", "NO ACTION", Arrays.asList("foodId"), Arrays.asList("id")));
               // food_meal has no index on mealId or foodId, unlike dietDay and meal, so the
               // expected set is empty.
               HashSet<f_2.d_2> _indicesFoodMeal = new HashSet<f_2.d_2>(0);
               f_2 _infoFoodMeal = new f_2("food_meal", _columnsFoodMeal, _foreignKeysFoodMeal, _indicesFoodMeal);
               f_2 _existingFoodMeal = f_2.a(db, "food_meal");
                if (!_infoFoodMeal.equals(_existingFoodMeal))
                    return new d0_2.b_2(false, "food_meal(ir.norrenix.diet.plan.data.local.entities.FoodMealEntity).\n Expected:\n" + _infoFoodMeal + "\n Found:\n" + _existingFoodMeal);
               HashMap<String, f_2.a_2> _columnsFood = new HashMap<String, f_2.a_2>(14);
                _columnsFood.put("id", new f_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsFood.put("name", new f_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsFood.put("suitableDiseases", new f_2.a_2("suitableDiseases", "TEXT", true, 0, null, 1));
                _columnsFood.put("notSuitableDiseases", new f_2.a_2("notSuitableDiseases", "TEXT", true, 0, null, 1));
                _columnsFood.put("suitableSpecialTypes", new f_2.a_2("suitableSpecialTypes", "TEXT", true, 0, null, 1));
                _columnsFood.put("notSuitableSpecialTypes", new f_2.a_2("notSuitableSpecialTypes", "TEXT", true, 0, null, 1));
                _columnsFood.put("seasons", new f_2.a_2("seasons", "TEXT", true, 0, null, 1));
                _columnsFood.put("hatedFoods", new f_2.a_2("hatedFoods", "TEXT", true, 0, null, 1));
                _columnsFood.put("createdAt", new f_2.a_2("createdAt", "TEXT", true, 0, null, 1));
                _columnsFood.put("updatedAt", new f_2.a_2("updatedAt", "TEXT", true, 0, null, 1));
                _columnsFood.put("primaryFoodUnitId", new f_2.a_2("primaryFoodUnitId", "TEXT", true, 0, null, 1));
                _columnsFood.put("primaryFoodUnitCalorie", new f_2.a_2("primaryFoodUnitCalorie", "REAL", true, 0, null, 1));
                _columnsFood.put("user", new f_2.a_2("user", "TEXT", false, 0, null, 1));
                _columnsFood.put("recipe", new f_2.a_2("recipe", "TEXT", false, 0, null, 1));
               HashSet<f_2.b_2> _foreignKeysFood = new HashSet<f_2.b_2>(0);
               HashSet<f_2.d_2> _indicesFood = new HashSet<f_2.d_2>(0);
               f_2 _infoFood = new f_2("food", _columnsFood, _foreignKeysFood, _indicesFood);
               f_2 _existingFood = f_2.a(db, "food");
                if (!_infoFood.equals(_existingFood))
                    return new d0_2.b_2(false, "food(ir.norrenix.diet.foodAndLog.food.data.local.food.FoodEntity).\n Expected:\n" + _infoFood + "\n Found:\n" + _existingFood);
               // There are 21 columns, all expected NOT NULL. The only foreign key is foodId to
               // food, CASCADE both ways.
               HashMap<String, f_2.a_2> _columnsFoodFact = new HashMap<String, f_2.a_2>(21);
                _columnsFoodFact.put("id", new f_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsFoodFact.put("foodId", new f_2.a_2("foodId", "TEXT", true, 0, null, 1));
                _columnsFoodFact.put("calorieAmount", new f_2.a_2("calorieAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("fiberAmount", new f_2.a_2("fiberAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("ironAmount", new f_2.a_2("ironAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("proteinAmount", new f_2.a_2("proteinAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("fatAmount", new f_2.a_2("fatAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("carbohydrateAmount", new f_2.a_2("carbohydrateAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("sugarAmount", new f_2.a_2("sugarAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("sodiumAmount", new f_2.a_2("sodiumAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("potassiumAmount", new f_2.a_2("potassiumAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("calciumAmount", new f_2.a_2("calciumAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("magnesiumAmount", new f_2.a_2("magnesiumAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("cholesterolAmount", new f_2.a_2("cholesterolAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("phosphorAmount", new f_2.a_2("phosphorAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("saturatedFatAmount", new f_2.a_2("saturatedFatAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("polyunsaturatedFatAmount", new f_2.a_2("polyunsaturatedFatAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("transFatAmount", new f_2.a_2("transFatAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("monounsaturatedFatAmount", new f_2.a_2("monounsaturatedFatAmount", "REAL", true, 0, null, 1));
                _columnsFoodFact.put("createdAt", new f_2.a_2("createdAt", "TEXT", true, 0, null, 1));
                _columnsFoodFact.put("updatedAt", new f_2.a_2("updatedAt", "TEXT", true, 0, null, 1));
               HashSet<f_2.b_2> _foreignKeysFoodFact = new HashSet<f_2.b_2>(1);
                _foreignKeysFoodFact.add(new f_2.b_2("food", "CASCADE", "CASCADE", Arrays.asList("foodId"), Arrays.asList("id")));
               HashSet<f_2.d_2> _indicesFoodFact = new HashSet<f_2.d_2>(0);
               f_2 _infoFoodFact = new f_2("foodFact", _columnsFoodFact, _foreignKeysFoodFact, _indicesFoodFact);
               f_2 _existingFoodFact = f_2.a(db, "foodFact");
                if (!_infoFoodFact.equals(_existingFoodFact))
                    return new d0_2.b_2(false, "foodFact(ir.norrenix.diet.foodAndLog.food.data.local.foodFact.FoodFactEntity).\n Expected:\n" + _infoFoodFact + "\n Found:\n" + _existingFoodFact);
               // Only foodId carries a foreign key; unitId is expected without one, matching the
               // CREATE.
               HashMap<String, f_2.a_2> _columnsFoodUnitRatio = new HashMap<String, f_2.a_2>(4);
                _columnsFoodUnitRatio.put("id", new f_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsFoodUnitRatio.put("foodId", new f_2.a_2("foodId", "TEXT", true, 0, null, 1));
                _columnsFoodUnitRatio.put("unitId", new f_2.a_2("unitId", "TEXT", true, 0, null, 1));
                _columnsFoodUnitRatio.put("ratio", new f_2.a_2("ratio", "REAL", true, 0, null, 1));
               HashSet<f_2.b_2> _foreignKeysFoodUnitRatio = new HashSet<f_2.b_2>(1);
                _foreignKeysFoodUnitRatio.add(new f_2.b_2("food", "CASCADE", "CASCADE", Arrays.asList("foodId"), Arrays.asList("id")));
               HashSet<f_2.d_2> _indicesFoodUnitRatio = new HashSet<f_2.d_2>(0);
               f_2 _infoFoodUnitRatio = new f_2("foodUnitRatio", _columnsFoodUnitRatio, _foreignKeysFoodUnitRatio, _indicesFoodUnitRatio);
               f_2 _existingFoodUnitRatio = f_2.a(db, "foodUnitRatio");
                if (!_infoFoodUnitRatio.equals(_existingFoodUnitRatio))
                    return new d0_2.b_2(false, "foodUnitRatio(ir.norrenix.diet.foodAndLog.food.data.local.jalroLor.FoodUnitRatioEntity).\n Expected:\n" + _infoFoodUnitRatio + "\n Found:\n" + _existingFoodUnitRatio);
               HashMap<String, f_2.a_2> _columnsUnit = new HashMap<String, f_2.a_2>(4);
                _columnsUnit.put("id", new f_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsUnit.put("name", new f_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsUnit.put("createdAt", new f_2.a_2("createdAt", "TEXT", true, 0, null, 1));
                _columnsUnit.put("updatedAt", new f_2.a_2("updatedAt", "TEXT", true, 0, null, 1));
               HashSet<f_2.b_2> _foreignKeysUnit = new HashSet<f_2.b_2>(0);
               HashSet<f_2.d_2> _indicesUnit = new HashSet<f_2.d_2>(0);
               f_2 _infoUnit = new f_2("unit", _columnsUnit, _foreignKeysUnit, _indicesUnit);
               f_2 _existingUnit = f_2.a(db, "unit");
                if (!_infoUnit.equals(_existingUnit))
                    return new d0_2.b_2(false, "unit(ir.norrenix.diet.foodAndLog.food.data.local.foodUnit.UnitEntity).\n Expected:\n" + _infoUnit + "\n Found:\n" + _existingUnit);
               HashMap<String, f_2.a_2> _columnsWeightLog = new HashMap<String, f_2.a_2>(6);
                _columnsWeightLog.put("id", new f_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsWeightLog.put("weight", new f_2.a_2("weight", "REAL", true, 0, null, 1));
                _columnsWeightLog.put("createdAt", new f_2.a_2("createdAt", "TEXT", true, 0, null, 1));
                _columnsWeightLog.put("updatedAt", new f_2.a_2("updatedAt", "TEXT", true, 0, null, 1));
                _columnsWeightLog.put("date", new f_2.a_2("date", "INTEGER", true, 0, null, 1));
                _columnsWeightLog.put("isSend", new f_2.a_2("isSend", "INTEGER", true, 0, null, 1));
               HashSet<f_2.b_2> _foreignKeysWeightLog = new HashSet<f_2.b_2>(0);
               HashSet<f_2.d_2> _indicesWeightLog = new HashSet<f_2.d_2>(0);
               f_2 _infoWeightLog = new f_2("weightLog", _columnsWeightLog, _foreignKeysWeightLog, _indicesWeightLog);
               f_2 _existingWeightLog = f_2.a(db, "weightLog");
                if (!_infoWeightLog.equals(_existingWeightLog))
                    return new d0_2.b_2(false, "weightLog(ir.norrenix.diet.weightLog.data.local.WeightLogEntity).\n Expected:\n" + _infoWeightLog + "\n Found:\n" + _existingWeightLog);
               HashMap<String, f_2.a_2> _columnsWaterLog = new HashMap<String, f_2.a_2>(6);
                _columnsWaterLog.put("id", new f_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsWaterLog.put("amount", new f_2.a_2("amount", "INTEGER", true, 0, null, 1));
                _columnsWaterLog.put("createdAt", new f_2.a_2("createdAt", "TEXT", true, 0, null, 1));
                _columnsWaterLog.put("updatedAt", new f_2.a_2("updatedAt", "TEXT", true, 0, null, 1));
                _columnsWaterLog.put("date", new f_2.a_2("date", "INTEGER", true, 0, null, 1));
                _columnsWaterLog.put("isSend", new f_2.a_2("isSend", "INTEGER", true, 0, null, 1));
               HashSet<f_2.b_2> _foreignKeysWaterLog = new HashSet<f_2.b_2>(0);
               HashSet<f_2.d_2> _indicesWaterLog = new HashSet<f_2.d_2>(0);
               f_2 _infoWaterLog = new f_2("waterLog", _columnsWaterLog, _foreignKeysWaterLog, _indicesWaterLog);
               f_2 _existingWaterLog = f_2.a(db, "waterLog");
                if (!_infoWaterLog.equals(_existingWaterLog))
                    return new d0_2.b_2(false, "waterLog(ir.norrenix.diet.waterLog.data.local.WaterLogEntity).\n Expected:\n" + _infoWaterLog + "\n Found:\n" + _existingWaterLog);
               HashMap<String, f_2.a_2> _columnsVelveLin = new HashMap<String, f_2.a_2>(7);
                _columnsVelveLin.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsVelveLin.put("workId", new f_2.a_2("workId", "TEXT", true, 0, null, 1));
                _columnsVelveLin.put("meal", new f_2.a_2("meal", "TEXT", true, 0, null, 1));
                _columnsVelveLin.put("message", new f_2.a_2("message", "TEXT", true, 0, null, 1));
                _columnsVelveLin.put("hour", new f_2.a_2("hour", "INTEGER", true, 0, null, 1));
                _columnsVelveLin.put("minute", new f_2.a_2("minute", "INTEGER", true, 0, null, 1));
                _columnsVelveLin.put("isActive", new f_2.a_2("isActive", "INTEGER", true, 0, null, 1));
               HashSet<f_2.b_2> _foreignKeysVelveLin = new HashSet<f_2.b_2>(0);
               HashSet<f_2.d_2> _indicesVelveLin = new HashSet<f_2.d_2>(0);
               f_2 _infoVelveLin = new f_2("velveLin", _columnsVelveLin, _foreignKeysVelveLin, _indicesVelveLin);
               f_2 _existingVelveLin = f_2.a(db, "velveLin");
                if (!_infoVelveLin.equals(_existingVelveLin))
                    return new d0_2.b_2(false, "velveLin(ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity).\n Expected:\n" + _infoVelveLin + "\n Found:\n" + _existingVelveLin);
               HashMap<String, f_2.a_2> _columnsWeightReminder = new HashMap<String, f_2.a_2>(7);
                _columnsWeightReminder.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsWeightReminder.put("workIds", new f_2.a_2("workIds", "TEXT", true, 0, null, 1));
                _columnsWeightReminder.put("days", new f_2.a_2("days", "TEXT", true, 0, null, 1));
                _columnsWeightReminder.put("message", new f_2.a_2("message", "TEXT", true, 0, null, 1));
                _columnsWeightReminder.put("hour", new f_2.a_2("hour", "INTEGER", true, 0, null, 1));
                _columnsWeightReminder.put("minute", new f_2.a_2("minute", "INTEGER", true, 0, null, 1));
                _columnsWeightReminder.put("isActive", new f_2.a_2("isActive", "INTEGER", true, 0, null, 1));
               HashSet<f_2.b_2> _foreignKeysWeightReminder = new HashSet<f_2.b_2>(0);
               HashSet<f_2.d_2> _indicesWeightReminder = new HashSet<f_2.d_2>(0);
               f_2 _infoWeightReminder = new f_2("weightReminder", _columnsWeightReminder, _foreignKeysWeightReminder, _indicesWeightReminder);
               f_2 _existingWeightReminder = f_2.a(db, "weightReminder");
                if (!_infoWeightReminder.equals(_existingWeightReminder))
                    return new d0_2.b_2(false, "weightReminder(ir.norrenix.diet.main.dashboard.setting.data.local.entity.WeightReminderEntity).\n Expected:\n" + _infoWeightReminder + "\n Found:\n" + _existingWeightReminder);
               // Key positions 1, 2 and 3 match PRIMARY KEY(dietId, day, meal), and status is
               // outside the key. No foreign key is expected, matching the CREATE.
               HashMap<String, f_2.a_2> _columnsMealLog = new HashMap<String, f_2.a_2>(4);
                _columnsMealLog.put("dietId", new f_2.a_2("dietId", "TEXT", true, 1, null, 1));
                _columnsMealLog.put("day", new f_2.a_2("day", "TEXT", true, 2, null, 1));
                _columnsMealLog.put("meal", new f_2.a_2("meal", "TEXT", true, 3, null, 1));
                _columnsMealLog.put("status", new f_2.a_2("status", "TEXT", true, 0, null, 1));
               HashSet<f_2.b_2> _foreignKeysMealLog = new HashSet<f_2.b_2>(0);
               HashSet<f_2.d_2> _indicesMealLog = new HashSet<f_2.d_2>(0);
               f_2 _infoMealLog = new f_2("mealLog", _columnsMealLog, _foreignKeysMealLog, _indicesMealLog);
               f_2 _existingMealLog = f_2.a(db, "mealLog");
                if (!_infoMealLog.equals(_existingMealLog))
                    return new d0_2.b_2(false, "mealLog(ir.norrenix.diet.plan.data.local.entities.MealLogEntity).\n Expected:\n" + _infoMealLog + "\n Found:\n" + _existingMealLog);
               // This is a two-part key: dietId at position 1 and day at 2.
               HashMap<String, f_2.a_2> _columnsDietDayLog = new HashMap<String, f_2.a_2>(3);
                _columnsDietDayLog.put("dietId", new f_2.a_2("dietId", "TEXT", true, 1, null, 1));
                _columnsDietDayLog.put("day", new f_2.a_2("day", "TEXT", true, 2, null, 1));
                _columnsDietDayLog.put("isElviTia", new f_2.a_2("isElviTia", "INTEGER", true, 0, null, 1));
               HashSet<f_2.b_2> _foreignKeysDietDayLog = new HashSet<f_2.b_2>(0);
               HashSet<f_2.d_2> _indicesDietDayLog = new HashSet<f_2.d_2>(0);
               f_2 _infoDietDayLog = new f_2("dietDayLog", _columnsDietDayLog, _foreignKeysDietDayLog, _indicesDietDayLog);
               f_2 _existingDietDayLog = f_2.a(db, "dietDayLog");
                if (!_infoDietDayLog.equals(_existingDietDayLog))
                    return new d0_2.b_2(false, "dietDayLog(ir.norrenix.diet.plan.data.local.entities.DietDayLogEntity).\n Expected:\n" + _infoDietDayLog + "\n Found:\n" + _existingDietDayLog);
               HashMap<String, f_2.a_2> _columnsDietMealRatio = new HashMap<String, f_2.a_2>(8);
                _columnsDietMealRatio.put("_id", new f_2.a_2("_id", "TEXT", true, 1, null, 1));
                _columnsDietMealRatio.put("dietId", new f_2.a_2("dietId", "TEXT", true, 0, null, 1));
                _columnsDietMealRatio.put("meal", new f_2.a_2("meal", "TEXT", true, 0, null, 1));
                _columnsDietMealRatio.put("meal_txt", new f_2.a_2("meal_txt", "TEXT", false, 0, null, 1));
                _columnsDietMealRatio.put("type", new f_2.a_2("type", "TEXT", false, 0, null, 1));
                _columnsDietMealRatio.put("ratio", new f_2.a_2("ratio", "REAL", true, 0, null, 1));
                _columnsDietMealRatio.put("min", new f_2.a_2("min", "REAL", false, 0, null, 1));
                _columnsDietMealRatio.put("max", new f_2.a_2("max", "REAL", false, 0, null, 1));
               HashSet<f_2.b_2> _foreignKeysDietMealRatio = new HashSet<f_2.b_2>(1);
                _foreignKeysDietMealRatio.add(new f_2.b_2("diet", "CASCADE", "CASCADE", Arrays.asList("dietId"), Arrays.asList("id")));
               HashSet<f_2.d_2> _indicesDietMealRatio = new HashSet<f_2.d_2>(0);
               f_2 _infoDietMealRatio = new f_2("dietMealRatio", _columnsDietMealRatio, _foreignKeysDietMealRatio, _indicesDietMealRatio);
               f_2 _existingDietMealRatio = f_2.a(db, "dietMealRatio");
                if (!_infoDietMealRatio.equals(_existingDietMealRatio))
                    return new d0_2.b_2(false, "dietMealRatio(ir.norrenix.diet.plan.data.local.entities.DietMealRatioEntity).\n Expected:\n" + _infoDietMealRatio + "\n Found:\n" + _existingDietMealRatio);
               // There are 13 columns. amount, food, unit, mealId, title and calorie are expected
               // nullable.
               HashMap<String, f_2.a_2> _columnsFoodLog = new HashMap<String, f_2.a_2>(13);
                _columnsFoodLog.put("id", new f_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsFoodLog.put("amount", new f_2.a_2("amount", "REAL", false, 0, null, 1));
                _columnsFoodLog.put("createdAt", new f_2.a_2("createdAt", "TEXT", true, 0, null, 1));
                _columnsFoodLog.put("updatedAt", new f_2.a_2("updatedAt", "TEXT", true, 0, null, 1));
                _columnsFoodLog.put("food", new f_2.a_2("food", "TEXT", false, 0, null, 1));
                _columnsFoodLog.put("unit", new f_2.a_2("unit", "TEXT", false, 0, null, 1));
                _columnsFoodLog.put("meal", new f_2.a_2("meal", "TEXT", true, 0, null, 1));
                _columnsFoodLog.put("date", new f_2.a_2("date", "INTEGER", true, 0, null, 1));
                _columnsFoodLog.put("isSend", new f_2.a_2("isSend", "INTEGER", true, 0, null, 1));
                _columnsFoodLog.put("isDelete", new f_2.a_2("isDelete", "INTEGER", true, 0, null, 1));
                _columnsFoodLog.put("mealId", new f_2.a_2("mealId", "TEXT", false, 0, null, 1));
                _columnsFoodLog.put("title", new f_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsFoodLog.put("calorie", new f_2.a_2("calorie", "INTEGER", false, 0, null, 1));
               HashSet<f_2.b_2> _foreignKeysFoodLog = new HashSet<f_2.b_2>(0);
               HashSet<f_2.d_2> _indicesFoodLog = new HashSet<f_2.d_2>(0);
               f_2 _infoFoodLog = new f_2("foodLog", _columnsFoodLog, _foreignKeysFoodLog, _indicesFoodLog);
               f_2 _existingFoodLog = f_2.a(db, "foodLog");
                if (!_infoFoodLog.equals(_existingFoodLog))
                    return new d0_2.b_2(false, "foodLog(ir.norrenix.diet.foodAndLog.foodLog.data.local.FoodLogEntity).\n Expected:\n" + _infoFoodLog + "\n Found:\n" + _existingFoodLog);
               HashMap<String, f_2.a_2> _columnsRecentlyFood = new HashMap<String, f_2.a_2>(6);
                _columnsRecentlyFood.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsRecentlyFood.put("foodId", new f_2.a_2("foodId", "TEXT", true, 0, null, 1));
                _columnsRecentlyFood.put("foodName", new f_2.a_2("foodName", "TEXT", true, 0, null, 1));
                _columnsRecentlyFood.put("meal", new f_2.a_2("meal", "TEXT", true, 0, null, 1));
                _columnsRecentlyFood.put("date", new f_2.a_2("date", "INTEGER", true, 0, null, 1));
                _columnsRecentlyFood.put("recipe", new f_2.a_2("recipe", "TEXT", false, 0, null, 1));
               HashSet<f_2.b_2> _foreignKeysRecentlyFood = new HashSet<f_2.b_2>(0);
               HashSet<f_2.d_2> _indicesRecentlyFood = new HashSet<f_2.d_2>(0);
               f_2 _infoRecentlyFood = new f_2("recentlyFood", _columnsRecentlyFood, _foreignKeysRecentlyFood, _indicesRecentlyFood);
               f_2 _existingRecentlyFood = f_2.a(db, "recentlyFood");
                if (!_infoRecentlyFood.equals(_existingRecentlyFood))
                    return new d0_2.b_2(false, "recentlyFood(ir.norrenix.diet.foodAndLog.food.data.local.food.RecentlyFoodEntity).\n Expected:\n" + _infoRecentlyFood + "\n Found:\n" + _existingRecentlyFood);
               HashMap<String, f_2.a_2> _columnsRecentlyExercise = new HashMap<String, f_2.a_2>(6);
                _columnsRecentlyExercise.put("id", new f_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsRecentlyExercise.put("name", new f_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsRecentlyExercise.put("met", new f_2.a_2("met", "REAL", true, 0, null, 1));
                _columnsRecentlyExercise.put("createdAt", new f_2.a_2("createdAt", "TEXT", true, 0, null, 1));
                _columnsRecentlyExercise.put("updatedAt", new f_2.a_2("updatedAt", "TEXT", true, 0, null, 1));
                _columnsRecentlyExercise.put("date", new f_2.a_2("date", "INTEGER", true, 0, null, 1));
               HashSet<f_2.b_2> _foreignKeysRecentlyExercise = new HashSet<f_2.b_2>(0);
               HashSet<f_2.d_2> _indicesRecentlyExercise = new HashSet<f_2.d_2>(0);
               f_2 _infoRecentlyExercise = new f_2("recentlyExercise", _columnsRecentlyExercise, _foreignKeysRecentlyExercise, _indicesRecentlyExercise);
               f_2 _existingRecentlyExercise = f_2.a(db, "recentlyExercise");
                if (!_infoRecentlyExercise.equals(_existingRecentlyExercise))
                    return new d0_2.b_2(false, "recentlyExercise(ir.norrenix.diet.exercise.data.local.entities.RecentlyExerciseEntity).\n Expected:\n" + _infoRecentlyExercise + "\n Found:\n" + _existingRecentlyExercise);
               HashMap<String, f_2.a_2> _columnsActivityLog2 = new HashMap<String, f_2.a_2>(10);
                _columnsActivityLog2.put("id", new f_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsActivityLog2.put("exercise", new f_2.a_2("exercise", "TEXT", false, 0, null, 1));
                _columnsActivityLog2.put("name", new f_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsActivityLog2.put("calorie", new f_2.a_2("calorie", "INTEGER", true, 0, null, 1));
                _columnsActivityLog2.put("duration", new f_2.a_2("duration", "INTEGER", false, 0, null, 1));
                _columnsActivityLog2.put("date", new f_2.a_2("date", "INTEGER", true, 0, null, 1));
                _columnsActivityLog2.put("isSend", new f_2.a_2("isSend", "INTEGER", true, 0, null, 1));
                _columnsActivityLog2.put("isDelete", new f_2.a_2("isDelete", "INTEGER", true, 0, null, 1));
                _columnsActivityLog2.put("createdAt", new f_2.a_2("createdAt", "TEXT", true, 0, null, 1));
                _columnsActivityLog2.put("updatedAt", new f_2.a_2("updatedAt", "TEXT", true, 0, null, 1));
               HashSet<f_2.b_2> _foreignKeysActivityLog2 = new HashSet<f_2.b_2>(0);
               HashSet<f_2.d_2> _indicesActivityLog2 = new HashSet<f_2.d_2>(0);
               f_2 _infoActivityLog2 = new f_2("activityLog2", _columnsActivityLog2, _foreignKeysActivityLog2, _indicesActivityLog2);
               f_2 _existingActivityLog2 = f_2.a(db, "activityLog2");
                if (!_infoActivityLog2.equals(_existingActivityLog2))
                    return new d0_2.b_2(false, "activityLog2(ir.norrenix.diet.exercise.data.local.entities.ActivityLogEntity).\n Expected:\n" + _infoActivityLog2 + "\n Found:\n" + _existingActivityLog2);
               HashMap<String, f_2.a_2> _columnsFastingEntity = new HashMap<String, f_2.a_2>(8);
                // The key column here is _id at position 1, typed INTEGER as in its AUTOINCREMENT
                // declaration.
                _columnsFastingEntity.put("_id", new f_2.a_2("_id", "INTEGER", true, 1, null, 1));
                _columnsFastingEntity.put("dietId", new f_2.a_2("dietId", "TEXT", true, 0, null, 1));
                _columnsFastingEntity.put("type", new f_2.a_2("type", "TEXT", true, 0, null, 1));
                _columnsFastingEntity.put("name", new f_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsFastingEntity.put("fasting", new f_2.a_2("fasting", "INTEGER", true, 0, null, 1));
                _columnsFastingEntity.put("fastingDays", new f_2.a_2("fastingDays", "TEXT", false, 0, null, 1));
                _columnsFastingEntity.put("fastingTime", new f_2.a_2("fastingTime", "INTEGER", false, 0, null, 1));
                _columnsFastingEntity.put("fastingCalorie", new f_2.a_2("fastingCalorie", "INTEGER", false, 0, null, 1));
               HashSet<f_2.b_2> _foreignKeysFastingEntity = new HashSet<f_2.b_2>(1);
                _foreignKeysFastingEntity.add(new f_2.b_2("diet", "CASCADE", "CASCADE", Arrays.asList("dietId"), Arrays.asList("id")));
               HashSet<f_2.d_2> _indicesFastingEntity = new HashSet<f_2.d_2>(0);
               f_2 _infoFastingEntity = new f_2("fastingEntity", _columnsFastingEntity, _foreignKeysFastingEntity, _indicesFastingEntity);
               f_2 _existingFastingEntity = f_2.a(db, "fastingEntity");
                if (!_infoFastingEntity.equals(_existingFastingEntity))
                    return new d0_2.b_2(false, "fastingEntity(ir.norrenix.diet.plan.data.local.entities.FastingEntity).\n Expected:\n" + _infoFastingEntity + "\n Found:\n" + _existingFastingEntity);
               HashMap<String, f_2.a_2> _columnsRecentlyPackageEntity = new HashMap<String, f_2.a_2>(5);
                _columnsRecentlyPackageEntity.put("id", new f_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsRecentlyPackageEntity.put("dietId", new f_2.a_2("dietId", "TEXT", true, 0, null, 1));
                _columnsRecentlyPackageEntity.put("meal", new f_2.a_2("meal", "TEXT", true, 0, null, 1));
                _columnsRecentlyPackageEntity.put("mealTxt", new f_2.a_2("mealTxt", "TEXT", true, 0, null, 1));
                _columnsRecentlyPackageEntity.put("date", new f_2.a_2("date", "INTEGER", true, 0, null, 1));
               HashSet<f_2.b_2> _foreignKeysRecentlyPackageEntity = new HashSet<f_2.b_2>(0);
               HashSet<f_2.d_2> _indicesRecentlyPackageEntity = new HashSet<f_2.d_2>(0);
               f_2 _infoRecentlyPackageEntity = new f_2("recentlyPackageEntity", _columnsRecentlyPackageEntity, _foreignKeysRecentlyPackageEntity, _indicesRecentlyPackageEntity);
               f_2 _existingRecentlyPackageEntity = f_2.a(db, "recentlyPackageEntity");
                if (!_infoRecentlyPackageEntity.equals(_existingRecentlyPackageEntity))
                    return new d0_2.b_2(false, "recentlyPackageEntity(ir.norrenix.diet.plan.data.local.entities.recentlyPackage.RecentlyPackageEntity).\n Expected:\n" + _infoRecentlyPackageEntity + "\n Found:\n" + _existingRecentlyPackageEntity);
               HashMap<String, f_2.a_2> _columnsRecentlyPackageMealItemEntity = new HashMap<String, f_2.a_2>(4);
                _columnsRecentlyPackageMealItemEntity.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsRecentlyPackageMealItemEntity.put("packageId", new f_2.a_2("packageId", "TEXT", true, 0, null, 1));
                _columnsRecentlyPackageMealItemEntity.put("foodId", new f_2.a_2("foodId", "TEXT", true, 0, null, 1));
                _columnsRecentlyPackageMealItemEntity.put("amount", new f_2.a_2("amount", "REAL", true, 0, null, 1));
               // There are two foreign keys: recentlyPackageEntity with CASCADE both ways, and
               // food with NO ACTION both ways.
               HashSet<f_2.b_2> _foreignKeysRecentlyPackageMealItemEntity = new HashSet<f_2.b_2>(2);
                _foreignKeysRecentlyPackageMealItemEntity.add(new f_2.b_2("recentlyPackageEntity", "CASCADE", "CASCADE", Arrays.asList("packageId"), Arrays.asList("id")));
                _foreignKeysRecentlyPackageMealItemEntity.add(new f_2.b_2("food", "NO ACTION", "NO ACTION", Arrays.asList("foodId"), Arrays.asList("id")));
               HashSet<f_2.d_2> _indicesRecentlyPackageMealItemEntity = new HashSet<f_2.d_2>(0);
               f_2 _infoRecentlyPackageMealItemEntity = new f_2("recentlyPackageMealItemEntity", _columnsRecentlyPackageMealItemEntity, _foreignKeysRecentlyPackageMealItemEntity, _indicesRecentlyPackageMealItemEntity);
               f_2 _existingRecentlyPackageMealItemEntity = f_2.a(db, "recentlyPackageMealItemEntity");
                if (!_infoRecentlyPackageMealItemEntity.equals(_existingRecentlyPackageMealItemEntity))
                    return new d0_2.b_2(false, "recentlyPackageMealItemEntity(ir.norrenix.diet.plan.data.local.entities.recentlyPackage.RecentlyPackageMealItemEntity).\n Expected:\n" + _infoRecentlyPackageMealItemEntity + "\n Found:\n" + _existingRecentlyPackageMealItemEntity);
               HashMap<String, f_2.a_2> _columnsObnoLiaEntity = new HashMap<String, f_2.a_2>(4);
                _columnsObnoLiaEntity.put("id", new f_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsObnoLiaEntity.put("name", new f_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsObnoLiaEntity.put("createdAt", new f_2.a_2("createdAt", "TEXT", true, 0, null, 1));
                _columnsObnoLiaEntity.put("updatedAt", new f_2.a_2("updatedAt", "TEXT", true, 0, null, 1));
               HashSet<f_2.b_2> _foreignKeysObnoLiaEntity = new HashSet<f_2.b_2>(0);
               HashSet<f_2.d_2> _indicesObnoLiaEntity = new HashSet<f_2.d_2>(0);
               f_2 _infoObnoLiaEntity = new f_2("obnoLiaEntity", _columnsObnoLiaEntity, _foreignKeysObnoLiaEntity, _indicesObnoLiaEntity);
               f_2 _existingObnoLiaEntity = f_2.a(db, "obnoLiaEntity");
                if (!_infoObnoLiaEntity.equals(_existingObnoLiaEntity))
                    return new d0_2.b_2(false, "obnoLiaEntity(ir.norrenix.diet.foodAndLog.obnoLia.data.local.ObnoLiaEntity).\n Expected:\n" + _infoObnoLiaEntity + "\n Found:\n" + _existingObnoLiaEntity);
               HashMap<String, f_2.a_2> _columnsObnoLiaFoodEntity = new HashMap<String, f_2.a_2>(5);
                _columnsObnoLiaFoodEntity.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsObnoLiaFoodEntity.put("obnoLiaId", new f_2.a_2("obnoLiaId", "TEXT", true, 0, null, 1));
                _columnsObnoLiaFoodEntity.put("foodId", new f_2.a_2("foodId", "TEXT", true, 0, null, 1));
                _columnsObnoLiaFoodEntity.put("unit", new f_2.a_2("unit", "TEXT", true, 0, null, 1));
                _columnsObnoLiaFoodEntity.put("amount", new f_2.a_2("amount", "REAL", true, 0, null, 1));
               // The pattern matches the item table above: the package link cascades and the food
               // link is NO ACTION.
               HashSet<f_2.b_2> _foreignKeysObnoLiaFoodEntity = new HashSet<f_2.b_2>(2);
                _foreignKeysObnoLiaFoodEntity.add(new f_2.b_2("obnoLiaEntity", "CASCADE", "CASCADE", Arrays.asList("obnoLiaId"), Arrays.asList("id")));
                _foreignKeysObnoLiaFoodEntity.add(new f_2.b_2("food", "NO ACTION", "NO ACTION", Arrays.asList("foodId"), Arrays.asList("id")));
               HashSet<f_2.d_2> _indicesObnoLiaFoodEntity = new HashSet<f_2.d_2>(0);
               f_2 _infoObnoLiaFoodEntity = new f_2("obnoLiaFoodEntity", _columnsObnoLiaFoodEntity, _foreignKeysObnoLiaFoodEntity, _indicesObnoLiaFoodEntity);
               f_2 _existingObnoLiaFoodEntity = f_2.a(db, "obnoLiaFoodEntity");
                if (!_infoObnoLiaFoodEntity.equals(_existingObnoLiaFoodEntity))
                    return new d0_2.b_2(false, "obnoLiaFoodEntity(ir.norrenix.diet.foodAndLog.obnoLia.data.local.ObnoLiaFoodEntity).\n Expected:\n" + _infoObnoLiaFoodEntity + "\n Found:\n" + _existingObnoLiaFoodEntity);
               HashMap<String, f_2.a_2> _columnsGrocery = new HashMap<String, f_2.a_2>(5);
                _columnsGrocery.put("_id", new f_2.a_2("_id", "TEXT", true, 1, null, 1));
                _columnsGrocery.put("name", new f_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsGrocery.put("createdAt", new f_2.a_2("createdAt", "TEXT", true, 0, null, 1));
                _columnsGrocery.put("updatedAt", new f_2.a_2("updatedAt", "TEXT", true, 0, null, 1));
                _columnsGrocery.put("deleted", new f_2.a_2("deleted", "INTEGER", true, 0, null, 1));
               HashSet<f_2.b_2> _foreignKeysGrocery = new HashSet<f_2.b_2>(0);
               HashSet<f_2.d_2> _indicesGrocery = new HashSet<f_2.d_2>(0);
               f_2 _infoGrocery = new f_2("grocery", _columnsGrocery, _foreignKeysGrocery, _indicesGrocery);
               f_2 _existingGrocery = f_2.a(db, "grocery");
                if (!_infoGrocery.equals(_existingGrocery))
                    return new d0_2.b_2(false, "grocery(ir.norrenix.diet.home.data.local.GroceryEntity).\n Expected:\n" + _infoGrocery + "\n Found:\n" + _existingGrocery);
                // This is reached only when all 36 tables match.
                return new d0_2.b_2(true, null);
            }
        }, "5349623bdc798d93149164b8afff8a18", "541856cc6b5141c6996d106dfdba12b6");
        Context context = configuration.b;
        String name = configuration.c;
        // A null context stops here with IllegalArgumentException before _sqliteConfig is built. A
        // null name is not checked in this method.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The last argument is fixed at false on every call.
        p1.c_2.b_2 _sqliteConfig = new p1.c_2.b_2(context, name, _openCallback, false);
        return configuration.a.a(_sqliteConfig);
    }

    /**
     * Hands x_2 this database, two empty maps, and the names of the 36 tables in the same order as
     * the CREATE statements. A table left off this list is absent from everything x_2 does with
     * these names.
     */
    @Override
    public x_2 e() {
        HashMap<String, String> shadow=new HashMap<>(0);
        HashMap<String, Set<String>> view=new HashMap<>(0);
        return new x_2(this,shadow,view, "user", "target", "activity_level", "disease", "generate_diet_overview", "hated_foods", "BlogPostEntity", "comment", "commentReply", "likePost", "report", "diet", "dietDay", "meal", "food_meal", "food", "foodFact", "foodUnitRatio", "unit", "weightLog", "waterLog", "velveLin", "weightReminder", "mealLog", "dietDayLog", "dietMealRatio", "foodLog", "recentlyFood", "recentlyExercise", "activityLog2", "fastingEntity", "recentlyPackageEntity", "recentlyPackageMealItemEntity", "obnoLiaEntity", "obnoLiaFoodEntity", "grocery");
    }

    /**
     * Removes every row from the 36 tables and keeps the tables themselves. The identity row in
     * room_master_table is not deleted.
     */
    @Override
    public void c() {
        a();
        p1.a_2 _db = app.contract.M();
        try {
            a();
            k();
            // With checks deferred, deleting food while recentlyPackageMealItemEntity and
            // obnoLiaFoodEntity still hold rows naming it does not fail at once; those
            // rows are deleted a few statements later. Deferral only helps inside a transaction:
            // outside one, each DELETE is its own transaction and is checked at once. SQLite turns
            // the setting off again when the transaction ends.
            _db.q("PRAGMA defer_foreign_keys = TRUE");
            _db.q("DELETE FROM `user`");
            _db.q("DELETE FROM `target`");
            _db.q("DELETE FROM `activity_level`");
            _db.q("DELETE FROM `disease`");
            _db.q("DELETE FROM `generate_diet_overview`");
            _db.q("DELETE FROM `hated_foods`");
            _db.q("DELETE FROM `BlogPostEntity`");
            _db.q("DELETE FROM `comment`");
            _db.q("DELETE FROM `commentReply`");
            _db.q("DELETE FROM `likePost`");
            _db.q("DELETE FROM `report`");
            _db.q("DELETE FROM `diet`");
            _db.q("DELETE FROM `dietDay`");
            _db.q("DELETE FROM `meal`");
            _db.q("DELETE FROM `food_meal`");
            _db.q("DELETE FROM `food`");
            _db.q("DELETE FROM `foodFact`");
            _db.q("DELETE FROM `foodUnitRatio`");
            _db.q("DELETE FROM `unit`");
            _db.q("DELETE FROM `weightLog`");
            _db.q("DELETE FROM `waterLog`");
            _db.q("DELETE FROM `velveLin`");
            _db.q("DELETE FROM `weightReminder`");
            _db.q("DELETE FROM `mealLog`");
            _db.q("DELETE FROM `dietDayLog`");
            _db.q("DELETE FROM `dietMealRatio`");
            _db.q("DELETE FROM `foodLog`");
            _db.q("DELETE FROM `recentlyFood`");
            _db.q("DELETE FROM `recentlyExercise`");
            _db.q("DELETE FROM `activityLog2`");
            _db.q("DELETE FROM `fastingEntity`");
            _db.q("DELETE FROM `recentlyPackageEntity`");
            _db.q("DELETE FROM `recentlyPackageMealItemEntity`");
            _db.q("DELETE FROM `obnoLiaEntity`");
            _db.q("DELETE FROM `obnoLiaFoodEntity`");
            _db.q("DELETE FROM `grocery`");
            p();
        } finally {
            // These steps run whether the deletes finish or throw. An exception thrown here
            // replaces one thrown in the try block.
            l();
            _db.N("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM while a transaction is open on the connection. VACUUM rebuilds
            // the file so space freed by the deletes is given back.
            if (!_db.b0())
                _db.q("VACUUM");
        }
    }

    /**
     * Lists the 35 DAO types this class hands out, each with an empty list. These match the lazily
     * built fields above, and the map is new on every call.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> i() {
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
     * The argument is not read. The result is always an empty fixed-size list from Arrays.asList,
     * so adding to it throws UnsupportedOperationException.
     */
    @Override
    public List<m1.b_2> g(Map<Class<? extends m1.a_2>, m1.a_2> autoMigrationSpecs) {
         List<m1.b_2> _migrations=Arrays.asList(new m1.b_2[0]);
        return _migrations;
    }

    /**
     * Returns a new, empty, modifiable set on every call.
     */
    @Override
    public Set<Class<? extends m1.a_2>> h() {
       HashSet<Class<? extends m1.a_2>> _autoMigrationSpecs=new HashSet<>();
        return _autoMigrationSpecs;
    }

    /**
     * This is double-checked lazy creation. The unlocked read returns an instance already built
     * without taking the lock. The second check inside the lock stops two racing threads from each
     * building one. Every accessor locks on this, so first calls to different accessors wait for
     * each other. Once set, the same instance is returned for the life of this object.
     */
    @Override
    public app.diet.dao.ActivityLevelDao activityLevelDao() {
        if (activityLevelDao!=null) return activityLevelDao;
        synchronized (this){
            if (activityLevelDao==null)activityLevelDao=new dorlavik.ActivityLevelDaoImpl(this);
            return activityLevelDao;
        }
    }

    /**
     * All accessors below follow the same pattern as activityLevelDao(); only the field and the
     * class built differ.
     */
    @Override
    public app.db.dao2.FoodLogService foodLogService() {
        if (foodLogService!=null) return foodLogService;
        synchronized (this){
            if (foodLogService==null)foodLogService=new app.db.dao2.ActivityLogDaoImpl(this);
            return foodLogService;
        }
    }

    @Override
    public app.blog.dao.CommentDao commentDao() {
        if (commentDao!=null) return commentDao;
        synchronized (this){
            if (commentDao==null)commentDao=new app.blog.dao.CommentDaoImpl(this);
            return commentDao;
        }
    }

    @Override
    public app.blog.dao.CommentReplyDao commentReplyDao() {
        if (commentReplyDao!=null) return commentReplyDao;
        synchronized (this){
            if (commentReplyDao==null)commentReplyDao=new app.blog.dao.CommentReplyDaoImpl(this);
            return commentReplyDao;
        }
    }

    @Override
    public app.blog.dao.LikePostDao likePostDao() {
        if (likePostDao!=null) return likePostDao;
        synchronized (this){
            if (likePostDao==null)likePostDao=new app.blog.dao.LikePostDaoImpl(this);
            return likePostDao;
        }
    }

    @Override
    public app.blog.dao.BlogPostDao blogPostDao() {
        if (blogPostDao!=null) return blogPostDao;
        synchronized (this){
            if (blogPostDao==null)blogPostDao=new app.blog.dao.BlogPostDao2(this);
            return blogPostDao;
        }
    }

    @Override
    public app.blog.dao.ReportDao reportDao() {
        if (reportDao!=null) return reportDao;
        synchronized (this){
            if (reportDao==null)reportDao=new app.blog.dao.ReportDao2(this);
            return reportDao;
        }
    }

    @Override
    public app.meal.db.RecipeCategoryApi recipeCategoryApi() {
        if (recipeCategoryApi!=null) return recipeCategoryApi;
        synchronized (this){
            if (recipeCategoryApi==null)recipeCategoryApi=new app.meal.db.DietDaoImpl(this);
            return recipeCategoryApi;
        }
    }

    @Override
    public RecipeLookupApi recipeLookupApi() {
        if (recipeLookupApi!=null) return recipeLookupApi;
        synchronized (this){
            if (recipeLookupApi==null)recipeLookupApi=new app.meal.db.DietDayDaoImpl(this);
            return recipeLookupApi;
        }
    }

    @Override
    public CategoryListApi categoryListApi() {
        if (categoryListApi!=null) return categoryListApi;
        synchronized (this){
            if (categoryListApi==null)categoryListApi=new app.meal.db.DietDayLogDaoImpl(this);
            return categoryListApi;
        }
    }

    @Override
    public RecipeItemApi recipeItemApi() {
        if (recipeItemApi!=null) return recipeItemApi;
        synchronized (this){
            if (recipeItemApi==null)recipeItemApi=new app.meal.db.FastingEntityDaoImpl(this);
            return recipeItemApi;
        }
    }

    @Override
    public app.database.dao.FoodRepository foodRepository() {
        if (foodRepository!=null)return foodRepository;
        synchronized (this){
            if (foodRepository==null)foodRepository=new app.database.dao.FoodDao(this);
            return foodRepository;
        }
    }

    @Override
    public app.database.foodfact.FoodFactEntityDao foodFactEntityDao() {
        if (foodFactEntityDao!=null)return foodFactEntityDao;
        synchronized (this){
            if (foodFactEntityDao==null)foodFactEntityDao=new app.database.foodfact.FoodFactDaoImpl(this);
            return foodFactEntityDao;
        }
    }

    @Override
    public FavoriteApi favoriteApi() {
        if (favoriteApi!=null)return favoriteApi;
        synchronized (this){
            if (favoriteApi==null)favoriteApi=new app.meal.db.FoodMealDaoImpl(this);
            return favoriteApi;
        }
    }

    @Override
    public app.data.foodunitratio.FoodUnitRatioRepository foodUnitRatioRepository() {
        if (foodUnitRatioRepository!=null)return foodUnitRatioRepository;
        synchronized (this){
            if (foodUnitRatioRepository==null)foodUnitRatioRepository=new app.data.foodunitratio.FoodUnitRatioDaoImpl(this);
            return foodUnitRatioRepository;
        }
    }

    @Override
    public app.data.unit.UnitDao unitDao() {
        if (unitDao!=null)return unitDao;
        synchronized (this){
            if (unitDao==null)unitDao=new app.data.unit.UnitDaoImpl(this);
            return unitDao;
        }
    }

    @Override
    public RecipeSearchApi recipeSearchApi() {
        if (recipeSearchApi!=null)return recipeSearchApi;
        synchronized (this){
            if (recipeSearchApi==null)recipeSearchApi=new app.meal.db.MealDaoImpl(this);
            return recipeSearchApi;
        }
    }

    @Override
    public RecipeDetailApi recipeDetailApi() {
        if (recipeDetailApi!=null)return recipeDetailApi;
        synchronized (this){
            if (recipeDetailApi==null)recipeDetailApi=new app.meal.db.DietMealRatioDaoImpl(this);
            return recipeDetailApi;
        }
    }

    @Override
    public app.diet.dao.DiseaseDao diseaseDao() {
        if (diseaseDao!=null)return diseaseDao;
        synchronized (this){
            if (diseaseDao==null)diseaseDao=new app.diet.dao.DiseaseDaoImpl(this);
            return diseaseDao;
        }
    }

    @Override
    public app.foodlog2.FoodLogRepository foodLogRepository() {
        if (foodLogRepository!=null)return foodLogRepository;
        synchronized (this){
            if (foodLogRepository==null)foodLogRepository=new app.foodlog2.FoodLogDaoImpl(this);
            return foodLogRepository;
        }
    }

    @Override
    public app.diet.dao.DorlaVikOverViewDao dorlaVikOverViewDao() {
        if (dorlaVikOverViewDao!=null)return dorlaVikOverViewDao;
        synchronized (this){
            if (dorlaVikOverViewDao==null)dorlaVikOverViewDao=new dorlavik.DorlaVikOverviewDaoImpl(this);
            return dorlaVikOverViewDao;
        }
    }

    @Override
    public grocery.dao.GroceryDao groceryDao() {
        if (groceryDao!=null)return groceryDao;
        synchronized (this){
            if (groceryDao==null)groceryDao=new grocery.dao.GroceryDaoImpl(this);
            return groceryDao;
        }
    }

    @Override
    public app.diet.dao.HatedFoodDao hatedFoodDao() {
        if (hatedFoodDao!=null)return hatedFoodDao;
        synchronized (this){
            if (hatedFoodDao==null)hatedFoodDao=new app.diet.dao.HatedFoodDaoImpl(this);
            return hatedFoodDao;
        }
    }

    @Override
    public SubCategoryApi subCategoryApi() {
        if (subCategoryApi!=null)return subCategoryApi;
        synchronized (this){
            if (subCategoryApi==null)subCategoryApi=new app.meal.db.MealLogDaoImpl(this);
            return subCategoryApi;
        }
    }

    @Override
    public reminder.dao.VelveLinDao velveLinDao() {
        if (velveLinDao!=null)return velveLinDao;
        synchronized (this){
            if (velveLinDao==null)velveLinDao=new reminder.dao.VelveLinDaoImpl(this);
            return velveLinDao;
        }
    }

    @Override
    public app.packages.db.ObnoLiaDao obnoLiaDao() {
        if (obnoLiaDao!=null)return obnoLiaDao;
        synchronized (this){
            if (obnoLiaDao==null)obnoLiaDao=new app.packages.db.ObnoLiaDaoImpl(this);
            return obnoLiaDao;
        }
    }

    @Override
    public app.packages.db.ObnoLiaFoodDao obnoLiaFoodDao() {
        if (obnoLiaFoodDao!=null)return obnoLiaFoodDao;
        synchronized (this){
            if (obnoLiaFoodDao==null)obnoLiaFoodDao=new app.packages.db.ObnoLiaFoodDao_Impl(this);
            return obnoLiaFoodDao;
        }
    }

    @Override
    public app.db.dao2.FoodItemService foodItemService() {
        if (foodItemService!=null)return foodItemService;
        synchronized (this){
            if (foodItemService==null)foodItemService=new app.db.dao2.RecentExerciseDaoImpl(this);
            return foodItemService;
        }
    }

    @Override
    public GarriFenDao garriFenDao() {
        if (garriFenDao!=null)return garriFenDao;
        synchronized (this){
            if (garriFenDao==null)garriFenDao=new app.database.dao.GarriFenDaoImpl(this);
            return garriFenDao;
        }
    }

    @Override
    public RecipePageApi recipePageApi() {
        if (recipePageApi!=null)return recipePageApi;
        synchronized (this){
            if (recipePageApi==null)recipePageApi=new app.meal.db.RecentPackageDaoImpl(this);
            return recipePageApi;
        }
    }

    @Override
    public RecipeListApi recipeListApi() {
        if (recipeListApi!=null)return recipeListApi;
        synchronized (this){
            if (recipeListApi==null)recipeListApi=new app.meal.db.RecentPackageMealItemDao(this);
            return recipeListApi;
        }
    }

    @Override
    public app.diet.dao.TargetDao targetDao() {
        if (targetDao!=null)return targetDao;
        synchronized (this){
            if (targetDao==null)targetDao=new app.diet.dao.TargetDaoImpl(this);
            return targetDao;
        }
    }

    @Override
    public app.water.dao.WaterLogDao waterLogDao() {
        if (waterLogDao!=null)return waterLogDao;
        synchronized (this){
            if (waterLogDao==null)waterLogDao=new app.water.dao.WaterLogDaoImpl(this);
            return waterLogDao;
        }
    }

    @Override
    public app.weight3.WeightLogDao weightLogDao() {
        if (weightLogDao!=null)return weightLogDao;
        synchronized (this){
            if (weightLogDao==null)weightLogDao=new app.weight3.WeightDaoImpl(this);
            return weightLogDao;
        }
    }

    @Override
    public reminder.dao.WeightReminderDao weightReminderDao() {
        if (weightReminderDao!=null)return weightReminderDao;
        synchronized (this){
            if (weightReminderDao==null)weightReminderDao=new reminder.dao.WeightReminderDaoImpl(this);
            return weightReminderDao;
        }
    }

}
