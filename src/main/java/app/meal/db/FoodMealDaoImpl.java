/*
 * Stores and removes food_meal rows through Room and wraps each operation in an RxJava Maybe or
 * Completable, so no SQL runs until the returned source is subscribed. The constructor builds one
 * adapter or shared statement per query, all tied to the same RoomDatabase. The public methods
 * here, and the insert task classes in this package, use these fields directly. Each write shown
 * here runs in its own transaction: begin, do the work, mark success, then end, so a throw before
 * the success mark rolls the work back.
 */
package app.meal.db;

import app.model.diet.FoodMealEntity;

import java.util.List;
import java.util.concurrent.Callable;

public final class FoodMealDaoImpl implements FavoriteApi {
  /**
   * Shared by every adapter, statement and task; all transactions below begin and end on it.
   */
  public final androidx.room.RoomDatabase database;

  /**
   * Used by insert, insertAll and the insert tasks; binds the five columns in the order id,
   * mealId, amount, foodId, unit.
   */
  public final androidx.room.EntityInsertionAdapter<FoodMealEntity> insertAdapter;

  /**
   * Matches a row on id, mealId and foodId together, so amount and unit play no part in which row
   * is deleted.
   */
  public final androidx.room.EntityDeletionOrUpdateAdapter<FoodMealEntity> deleteAdapter;

  public final androidx.room.EntityDeletionOrUpdateAdapter<FoodMealEntity> updateAdapter;

  /**
   * Compiled once and handed out by acquire; each caller must release it afterwards so the next
   * call can reuse it.
   */
  public final androidx.room.SharedSQLiteStatement deleteByMealIdStatement;

  public final androidx.room.SharedSQLiteStatement deleteAllStatement;

  public FoodMealDaoImpl(androidx.room.RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new androidx.room.EntityInsertionAdapter(database) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that clashes with an existing key replaces that row instead
        // of failing the insert.
        return "INSERT OR REPLACE INTO `food_meal` (`id`,`mealId`,`amount`,`foodId`,`unit`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object object) {
        FoodMealEntity entity = (FoodMealEntity) object;
        // A null string has to go through bindNull; the same null check repeats for every nullable
        // column in all three adapters.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getMealId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMealId());
        }
        // amount is a primitive double, so it has no null branch.
        statement.bindDouble(3, entity.getAmount());
        if (entity.getFoodId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFoodId());
        }
        if (entity.getUnit() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUnit());
        }
      }
    };
    this.deleteAdapter = new androidx.room.EntityDeletionOrUpdateAdapter(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `food_meal` WHERE `id` = ? AND `mealId` = ? AND `foodId` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object object) {
        FoodMealEntity entity = (FoodMealEntity) object;
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getMealId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMealId());
        }
        if (entity.getFoodId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFoodId());
        }
      }
    };
    this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement and throw, so the caller's
        // transaction ends without the success mark.
        return "UPDATE OR ABORT `food_meal` SET `id` = ?,`mealId` = ?,`amount` = ?,`foodId` = ?,`unit` = ? WHERE `id` = ? AND `mealId` = ? AND `foodId` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object object) {
        FoodMealEntity entity = (FoodMealEntity) object;
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getMealId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMealId());
        }
        statement.bindDouble(3, entity.getAmount());
        if (entity.getFoodId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFoodId());
        }
        if (entity.getUnit() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUnit());
        }
        // Parameters 6 to 8 feed the WHERE clause from the same entity, so the row is found by the
        // entity's current id, mealId and foodId; if the entity's key fields were changed, the
        // update targets a row with the new key, not the old one.
        if (entity.getId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getId());
        }
        if (entity.getMealId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMealId());
        }
        if (entity.getFoodId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getFoodId());
        }
      }
    };
    this.deleteByMealIdStatement = new androidx.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM food_meal WHERE mealId = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new androidx.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM food_meal";
        return _query;
      }
    };
  }

  /**
   * The array's runtime type must be FoodMealEntity[] for the cast to succeed; the task inserts
   * every entity in one transaction and emits their row ids.
   */
  public io.reactivex.Maybe insert(Object[] os) {
    return io.reactivex.Maybe.fromCallable(new FoodMealInsertAllTask(this, (FoodMealEntity[]) os));
  }

  @Override
  public io.reactivex.Completable deleteAllRows() {
    Callable callable = new Callable() {
      @Override
      public Object call() throws Exception {
        // The statement is acquired before the transaction opens and is released on both the
        // success and the failure path, each time after endTransaction.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
        } catch (Throwable e) {
          // Ending without the success mark rolls back the delete; the error is then rethrown so
          // the Completable signals it.
          database.endTransaction();
          deleteAllStatement.release(_stmt);
          throw e;
        }
        database.endTransaction();
        // hand the shared statement back for reuse
        deleteAllStatement.release(_stmt);
        return null;
      }
    };

    // The callable returns null, and Completable.fromCallable discards the value, so only
    // completion or an error reaches the subscriber.
    return io.reactivex.Completable.fromCallable(callable);
  }


  @Override
  public io.reactivex.Completable update(app.model.diet.FoodMealEntity object) {
    return io.reactivex.Completable.fromCallable(new FoodMealUpdateCallable(this,
            (FoodMealEntity) object));
  }

  @Override
  public io.reactivex.Maybe<Long> insert(app.model.diet.FoodMealEntity object) {
    // Emits the rowid of the inserted row, or of the replacing row when OR REPLACE removed a
    // conflicting one.
    return io.reactivex.Maybe.fromCallable(new FoodMealInsertTask(this, (FoodMealEntity) object));
  }

  @Override
  public io.reactivex.Maybe<List<Long>> insertAll(List<? extends FoodMealEntity> list) {
    Callable<List<Long>> callable = new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
          // Returns one id per entity in list order; an empty list gives an empty id list.
          List<Long> _result = insertAdapter.insertAndReturnIdsList(list);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on both paths; if, say, the third of five entities fails, the success mark was
          // never set and the first two inserts roll back as well.
          database.endTransaction();
        }
      }
    };
    return io.reactivex.Maybe.fromCallable(callable);
  }

  @Override
  public io.reactivex.Completable delete(app.model.diet.FoodMealEntity object){
    return io.reactivex.Completable.fromCallable(new PackageWriteCallable(this,
            (FoodMealEntity) object));
  }

  @Override
  public io.reactivex.Completable deleteByMealId(String mealId) {
    Callable callable = new Callable() {
      @Override
      public Object call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteByMealIdStatement.acquire();
        int _argIndex = 1;
        // A null mealId binds NULL, and because mealId = NULL is never true in SQL, no rows are
        // deleted and the Completable still completes.
        if (mealId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, mealId);
        }
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
        } catch (Throwable e) {
          database.endTransaction();
          deleteByMealIdStatement.release(_stmt);
          throw e;
        }
        database.endTransaction();
        // hand the shared statement back for reuse
        deleteByMealIdStatement.release(_stmt);
        return null;
      }
    };

    return io.reactivex.Completable.fromCallable(callable);
  }

    @Override
    public io.reactivex.Completable deleteAll(final java.util.List<? extends FoodMealEntity> entities) {
        // fromAction defers the batch until subscription; handleMultiple runs the keyed DELETE
        // once per entity, and a throw on any one rolls back every delete in the list.
        return io.reactivex.Completable.fromAction(() -> {
            database.beginTransaction();
            try {
                deleteAdapter.handleMultiple(entities);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        });
    }

    @Override
    public io.reactivex.Completable updateAll(final java.util.List<? extends FoodMealEntity> entities) {
        return io.reactivex.Completable.fromAction(() -> {
            database.beginTransaction();
            try {
                // Each entity is updated by its own key, and the whole list commits or rolls back
                // as one transaction.
                updateAdapter.handleMultiple(entities);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        });
    }
}
