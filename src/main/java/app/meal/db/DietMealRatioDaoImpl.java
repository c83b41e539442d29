package app.meal.db;

import app.model.diet.DietMealRatioEntity;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Writes dietMealRatio rows, keyed by _id.
 */
public final class DietMealRatioDaoImpl implements RecipeDetailApi {
  public final androidx.room.RoomDatabase database;

  public final androidx.room.EntityInsertionAdapter<DietMealRatioEntity> insertionAdapter;

  public final androidx.room.EntityDeletionOrUpdateAdapter<DietMealRatioEntity> deletionAdapter;

  public final androidx.room.EntityDeletionOrUpdateAdapter<DietMealRatioEntity> updateAdapter;

  public DietMealRatioDaoImpl(androidx.room.RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter<DietMealRatioEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `dietMealRatio` (`_id`,`dietId`,`meal`,`meal_txt`,`type`,`ratio`,`min`,`max`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, DietMealRatioEntity value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_id());
        }
        if (value.getDietId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDietId());
        }
        if (value.getMeal() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMeal());
        }
        if (value.getMeal_txt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMeal_txt());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        stmt.bindDouble(6, value.getRatio());
        if (value.getMin() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getMin());
        }
        if (value.getMax() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getMax());
        }
      }
    };
    this.deletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<DietMealRatioEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `dietMealRatio` WHERE `_id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, DietMealRatioEntity value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_id());
        }
      }
    };
    this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<DietMealRatioEntity>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `dietMealRatio` SET `_id` = ?,`dietId` = ?,`meal` = ?,`meal_txt` = ?,`type` = ?,`ratio` = ?,`min` = ?,`max` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, DietMealRatioEntity value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_id());
        }
        if (value.getDietId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDietId());
        }
        if (value.getMeal() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMeal());
        }
        if (value.getMeal_txt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMeal_txt());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        stmt.bindDouble(6, value.getRatio());
        if (value.getMin() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getMin());
        }
        if (value.getMax() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getMax());
        }
        if (value.get_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.get_id());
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
  public io.reactivex.Maybe<Long> insert(final DietMealRatioEntity item) {
      return io.reactivex.Maybe.fromCallable(new InsertDietTask(this, item));
  }

  @Override
  public io.reactivex.Maybe<List<Long>> insertAll(final List<? extends DietMealRatioEntity> items) {
    return io.reactivex.Maybe.fromCallable(() -> inTransaction(() -> insertionAdapter.insertAndReturnIdsList(items)));
  }

  @Override
  public io.reactivex.Completable delete(final DietMealRatioEntity item) {
      return io.reactivex.Completable.fromCallable(new DeleteFastingTask(this, item));
  }

  @Override
  public io.reactivex.Completable deleteAll(final List<? extends DietMealRatioEntity> items) {
    return io.reactivex.Completable.fromCallable(() -> inTransaction(() -> deletionAdapter.handleMultiple(items)));
  }

  @Override
  public io.reactivex.Completable update(final DietMealRatioEntity item) {
      return io.reactivex.Completable.fromCallable(new DeleteDietEntryTask(this, item));
  }

  @Override
  public io.reactivex.Completable updateAll(final List<? extends DietMealRatioEntity> items) {
    return io.reactivex.Completable.fromCallable(() -> inTransaction(() -> updateAdapter.handleMultiple(items)));
  }

  public io.reactivex.Maybe<List<Long>> insert(final DietMealRatioEntity[] items) {
    return io.reactivex.Maybe.fromCallable(new InsertDietsTask(this, items));
  }
}
