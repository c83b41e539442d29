/*
 * Holds the Room schema upgrades for versions 2 through 22 as one Migration object per version
 * step, plus a database callback. Room chains the steps whose versions link the installed version
 * to the target and runs each against the SupportSQLiteDatabase it passes in, so an upgrade from 2
 * to 5 runs 2→3, then 3→4, then 4→5. Many steps only add columns or tables. Where a column's type,
 * nullability, key or foreign key must change, which SQLite's ALTER TABLE cannot do, the step
 * copies the rows into a rebuilt table inside a transaction, with foreign key checks switched off
 * around it. Each step assumes the tables left by the steps before it, so the chain works only in
 * version order.
 */
package app.database.migration

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigrations {

    /**
     * Callback instance kept as a field so the same object can be registered on the Room database
     * builder alongside the migrations below.
     */
    val callback = DatabaseCallback()

    class DatabaseCallback : RoomDatabase.Callback() {
        // Room calls onCreate only when it creates a fresh database at the current version, so
        // none of the migrations below run in that case.
        override fun onCreate(db: SupportSQLiteDatabase) {
        }
    }

    val migration2To3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite adds the new column to the end of the table, and existing rows read NULL for
            // it, because no default is given.
            database.execSQL("ALTER TABLE 'food_meal' ADD COLUMN 'unit' TEXT ")
        }
    }
    val migration3To4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("PRAGMA foreign_keys = OFF")
            database.beginTransaction()
            // SQLite cannot change a column's type in place, so the table is rebuilt to make ratio
            // REAL while keeping the foreign key to food with cascading update and delete.
            database.execSQL("CREATE TABLE IF NOT EXISTS 'TempTable' ('id' TEXT NOT NULL, 'foodId' TEXT NOT NULL, 'unitId' TEXT NOT NULL, 'ratio' REAL NOT NULL, PRIMARY KEY('id'), FOREIGN KEY('foodId') REFERENCES 'food'('id') ON UPDATE CASCADE ON DELETE CASCADE )")
            // CAST turns each stored ratio into a real number: the text '1.5' becomes 1.5 and the
            // integer 2 becomes 2.0, while text that does not start with a number becomes 0.0.
            database.execSQL("INSERT INTO TempTable (id, foodId, unitId,ratio) SELECT id, foodId, unitId,CAST (ratio AS REAL) FROM foodUnitRatio")
            // The old table is dropped before the rename, since the new name is still taken until
            // then.
            database.execSQL("DROP TABLE 'foodUnitRatio'")
            database.execSQL("ALTER TABLE 'TempTable' RENAME TO 'foodUnitRatio'")
            // Without this call, endTransaction rolls back every statement since beginTransaction.
            database.setTransactionSuccessful()
            database.endTransaction()
            database.execSQL("PRAGMA foreign_keys = ON")
        }
    }
    val migration4To5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {

            database.execSQL("PRAGMA foreign_keys = OFF")
            database.beginTransaction()
            // Unlike the 3→4 step, the old table is renamed first, so the rebuilt table can be
            // created under its final name.
            database.execSQL("ALTER TABLE food_meal RENAME TO food_meal_old")
            // The primary key now spans id, mealId and foodId. Deleting a meal cascades to its
            // rows here, but a food that still has rows here cannot be deleted while foreign keys
            // are on.
            database.execSQL("CREATE TABLE IF NOT EXISTS 'food_meal' ('id' TEXT NOT NULL, 'mealId' TEXT NOT NULL, 'amount' REAL NOT NULL, 'foodId' TEXT NOT NULL, 'unit' TEXT, PRIMARY KEY('id','mealId','foodId'), FOREIGN KEY('mealId') REFERENCES 'meal'('id') ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY('foodId') REFERENCES 'food'('id') ON UPDATE NO ACTION ON DELETE NO ACTION )")
            // If two old rows share the same id, mealId and foodId, this INSERT fails on the
            // primary key and the migration throws.
            database.execSQL("INSERT INTO food_meal (id, mealId, amount,foodId,unit) SELECT id, mealId, amount,foodId,unit FROM food_meal_old")
            database.execSQL("DROP TABLE 'food_meal_old'")
            database.setTransactionSuccessful()
            database.endTransaction()
            database.execSQL("PRAGMA foreign_keys = ON")
        }
    }
    val migration5To6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Because of DEFAULT 0, existing diet rows read isPersonal as 0 rather than NULL.
            database.execSQL("ALTER TABLE 'diet' ADD COLUMN 'isPersonal' INTEGER DEFAULT 0")
            database.execSQL("ALTER TABLE 'diet' ADD COLUMN 'dietTitle' TEXT")
            database.execSQL("ALTER TABLE 'generate_diet_overview' ADD COLUMN 'dietTypeTitle' TEXT")
            database.execSQL("ALTER TABLE 'generate_diet_overview' ADD COLUMN 'dietTypeId' TEXT")
            database.execSQL("ALTER TABLE 'generate_diet_overview' ADD COLUMN 'isPersonal' INTEGER DEFAULT 0")
        }
    }
    val migration6To7 = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Removes every row of generate_diet_overview and leaves its columns as they are.
            database.execSQL("DELETE FROM 'generate_diet_overview'")
        }
    }
    val migration7To8 = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // ratio is declared INTEGER here; the 11→12 step rebuilds this table to store it as
            // REAL.
            database.execSQL("CREATE TABLE IF NOT EXISTS 'dietMealRatio' ('_id' TEXT NOT NULL, 'dietId' TEXT NOT NULL, 'meal' TEXT NOT NULL, 'ratio' INTEGER NOT NULL, PRIMARY KEY('_id'), FOREIGN KEY('dietId') REFERENCES 'diet'('id') ON UPDATE CASCADE ON DELETE CASCADE )")
        }
    }
    val migration8To9 = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing rows get featuredPost 0 from the default.
            database.execSQL("ALTER TABLE 'BlogPostEntity' ADD COLUMN 'featuredPost' INTEGER DEFAULT 0")
        }
    }
    val migration9To10 = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after the
            // highest row is deleted.
            database.execSQL("CREATE TABLE IF NOT EXISTS 'foodRecipe' ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'foodName' TEXT NOT NULL, 'servingCount' INTEGER NOT NULL,  'createdAt' INTEGER NOT NULL)")
            // Deleting a foodRecipe row removes its ingredient rows through ON DELETE CASCADE.
            database.execSQL("CREATE TABLE IF NOT EXISTS 'foodRecipeIngredient' ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'foodId' INTEGER NOT NULL, 'itemName' TEXT NOT NULL,  'itemStatus' INTEGER NOT NULL,  'amount' REAL NOT NULL,  'unit' TEXT NOT NULL, FOREIGN KEY('foodId') REFERENCES 'foodRecipe'('id') ON UPDATE CASCADE ON DELETE CASCADE)")
        }
    }
    val migration10To11 = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The table has no foreign keys; mealId and unit are the only columns that may be
            // NULL.
            database.execSQL("CREATE TABLE IF NOT EXISTS 'foodLog' ('id' TEXT NOT NULL, 'amount' REAL NOT NULL, 'createdAt' TEXT NOT NULL, 'updatedAt' TEXT NOT NULL, 'food' TEXT NOT NULL, 'unit' TEXT , 'meal' TEXT NOT NULL, 'date' INTEGER NOT NULL, 'isSend' INTEGER NOT NULL, 'isDelete' INTEGER NOT NULL,'mealId' TEXT, PRIMARY KEY('id'))")
        }
    }
    val migration11To12 = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("PRAGMA foreign_keys = OFF")
            database.beginTransaction()
            database.execSQL("ALTER TABLE dietMealRatio RENAME TO dietMealRatio_old")
            // Same layout as the 7→8 table, except ratio is now REAL.
            database.execSQL("CREATE TABLE IF NOT EXISTS 'dietMealRatio' ('_id' TEXT NOT NULL, 'dietId' TEXT NOT NULL, 'meal' TEXT NOT NULL, 'ratio' REAL NOT NULL, PRIMARY KEY('_id'), FOREIGN KEY('dietId') REFERENCES 'diet'('id') ON UPDATE CASCADE ON DELETE CASCADE )")
            // Integer ratios copied into the REAL column are stored as reals, so a stored 30 is
            // read back as 30.0.
            database.execSQL("INSERT INTO dietMealRatio (_id, dietId, meal,ratio) SELECT _id, dietId, meal,ratio FROM dietMealRatio_old")
            database.execSQL("DROP TABLE 'dietMealRatio_old'")
            database.setTransactionSuccessful()
            database.endTransaction()
            database.execSQL("PRAGMA foreign_keys = ON")
        }
    }
    val migration12To13 = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Adds an owner column to food; rows that already exist get NULL.
            database.execSQL("ALTER TABLE 'food' ADD COLUMN 'user' TEXT")
            // Created outside the transaction below, so this table exists even if the foodLog
            // rebuild later fails.
            database.execSQL("CREATE TABLE IF NOT EXISTS 'recentlyFood' ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'foodId' TEXT NOT NULL, 'foodName' TEXT NOT NULL, 'meal' TEXT NOT NULL, 'date' INTEGER NOT NULL)")

            database.execSQL("PRAGMA foreign_keys = OFF")
            database.beginTransaction()
            database.execSQL("ALTER TABLE foodLog RENAME TO foodLog_old")
            // The rebuilt foodLog makes amount and food nullable and adds title and calorie.
            database.execSQL("CREATE TABLE IF NOT EXISTS 'foodLog' ('id' TEXT NOT NULL, 'amount' REAL , 'createdAt' TEXT NOT NULL, 'updatedAt' TEXT NOT NULL, 'food' TEXT , 'title' TEXT , 'calorie' INTEGER , 'unit' TEXT , 'meal' TEXT NOT NULL, 'date' INTEGER NOT NULL, 'isSend' INTEGER NOT NULL, 'isDelete' INTEGER NOT NULL,'mealId' TEXT, PRIMARY KEY('id'))")
            // title and calorie are not in the column list, so every copied row has NULL in both.
            database.execSQL("INSERT INTO foodLog (id, amount, createdAt, updatedAt,food,unit,meal,date,mealId,isSend,isDelete) SELECT id, amount, createdAt,updatedAt,food,unit,meal,date,mealId,isSend,isDelete FROM foodLog_old")
            database.execSQL("DROP TABLE 'foodLog_old'")
            database.setTransactionSuccessful()
            database.endTransaction()
            database.execSQL("PRAGMA foreign_keys = ON")
        }
    }

    val migration13To14 = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS 'activityLog' ('id' TEXT NOT NULL, 'name' TEXT NOT NULL, 'calorie' INTEGER NOT NULL,  'duration' INTEGER , 'date' INTEGER NOT NULL, 'isSend' INTEGER NOT NULL, 'isDelete' INTEGER NOT NULL,  'createdAt' TEXT NOT NULL,  'updatedAt' TEXT NOT NULL, PRIMARY KEY('id'))")
            database.execSQL("CREATE TABLE IF NOT EXISTS 'activityLog' ('id' TEXT NOT NULL, 'name' TEXT NOT NULL, 'met' REAL NOT NULL, 'date' INTEGER NOT NULL,  'createdAt' TEXT NOT NULL,  'updatedAt' TEXT NOT NULL, PRIMARY KEY('id'))")
        }
    }

    /**
     * Replaces the activity tables: activityLog is dropped with its rows, and its data is not
     * copied into the new tables.
     */
    val migration14To15 = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("PRAGMA foreign_keys = OFF")
            database.beginTransaction()
            database.execSQL("DROP TABLE 'activityLog'")
            database.execSQL("CREATE TABLE IF NOT EXISTS 'recentlyExercise' ('id' TEXT NOT NULL, 'name' TEXT NOT NULL, 'met' REAL NOT NULL, 'date' INTEGER NOT NULL,  'createdAt' TEXT NOT NULL,  'updatedAt' TEXT NOT NULL, PRIMARY KEY('id'))")
            // activityLog2 adds an exercise column and stores a calorie figure per entry; it
            // starts empty.
            database.execSQL("CREATE TABLE IF NOT EXISTS 'activityLog2' ('id' TEXT NOT NULL, 'name' TEXT NOT NULL, 'exercise' TEXT , 'calorie' INTEGER NOT NULL,  'duration' INTEGER , 'date' INTEGER NOT NULL, 'isSend' INTEGER NOT NULL, 'isDelete' INTEGER NOT NULL,  'createdAt' TEXT NOT NULL,  'updatedAt' TEXT NOT NULL, PRIMARY KEY('id'))")
            database.setTransactionSuccessful()
            database.endTransaction()
            database.execSQL("PRAGMA foreign_keys = ON")
        }
    }

    val migration15To16 = object : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Rows already in dietMealRatio get NULL for both new columns.
            database.execSQL("ALTER TABLE 'dietMealRatio' ADD COLUMN 'meal_txt' TEXT")
            database.execSQL("ALTER TABLE 'dietMealRatio' ADD COLUMN 'type' TEXT")

            // Each fasting row belongs to a diet and is removed with it through ON DELETE CASCADE.
            database.execSQL("CREATE TABLE IF NOT EXISTS 'fastingEntity' ('_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'dietId' TEXT NOT NULL, 'type' TEXT NOT NULL , 'name' TEXT NOT NULL,  'fasting' INTEGER NOT NULL, 'fastingDays' TEXT, 'fastingTime' INTEGER , 'fastingCalorie' INTEGER , FOREIGN KEY('dietId') REFERENCES 'diet'('id') ON UPDATE CASCADE ON DELETE CASCADE)")
        }
    }

    val migration16To17=object : Migration(16, 17) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // min and max are nullable REAL columns, so existing ratios get no bounds until they
            // are written.
            database.execSQL("ALTER TABLE 'dietMealRatio' ADD COLUMN 'min' REAL")
            database.execSQL("ALTER TABLE 'dietMealRatio' ADD COLUMN 'max' REAL")
        }
    }
    val migration17To18 = object : Migration(17, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE 'food' ADD COLUMN 'recipe' TEXT  ")
            // This table is created before the table it references; SQLite accepts that, because
            // foreign keys are checked only when rows change.
            database.execSQL("CREATE TABLE IF NOT EXISTS 'recentlyPackageMealItemEntity' ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'packageId' TEXT NOT NULL, 'foodId' TEXT NOT NULL , 'amount' REAL NOT NULL, FOREIGN KEY('packageId') REFERENCES 'recentlyPackageEntity'('id') ON UPDATE CASCADE ON DELETE CASCADE, FOREIGN KEY('foodId') REFERENCES 'food'('id') ON UPDATE NO ACTION ON DELETE NO ACTION)")
            // Deleting a diet removes its package rows, which through the cascade above also
            // removes their item rows.
            database.execSQL("CREATE TABLE IF NOT EXISTS 'recentlyPackageEntity' ('id' TEXT NOT NULL, 'dietId' TEXT NOT NULL, 'meal' TEXT NOT NULL , 'mealTxt' TEXT NOT NULL, 'date' INTEGER NOT NULL  ,PRIMARY KEY('id'), FOREIGN KEY('dietId') REFERENCES 'diet'('id') ON UPDATE CASCADE ON DELETE CASCADE)")
        }
    }

    val migration18To19 = object : Migration(18, 19) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE 'recentlyFood' ADD COLUMN 'recipe' TEXT  ")
            // obnoLiaEntity is keyed by a text id that obnoLiaFoodEntity rows refer to.
            database.execSQL("CREATE TABLE IF NOT EXISTS 'obnoLiaEntity' ('id' TEXT NOT NULL, 'name' TEXT NOT NULL, 'updatedAt' TEXT NOT NULL , 'createdAt' TEXT NOT NULL, PRIMARY KEY('id'))")
            // Deleting an obnoLiaEntity row removes its food rows; a referenced food cannot be
            // deleted while foreign keys are on.
            database.execSQL("CREATE TABLE IF NOT EXISTS 'obnoLiaFoodEntity' ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'obnoLiaId' TEXT NOT NULL, 'foodId' TEXT NOT NULL ,'unit' TEXT NOT NULL , 'amount' REAL NOT NULL, FOREIGN KEY('obnoLiaId') REFERENCES 'obnoLiaEntity'('id') ON UPDATE CASCADE ON DELETE CASCADE, FOREIGN KEY('foodId') REFERENCES 'food'('id') ON UPDATE NO ACTION ON DELETE NO ACTION)")
        }
    }

    val migration19To20 = object : Migration(19, 20) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("PRAGMA foreign_keys = OFF")
            database.beginTransaction()
            database.execSQL("ALTER TABLE foodFact RENAME TO foodFact_old")
            // The rebuilt foodFact declares every nutrient amount and both timestamps NOT NULL and
            // cascades updates and deletes from food.
            database.execSQL("CREATE TABLE IF NOT EXISTS 'foodFact' ('id' TEXT NOT NULL, 'foodId' TEXT NOT NULL, 'calorieAmount' REAL NOT NULL, 'fiberAmount' REAL NOT NULL, 'ironAmount' REAL NOT NULL, 'proteinAmount' REAL NOT NULL, 'fatAmount' REAL NOT NULL, 'carbohydrateAmount' REAL NOT NULL, 'sugarAmount' REAL NOT NULL, 'sodiumAmount' REAL NOT NULL, 'potassiumAmount' REAL NOT NULL, 'calciumAmount' REAL NOT NULL, 'magnesiumAmount' REAL NOT NULL, 'cholesterolAmount' REAL NOT NULL, 'phosphorAmount' REAL NOT NULL, 'saturatedFatAmount' REAL NOT NULL, 'polyunsaturatedFatAmount' REAL NOT NULL, 'transFatAmount' REAL NOT NULL, 'monounsaturatedFatAmount' REAL NOT NULL, 'createdAt' TEXT NOT NULL, 'updatedAt' TEXT NOT NULL, PRIMARY KEY('id'), FOREIGN KEY('foodId') REFERENCES 'food'('id') ON UPDATE CASCADE ON DELETE CASCADE )")
            // Columns are copied by name in matching order, so any old row with a NULL in one of
            // them makes this INSERT fail.
            database.execSQL("INSERT INTO foodFact (id, foodId, calorieAmount,fiberAmount,ironAmount,proteinAmount,fatAmount,carbohydrateAmount,sugarAmount,sodiumAmount,potassiumAmount,calciumAmount,magnesiumAmount,cholesterolAmount,phosphorAmount,saturatedFatAmount,polyunsaturatedFatAmount,transFatAmount,monounsaturatedFatAmount,createdAt,updatedAt) SELECT id, foodId, calorieAmount,fiberAmount,ironAmount,proteinAmount,fatAmount,carbohydrateAmount,sugarAmount,sodiumAmount,potassiumAmount,calciumAmount,magnesiumAmount,cholesterolAmount,phosphorAmount,saturatedFatAmount,polyunsaturatedFatAmount,transFatAmount,monounsaturatedFatAmount,createdAt,updatedAt FROM foodFact_old")
            database.execSQL("DROP TABLE 'foodFact_old'")
            database.setTransactionSuccessful()
            database.endTransaction()
            database.execSQL("PRAGMA foreign_keys = ON")
        }
    }
    val migration20To21 = object : Migration(20, 21) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("PRAGMA foreign_keys = OFF")
            database.beginTransaction()
            database.execSQL("ALTER TABLE recentlyPackageEntity RENAME TO recentlyPackageEntity_old")
            // The rebuilt table leaves out the foreign key to diet, so deleting a diet no longer
            // removes its recently used packages.
            database.execSQL("CREATE TABLE IF NOT EXISTS 'recentlyPackageEntity' ('id' TEXT NOT NULL, 'dietId' TEXT NOT NULL, 'meal' TEXT NOT NULL , 'mealTxt' TEXT NOT NULL, 'date' INTEGER NOT NULL  ,PRIMARY KEY('id'))")
            database.execSQL("INSERT INTO recentlyPackageEntity (id, dietId, meal,mealTxt,date) SELECT id, dietId, meal,mealTxt,date FROM recentlyPackageEntity_old")
            database.execSQL("DROP TABLE 'recentlyPackageEntity_old'")
            database.setTransactionSuccessful()
            database.endTransaction()
            database.execSQL("PRAGMA foreign_keys = ON")
        }
    }
    val migration21To22 = object : Migration(21, 22) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("PRAGMA foreign_keys = OFF")
            database.beginTransaction()
            // The ingredient table goes first because its foreign key points at foodRecipe;
            // dropping the parent first would delete rows under a live reference.
            database.execSQL("DROP TABLE 'foodRecipeIngredient'")
            database.execSQL("DROP TABLE 'foodRecipe'")
            // The grocery table has a text primary key and keeps a deleted flag next to its
            // timestamps.
            database.execSQL("CREATE TABLE IF NOT EXISTS 'grocery' ('_id' TEXT NOT NULL, 'name' TEXT NOT NULL, 'deleted' INTEGER NOT NULL, 'createdAt' TEXT NOT NULL,  'updatedAt' TEXT NOT NULL, PRIMARY KEY('_id'))")
            database.setTransactionSuccessful()
            database.endTransaction()
            database.execSQL("PRAGMA foreign_keys = ON")
        }
    }


}
