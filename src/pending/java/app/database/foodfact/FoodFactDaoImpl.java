package app.database.foodfact;

import java.util.List;
import java.util.concurrent.Callable;

import completable.CompletableFromCallable;
import reactive.Completable;
import reactive.Single;
import app.dispatch3.EntityDeletionOrUpdateAdapter;
import app.dispatch3.EntityInsertionAdapter;
import app.dispatch3.RoomDatabase;
import single.SingleFromCallable;
import sqlite.SqliteStatement;

/**
 * Every method below only wraps a callable; no database work happens until that callable is
 * called.
 */
public final class FoodFactDaoImpl implements FoodFactEntityDao {
   public final RoomDatabase database;
   public final EntityDeletionOrUpdateAdapter<FoodFactEntity> deletionAdapter;
   public final EntityInsertionAdapter<FoodFactEntity> insertionAdapter;
   public final EntityDeletionOrUpdateAdapter<FoodFactEntity> updateAdapter;

   public FoodFactDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new EntityInsertionAdapter<FoodFactEntity>(database) {
         @Override
         public void d(SqliteStatement statement, FoodFactEntity foodFact) {
            String value = foodFact.a;
            // Null strings take the Y path; d receives only non-null values.
            if (value == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value);
            }

            value = foodFact.b;
            if (value == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value);
            }

            statement.bindDouble(3, foodFact.c);
            statement.bindDouble(4, foodFact.d);
            statement.bindDouble(5, foodFact.e);
            statement.bindDouble(6, foodFact.f);
            statement.bindDouble(7, foodFact.g);
            statement.bindDouble(8, foodFact.h);
            statement.bindDouble(9, foodFact.i);
            statement.bindDouble(10, foodFact.j);
            statement.bindDouble(11, foodFact.k);
            statement.bindDouble(12, foodFact.l);
            statement.bindDouble(13, foodFact.m);
            statement.bindDouble(14, foodFact.n);
            statement.bindDouble(15, foodFact.o);
            statement.bindDouble(16, foodFact.p);
            statement.bindDouble(17, foodFact.q);
            statement.bindDouble(18, foodFact.r);
            statement.bindDouble(19, foodFact.s);
            value = foodFact.t;
            if (value == null) {
               statement.bindNull(20);
            } else {
               statement.bindString(20, value);
            }

            value = foodFact.u;
            if (value == null) {
               statement.bindNull(21);
            } else {
               statement.bindString(21, value);
            }

         }

         @Override
         public String createQuery() {
            // OR REPLACE: a row that conflicts on a unique key is replaced instead of failing the
            // insert.
            return "INSERT OR REPLACE INTO `foodFact` (`id`,`foodId`,`calorieAmount`,`fiberAmount`,`ironAmount`,`proteinAmount`,`fatAmount`,`carbohydrateAmount`,`sugarAmount`,`sodiumAmount`,`potassiumAmount`,`calciumAmount`,`magnesiumAmount`,`cholesterolAmount`,`phosphorAmount`,`saturatedFatAmount`,`polyunsaturatedFatAmount`,`transFatAmount`,`monounsaturatedFatAmount`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      this.deletionAdapter = new EntityDeletionOrUpdateAdapter<FoodFactEntity>(database) {
         @Override
         public void d(SqliteStatement statement, FoodFactEntity foodFact) {
            String value = foodFact.a;
            if (value == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value);
            }

         }

         @Override
         public String createQuery() {
            // Only the id is bound, so every other field of the passed entity is ignored.
            return "DELETE FROM `foodFact` WHERE `id` = ?";
         }
      };
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<FoodFactEntity>(database) {
         @Override
         public void d(SqliteStatement statement, FoodFactEntity foodFact) {
            // Binds 22 parameters: the 21 SET values in insert order, then id again for the WHERE.
            // A null id becomes `id` = NULL, which matches no row.
            String value = foodFact.a;
            if (value == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value);
            }

            value = foodFact.b;
            if (value == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value);
            }

            statement.bindDouble(3, foodFact.c);
            statement.bindDouble(4, foodFact.d);
            statement.bindDouble(5, foodFact.e);
            statement.bindDouble(6, foodFact.f);
            statement.bindDouble(7, foodFact.g);
            statement.bindDouble(8, foodFact.h);
            statement.bindDouble(9, foodFact.i);
            statement.bindDouble(10, foodFact.j);
            statement.bindDouble(11, foodFact.k);
            statement.bindDouble(12, foodFact.l);
            statement.bindDouble(13, foodFact.m);
            statement.bindDouble(14, foodFact.n);
            statement.bindDouble(15, foodFact.o);
            statement.bindDouble(16, foodFact.p);
            statement.bindDouble(17, foodFact.q);
            statement.bindDouble(18, foodFact.r);
            statement.bindDouble(19, foodFact.s);
            value = foodFact.t;
            if (value == null) {
               statement.bindNull(20);
            } else {
               statement.bindString(20, value);
            }

            value = foodFact.u;
            if (value == null) {
               statement.bindNull(21);
            } else {
               statement.bindString(21, value);
            }

            // WHERE `id` = ?
            value = foodFact.a;
            if (value == null) {
               statement.bindNull(22);
            } else {
               statement.bindString(22, value);
            }

         }

         @Override
         public String createQuery() {
            // The WHERE uses the entity's own id, so SET `id` writes back the same value. OR ABORT
            // backs out only this statement on a constraint error.
            return "UPDATE OR ABORT `foodFact` SET `id` = ?,`foodId` = ?,`calorieAmount` = ?,`fiberAmount` = ?,`ironAmount` = ?,`proteinAmount` = ?,`fatAmount` = ?,`carbohydrateAmount` = ?,`sugarAmount` = ?,`sodiumAmount` = ?,`potassiumAmount` = ?,`calciumAmount` = ?,`magnesiumAmount` = ?,`cholesterolAmount` = ?,`phosphorAmount` = ?,`saturatedFatAmount` = ?,`polyunsaturatedFatAmount` = ?,`transFatAmount` = ?,`monounsaturatedFatAmount` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
         }
      };
   }

   @Override
   public Completable delete(FoodFactEntity foodFact) {
      return new CompletableFromCallable(new DeleteFoodFactCallable(this, foodFact));
   }

   @Override
   public Single<Long> insert(FoodFactEntity foodFact) {
      return new SingleFromCallable<Long>(new InsertFoodFactCallable(this, foodFact));
   }

   @Override
   public Single<List<Long>> insertAll(final List<? extends FoodFactEntity> foodFacts) {
      return new SingleFromCallable<List<Long>>(new Callable<List<Long>>() {
         @Override
         public List<Long> call() throws Exception {
            // p is reached only if the batch call returns without throwing; l runs in finally on
            // every path, and ids is returned only after success.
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
      return new CompletableFromCallable(new UpdateFoodFactCallable(this, foodFact));
   }

   /**
    * Array counterpart of insertAll, with the same call order inside InsertFoodFactsCallable.
    */
   public Single<List<Long>> insert(FoodFactEntity... foodFacts) {
      return new SingleFromCallable<List<Long>>(new InsertFoodFactsCallable(this, foodFacts));
   }
}
