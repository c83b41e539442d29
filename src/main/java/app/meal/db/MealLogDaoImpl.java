package app.meal.db;

import app.model.diet.MealLogEntity;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes mealLog rows, keyed by diet id, day and meal.
 */
public final class MealLogDaoImpl implements SubCategoryApi {
  public final androidx.room.RoomDatabase database;

  public final androidx.room.EntityInsertionAdapter<MealLogEntity> insertionAdapter;

  public final androidx.room.EntityDeletionOrUpdateAdapter<MealLogEntity> deletionAdapter;

  public final androidx.room.EntityDeletionOrUpdateAdapter<MealLogEntity> updateAdapter;

  public MealLogDaoImpl(androidx.room.RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter<MealLogEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `mealLog` (`dietId`,`day`,`meal`,`status`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, MealLogEntity value) {
        if (value.getDietId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDietId());
        }
        if (value.getDay() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDay());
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
    this.deletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<MealLogEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `mealLog` WHERE `dietId` = ? AND `day` = ? AND `meal` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, MealLogEntity value) {
        if (value.getDietId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDietId());
        }
        if (value.getDay() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDay());
        }
        if (value.getMeal() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMeal());
        }
      }
    };
    this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<MealLogEntity>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `mealLog` SET `dietId` = ?,`day` = ?,`meal` = ?,`status` = ? WHERE `dietId` = ? AND `day` = ? AND `meal` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, MealLogEntity value) {
        if (value.getDietId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDietId());
        }
        if (value.getDay() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDay());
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
        if (value.getDietId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDietId());
        }
        if (value.getDay() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDay());
        }
        if (value.getMeal() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMeal());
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
  public io.reactivex.Maybe<Long> insert(final MealLogEntity item) {
      return io.reactivex.Maybe.fromCallable(() -> inTransaction(() -> insertionAdapter.insertAndReturnId(item)));
  }

  @Override
  public io.reactivex.Maybe<List<Long>> insertAll(final List<? extends MealLogEntity> items) {
    return io.reactivex.Maybe.fromCallable(() -> inTransaction(() -> insertionAdapter.insertAndReturnIdsList(items)));
  }

  @Override
  public io.reactivex.Completable delete(final MealLogEntity item) {
      return io.reactivex.Completable.fromCallable(() -> inTransaction(() -> deletionAdapter.handle(item)));
  }

  @Override
  public io.reactivex.Completable deleteAll(final List<? extends MealLogEntity> items) {
    return io.reactivex.Completable.fromCallable(() -> inTransaction(() -> deletionAdapter.handleMultiple(items)));
  }

  @Override
  public io.reactivex.Completable update(final MealLogEntity item) {
      return io.reactivex.Completable.fromCallable(() -> inTransaction(() -> updateAdapter.handle(item)));
  }

  @Override
  public io.reactivex.Completable updateAll(final List<? extends MealLogEntity> items) {
    return io.reactivex.Completable.fromCallable(() -> inTransaction(() -> updateAdapter.handleMultiple(items)));
  }

  /**
   * Every row of mealLog; an empty table gives an empty list.
   */
  @Override
  public io.reactivex.Maybe<List<MealLogEntity>> getAllLogs() {
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT dietId, day, meal, status FROM mealLog", 0);
    return io.reactivex.Maybe.fromCallable(new Callable<List<MealLogEntity>>() {
      @Override
      public List<MealLogEntity> call() throws Exception {
        final android.database.Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final List<MealLogEntity> _result = new java.util.ArrayList<MealLogEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmp0 = _cursor.isNull(0) ? null : _cursor.getString(0);
            final String _tmp1 = _cursor.isNull(1) ? null : _cursor.getString(1);
            final String _tmp2 = _cursor.isNull(2) ? null : _cursor.getString(2);
            final String _tmp3 = _cursor.isNull(3) ? null : _cursor.getString(3);
            _result.add(new MealLogEntity(_tmp0, _tmp1, _tmp2, _tmp3));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
