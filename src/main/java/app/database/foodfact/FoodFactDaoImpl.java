/*
 * Maps FoodFactEntity objects to rows of the foodFact table through three Room statement adapters,
 * and exposes insert, update and delete as RxJava Completable or Maybe sources. Each reactive
 * method only wraps the work in a callable or action, so no SQL runs until something subscribes.
 * The single-entity and varargs operations delegate to the separate callable classes in this
 * package, which read the public database and adapter fields directly. The list operations are
 * written inline here. Every write sits between beginTransaction, setTransactionSuccessful and
 * endTransaction, so a failure partway through a batch rolls back the whole batch.
 */
package app.database.foodfact;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Maybe;

public final class FoodFactDaoImpl implements FoodFactEntityDao {
   /**
    * The callable classes read this field directly to begin and end their transactions.
    */
   public final RoomDatabase database;
   /**
    * Binds only the id, so a delete matches rows by primary key and ignores every other field of
    * the entity.
    */
   public final EntityDeletionOrUpdateAdapter<FoodFactEntity> deletionAdapter;
   /**
    * Uses INSERT OR REPLACE, so inserting an entity whose id already exists overwrites that row
    * instead of failing.
    */
   public final EntityInsertionAdapter<FoodFactEntity> insertionAdapter;
   /**
    * Uses UPDATE OR ABORT keyed on id. An entity whose id matches no row changes nothing and
    * raises no error.
    */
   public final EntityDeletionOrUpdateAdapter<FoodFactEntity> updateAdapter;

   public FoodFactDaoImpl(RoomDatabase database) {
      this.database = database;
      // Bind positions 1 to 21 must follow the column order of the INSERT query exactly. If either
      // side is reordered, values are stored in the wrong columns without any error.
      this.insertionAdapter = new EntityInsertionAdapter<FoodFactEntity>(database) {
         @Override
         public void bind(SupportSQLiteStatement statement, FoodFactEntity foodFact) {
            // String columns can be null, so a null id, foodId or timestamp is bound with bindNull
            // and stored as SQL NULL.
            String value = foodFact.getId();
            if (value == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value);
            }

            value = foodFact.getFoodId();
            if (value == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value);
            }

            // Nutrient amounts are primitive doubles, so they need no null check. Positions 3 to
            // 19 follow the column list from calorieAmount to monounsaturatedFatAmount.
            statement.bindDouble(3, foodFact.getCalorieAmount());
            statement.bindDouble(4, foodFact.getFiberAmount());
            statement.bindDouble(5, foodFact.getIronAmount());
            statement.bindDouble(6, foodFact.getProteinAmount());
            statement.bindDouble(7, foodFact.getFatAmount());
            statement.bindDouble(8, foodFact.getCarbohydrateAmount());
            statement.bindDouble(9, foodFact.getSugarAmount());
            statement.bindDouble(10, foodFact.getSodiumAmount());
            statement.bindDouble(11, foodFact.getPotassiumAmount());
            statement.bindDouble(12, foodFact.getCalciumAmount());
            statement.bindDouble(13, foodFact.getMagnesiumAmount());
            statement.bindDouble(14, foodFact.getCholesterolAmount());
            statement.bindDouble(15, foodFact.getPhosphorAmount());
            statement.bindDouble(16, foodFact.getSaturatedFatAmount());
            statement.bindDouble(17, foodFact.getPolyunsaturatedFatAmount());
            statement.bindDouble(18, foodFact.getTransFatAmount());
            statement.bindDouble(19, foodFact.getMonounsaturatedFatAmount());
            value = foodFact.getCreatedAt();
            if (value == null) {
               statement.bindNull(20);
            } else {
               statement.bindString(20, value);
            }

            value = foodFact.getUpdatedAt();
            if (value == null) {
               statement.bindNull(21);
            } else {
               statement.bindString(21, value);
            }

         }

         @Override
         public String createQuery() {
            // There are twenty-one placeholders, one per listed column. This count must match the
            // highest index bound in bind.
            return "INSERT OR REPLACE INTO `foodFact` (`id`,`foodId`,`calorieAmount`,`fiberAmount`,`ironAmount`,`proteinAmount`,`fatAmount`,`carbohydrateAmount`,`sugarAmount`,`sodiumAmount`,`potassiumAmount`,`calciumAmount`,`magnesiumAmount`,`cholesterolAmount`,`phosphorAmount`,`saturatedFatAmount`,`polyunsaturatedFatAmount`,`transFatAmount`,`monounsaturatedFatAmount`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      this.deletionAdapter = new EntityDeletionOrUpdateAdapter<FoodFactEntity>(database) {
         @Override
         public void bind(SupportSQLiteStatement statement, FoodFactEntity foodFact) {
            // The DELETE query has only position 1, so only the id is bound.
            String value = foodFact.getId();
            if (value == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value);
            }

         }

         @Override
         public String createQuery() {
            return "DELETE FROM `foodFact` WHERE `id` = ?";
         }
      };
      // Binds 22 values: the 21 SET columns in the same order as the insert adapter, then the id
      // again for the WHERE clause.
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<FoodFactEntity>(database) {
         @Override
         public void bind(SupportSQLiteStatement statement, FoodFactEntity foodFact) {
            String value = foodFact.getId();
            if (value == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value);
            }

            value = foodFact.getFoodId();
            if (value == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value);
            }

            statement.bindDouble(3, foodFact.getCalorieAmount());
            statement.bindDouble(4, foodFact.getFiberAmount());
            statement.bindDouble(5, foodFact.getIronAmount());
            statement.bindDouble(6, foodFact.getProteinAmount());
            statement.bindDouble(7, foodFact.getFatAmount());
            statement.bindDouble(8, foodFact.getCarbohydrateAmount());
            statement.bindDouble(9, foodFact.getSugarAmount());
            statement.bindDouble(10, foodFact.getSodiumAmount());
            statement.bindDouble(11, foodFact.getPotassiumAmount());
            statement.bindDouble(12, foodFact.getCalciumAmount());
            statement.bindDouble(13, foodFact.getMagnesiumAmount());
            statement.bindDouble(14, foodFact.getCholesterolAmount());
            statement.bindDouble(15, foodFact.getPhosphorAmount());
            statement.bindDouble(16, foodFact.getSaturatedFatAmount());
            statement.bindDouble(17, foodFact.getPolyunsaturatedFatAmount());
            statement.bindDouble(18, foodFact.getTransFatAmount());
            statement.bindDouble(19, foodFact.getMonounsaturatedFatAmount());
            value = foodFact.getCreatedAt();
            if (value == null) {
               statement.bindNull(20);
            } else {
               statement.bindString(20, value);
            }

            value = foodFact.getUpdatedAt();
            if (value == null) {
               statement.bindNull(21);
            } else {
               statement.bindString(21, value);
            }

            // WHERE `id` = ?
            value = foodFact.getId();
            // Position 22 repeats the id. Because `id` is also in the SET list, the matched row's
            // key is written back with the same value.
            if (value == null) {
               statement.bindNull(22);
            } else {
               statement.bindString(22, value);
            }

         }

         @Override
         public String createQuery() {
            // If a constraint is violated, OR ABORT makes this statement throw. The exception
            // propagates out, skips setTransactionSuccessful and rolls the transaction back.
            return "UPDATE OR ABORT `foodFact` SET `id` = ?,`foodId` = ?,`calorieAmount` = ?,`fiberAmount` = ?,`ironAmount` = ?,`proteinAmount` = ?,`fatAmount` = ?,`carbohydrateAmount` = ?,`sugarAmount` = ?,`sodiumAmount` = ?,`potassiumAmount` = ?,`calciumAmount` = ?,`magnesiumAmount` = ?,`cholesterolAmount` = ?,`phosphorAmount` = ?,`saturatedFatAmount` = ?,`polyunsaturatedFatAmount` = ?,`transFatAmount` = ?,`monounsaturatedFatAmount` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
         }
      };
   }

   @Override
   public Completable delete(FoodFactEntity foodFact) {
      // Each subscription runs the delete again in a new transaction.
      return Completable.fromCallable(new DeleteFoodFactCallable(this, foodFact));
   }

   @Override
   public Maybe<Long> insert(FoodFactEntity foodFact) {
      // Emits the rowid that SQLite reports for the inserted or replacing row.
      return Maybe.fromCallable(new InsertFoodFactCallable(this, foodFact));
   }

   @Override
   public Maybe<List<Long>> insertAll(final List<? extends FoodFactEntity> foodFacts) {
      // All entities in the list are inserted in one transaction, so either every row is written
      // or none is. The emitted ids follow the list's order.
      return Maybe.fromCallable(new Callable<List<Long>>() {
         @Override
         public List<Long> call() throws Exception {
            FoodFactDaoImpl.this.database.assertNotSuspendingTransaction();
            FoodFactDaoImpl.this.database.beginTransaction();
            List<Long> ids;
            try {
               ids = FoodFactDaoImpl.this.insertionAdapter.insertAndReturnIdsList(foodFacts);
               FoodFactDaoImpl.this.database.setTransactionSuccessful();
            } finally {
               FoodFactDaoImpl.this.database.endTransaction();
            }

            return ids;
         }
      });
   }

   @Override
   public Completable update(FoodFactEntity foodFact) {
      // Completes normally even if no row has the entity's id, because the callable discards the
      // updated-row count.
      return Completable.fromCallable(new UpdateFoodFactCallable(this, foodFact));
   }

   /**
    * This varargs overload delegates to InsertFoodFactsCallable and emits one id per argument, in
    * argument order.
    */
   public Maybe<List<Long>> insert(FoodFactEntity... foodFacts) {
      return Maybe.fromCallable(new InsertFoodFactsCallable(this, foodFacts));
   }

   @Override
   public Completable deleteAll(final List<? extends FoodFactEntity> foodFacts) {
      // An empty list still opens and commits a transaction but deletes nothing.
      return Completable.fromAction(() -> {
         database.beginTransaction();
         try {
            deletionAdapter.handleMultiple(foodFacts);
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }
      });
   }

   @Override
   public Completable updateAll(final List<? extends FoodFactEntity> foodFacts) {
      // All entities are updated by id in one transaction. An exception on any entity rolls back
      // the updates already applied to earlier ones.
      return Completable.fromAction(() -> {
         database.beginTransaction();
         try {
            updateAdapter.handleMultiple(foodFacts);
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }
      });
   }
}
