package app.meal.db;

import app.model.diet.FoodMealEntity;

import java.util.List;
import java.util.concurrent.Callable;

public final class FoodMealDaoImpl implements FavoriteApi {
  public final androidx.room.RoomDatabase database;

  public final androidx.room.EntityInsertionAdapter<FoodMealEntity> insertAdapter;

  public final androidx.room.EntityDeletionOrUpdateAdapter<FoodMealEntity> deleteAdapter;

  public final androidx.room.EntityDeletionOrUpdateAdapter<FoodMealEntity> updateAdapter;

  public final androidx.room.SharedSQLiteStatement deleteByMealIdStatement;

  public final androidx.room.SharedSQLiteStatement deleteAllStatement;

  public FoodMealDaoImpl(androidx.room.RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new androidx.room.EntityInsertionAdapter(database) {
      @Override
      public String b() {
        // On a constraint conflict the existing row is replaced rather than the insert failing.
        return "INSERT OR REPLACE INTO `food_meal` (`id`,`mealId`,`amount`,`foodId`,`unit`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void d(androidx.sqlite.db.SupportSQLiteStatement statement, Object object) {
        FoodMealEntity entity = (FoodMealEntity) object;
        // Null fields are bound as SQL NULL. amount is always bound as a value.
        if (entity.id == null) {
          statement.Y(1);
        } else {
          statement.d(1, entity.id);
        }
        if (entity.mealId == null) {
          statement.Y(2);
        } else {
          statement.d(2, entity.mealId);
        }
        statement.e(3, entity.amount);
        if (entity.foodId == null) {
          statement.Y(4);
        } else {
          statement.d(4, entity.foodId);
        }
        if (entity.unit == null) {
          statement.Y(5);
        } else {
          statement.d(5, entity.unit);
        }
      }
    };
    this.deleteAdapter = new androidx.room.EntityDeletionOrUpdateAdapter(database) {
      @Override
      public String b() {
        // Rows match on id, mealId and foodId together. A null in any of them binds NULL, and "=
        // NULL" matches no row, so nothing is deleted.
        return "DELETE FROM `food_meal` WHERE `id` = ? AND `mealId` = ? AND `foodId` = ?";
      }

      @Override
      public void d(androidx.sqlite.db.SupportSQLiteStatement statement, Object object) {
        FoodMealEntity entity = (FoodMealEntity) object;
        if (entity.id == null) {
          statement.Y(1);
        } else {
          statement.d(1, entity.id);
        }
        if (entity.mealId == null) {
          statement.Y(2);
        } else {
          statement.d(2, entity.mealId);
        }
        if (entity.foodId == null) {
          statement.Y(3);
        } else {
          statement.d(3, entity.foodId);
        }
      }
    };
    this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter(database) {
      @Override
      public String b() {
        // Placeholders 1–5 are the new values and 6–8 the key. Both come from the same entity, so
        // the key columns are rewritten with their own values.
        return "UPDATE OR ABORT `food_meal` SET `id` = ?,`mealId` = ?,`amount` = ?,`foodId` = ?,`unit` = ? WHERE `id` = ? AND `mealId` = ? AND `foodId` = ?";
      }

      @Override
      public void d(androidx.sqlite.db.SupportSQLiteStatement statement, Object object) {
        FoodMealEntity entity = (FoodMealEntity) object;
        if (entity.id == null) {
          statement.Y(1);
        } else {
          statement.d(1, entity.id);
        }
        if (entity.mealId == null) {
          statement.Y(2);
        } else {
          statement.d(2, entity.mealId);
        }
        statement.e(3, entity.amount);
        if (entity.foodId == null) {
          statement.Y(4);
        } else {
          statement.d(4, entity.foodId);
        }
        if (entity.unit == null) {
          statement.Y(5);
        } else {
          statement.d(5, entity.unit);
        }
        // The key is bound again for the WHERE clause. A null key part matches no row, so the
        // update changes nothing.
        if (entity.id == null) {
          statement.Y(6);
        } else {
          statement.d(6, entity.id);
        }
        if (entity.mealId == null) {
          statement.Y(7);
        } else {
          statement.d(7, entity.mealId);
        }
        if (entity.foodId == null) {
          statement.Y(8);
        } else {
          statement.d(8, entity.foodId);
        }
      }
    };
    this.deleteByMealIdStatement = new androidx.room.SharedSQLiteStatement(database) {
      @Override
      public String b() {
        final String _query = "DELETE FROM food_meal WHERE mealId = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new androidx.room.SharedSQLiteStatement(database) {
      @Override
      public String b() {
        final String _query = "DELETE FROM food_meal";
        return _query;
      }
    };
  }

  /**
   * The array's runtime type must be FoodMealEntity[]; a plain Object[] fails the cast even if
   * every element is an entity.
   */
  public io.reactivex.Maybe insert(Object[] os) {
    return io.reactivex.Maybe.fromCallable(new FoodMealInsertAllTask(this, (FoodMealEntity[]) os));
  }

  @Override
  public io.reactivex.Completable getFavorites() {
    // Deletes every row of food_meal. This is not limited to any meal.
    Callable callable = new Callable() {
      @Override
      public Object call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteAllStatement.a();
        database.a();
        database.k();
        try {
          _stmt.u();
          // p() is reached only when the delete succeeded. l() runs on both paths before the
          // statement is given back.
          database.p();
        } catch (Throwable e) {
          database.l();
          deleteAllStatement.c(_stmt);
          throw e;
        }
        database.l();
        // hand the shared statement back for reuse
        if (_stmt == deleteAllStatement.c) {
          deleteAllStatement.a_5.set(false);
        }
        return null;
      }
    };

    return io.reactivex.Completable.fromCallable(callable);
  }


  @Override
  public io.reactivex.Completable update(Object object) {
    return io.reactivex.Completable.fromCallable(new FoodMealUpdateCallable(this,
            (FoodMealEntity) object));
  }

  @Override
  public io.reactivex.Maybe insert(Object object) {
    return io.reactivex.Maybe.fromCallable(new FoodMealInsertTask(this, (FoodMealEntity) object));
  }

  @Override
  public io.reactivex.Maybe<List<Long>> insertAll(List<? extends FoodMealEntity> list) {
    // l() runs in finally, so the result is returned only after it, and a failure still reaches
    // l().
    Callable<List<Long>> callable = new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        database.a();
        database.k();
        try {
          List<Long> _result = insertAdapter.g(list);
          database.p();
          return _result;
        } finally {
          database.l();
        }
      }
    };
    return io.reactivex.Maybe.fromCallable(callable);
  }

  @Override
  public io.reactivex.Completable delete(Object object){
    return io.reactivex.Completable.fromCallable(new PackageWriteCallable(this,
            (FoodMealEntity) object));
  }

  @Override
  public io.reactivex.Completable getRecipeDetail(String mealId) {
    // Deletes the rows for one mealId. A null mealId binds NULL, which matches no row.
    Callable callable = new Callable() {
      @Override
      public Object call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteByMealIdStatement.a();
        // The parameter is bound before the database calls, while the statement is held by this
        // call.
        int _argIndex = 1;
        if (mealId == null) {
          _stmt.Y(_argIndex);
        } else {
          _stmt.d(_argIndex, mealId);
        }
        database.a();
        database.k();
        try {
          _stmt.u();
          database.p();
        } catch (Throwable e) {
          database.l();
          deleteByMealIdStatement.c(_stmt);
          throw e;
        }
        database.l();
        // hand the shared statement back for reuse
        if (_stmt == deleteByMealIdStatement.c) {
          deleteByMealIdStatement.a_5.set(false);
        }
        return null;
      }
    };

    return io.reactivex.Completable.fromCallable(callable);
  }
}
