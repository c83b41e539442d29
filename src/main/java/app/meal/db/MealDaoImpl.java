package app.meal.db;

import app.model.diet.MealEntity;
import app.model.diet.MealWithFoodList;
import app.model.diet.FoodMealEntity;
import app.database.dao.FoodWithFactsAndUnitRatio;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes meal rows; searchRecipes loads one meal of a day with its foods.
 */
public final class MealDaoImpl implements RecipeSearchApi {
  public final androidx.room.RoomDatabase database;

  public final androidx.room.EntityInsertionAdapter<MealEntity> insertionAdapter;

  public final androidx.room.EntityDeletionOrUpdateAdapter<MealEntity> deletionAdapter;

  public final androidx.room.EntityDeletionOrUpdateAdapter<MealEntity> updateAdapter;

  /** Loads the foods and food_meal rows of meals; the same loaders the diet day reads use. */
  public final DietDayDaoImpl relations;

  public MealDaoImpl(androidx.room.RoomDatabase database) {
    this.database = database;
    this.relations = new DietDayDaoImpl(database);
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter<MealEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `meal` (`id`,`dayId`,`meal`,`status`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, MealEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDayId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDayId());
        }
        if (value.getMeal() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMeal());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
      }
    };
    this.deletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<MealEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `meal` WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, MealEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<MealEntity>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `meal` SET `id` = ?,`dayId` = ?,`meal` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, MealEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDayId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDayId());
        }
        if (value.getMeal() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMeal());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
  }

  /**
   * Runs one adapter write inside a transaction; the write commits only if it did not throw.
   */
  private <T> T inTransaction(final Callable<T> write) throws Exception {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final T result = write.call();
      database.setTransactionSuccessful();
      return result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public io.reactivex.Maybe<Long> insert(final MealEntity item) {
      return io.reactivex.Maybe.fromCallable(() -> inTransaction(() -> insertionAdapter.insertAndReturnId(item)));
  }

  @Override
  public io.reactivex.Maybe<List<Long>> insertAll(final List<? extends MealEntity> items) {
    return io.reactivex.Maybe.fromCallable(() -> inTransaction(() -> insertionAdapter.insertAndReturnIdsList(items)));
  }

  @Override
  public io.reactivex.Completable delete(final MealEntity item) {
      return io.reactivex.Completable.fromCallable(() -> inTransaction(() -> deletionAdapter.handle(item)));
  }

  @Override
  public io.reactivex.Completable deleteAll(final List<? extends MealEntity> items) {
    return io.reactivex.Completable.fromCallable(() -> inTransaction(() -> deletionAdapter.handleMultiple(items)));
  }

  @Override
  public io.reactivex.Completable update(final MealEntity item) {
      return io.reactivex.Completable.fromCallable(() -> inTransaction(() -> updateAdapter.handle(item)));
  }

  @Override
  public io.reactivex.Completable updateAll(final List<? extends MealEntity> items) {
    return io.reactivex.Completable.fromCallable(() -> inTransaction(() -> updateAdapter.handleMultiple(items)));
  }

  /**
   * The meal of a day with the given meal name, with its foods (units and facts filled) and its
   * food_meal rows; completes empty when the day has no such meal.
   */
  @Override
  public io.reactivex.Maybe<MealWithFoodList> searchRecipes(final String dayId, final String meal) {
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT id, dayId, meal, status FROM meal WHERE dayId = ? AND meal = ?", 2);
    if (dayId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, dayId);
    }
    if (meal == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, meal);
    }
    return io.reactivex.Maybe.fromCallable(new Callable<MealWithFoodList>() {
      @Override
      public MealWithFoodList call() throws Exception {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
          final android.database.Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, true, null);
          try {
            MealWithFoodList _result = null;
            if (_cursor.moveToFirst()) {
              final String _id = _cursor.isNull(0) ? null : _cursor.getString(0);
              final androidx.collection.ArrayMap<String, ArrayList<FoodWithFactsAndUnitRatio>> _foods = new androidx.collection.ArrayMap<String, ArrayList<FoodWithFactsAndUnitRatio>>();
              final androidx.collection.ArrayMap<String, ArrayList<FoodMealEntity>> _foodMeals = new androidx.collection.ArrayMap<String, ArrayList<FoodMealEntity>>();
              _foods.put(_id, new ArrayList<FoodWithFactsAndUnitRatio>());
              _foodMeals.put(_id, new ArrayList<FoodMealEntity>());
              relations.__fetchRelationshipFoodMealDataFoodWithFactsAndUnitRatio(_foods);
              relations.__fetchRelationshipMealFoodItemDataFoodMealEntity(_foodMeals);
              final MealEntity _meal = new MealEntity(_id, _cursor.isNull(1) ? null : _cursor.getString(1), _cursor.isNull(2) ? null : _cursor.getString(2), _cursor.isNull(3) ? null : _cursor.getString(3));
              _result = new MealWithFoodList(_meal, _foods.get(_id), _foodMeals.get(_id));
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
