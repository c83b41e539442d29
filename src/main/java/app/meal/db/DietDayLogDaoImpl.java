package app.meal.db;

import app.model.diet.DietDayLogEntity;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes dietDayLog rows, keyed by diet id and day.
 */
public final class DietDayLogDaoImpl implements CategoryListApi {
  public final androidx.room.RoomDatabase database;

  public final androidx.room.EntityInsertionAdapter<DietDayLogEntity> insertionAdapter;

  public final androidx.room.EntityDeletionOrUpdateAdapter<DietDayLogEntity> deletionAdapter;

  public final androidx.room.EntityDeletionOrUpdateAdapter<DietDayLogEntity> updateAdapter;

  public DietDayLogDaoImpl(androidx.room.RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter<DietDayLogEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `dietDayLog` (`dietId`,`day`,`isElviTia`) VALUES (?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, DietDayLogEntity value) {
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
        stmt.bindLong(3, value.isElviTia() ? 1 : 0);
      }
    };
    this.deletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<DietDayLogEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `dietDayLog` WHERE `dietId` = ? AND `day` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, DietDayLogEntity value) {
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
      }
    };
    this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<DietDayLogEntity>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `dietDayLog` SET `dietId` = ?,`day` = ?,`isElviTia` = ? WHERE `dietId` = ? AND `day` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, DietDayLogEntity value) {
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
        stmt.bindLong(3, value.isElviTia() ? 1 : 0);
        if (value.getDietId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDietId());
        }
        if (value.getDay() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDay());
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
  public io.reactivex.Maybe<Long> insert(final DietDayLogEntity item) {
      return io.reactivex.Maybe.fromCallable(() -> inTransaction(() -> insertionAdapter.insertAndReturnId(item)));
  }

  @Override
  public io.reactivex.Maybe<List<Long>> insertAll(final List<? extends DietDayLogEntity> items) {
    return io.reactivex.Maybe.fromCallable(() -> inTransaction(() -> insertionAdapter.insertAndReturnIdsList(items)));
  }

  @Override
  public io.reactivex.Completable delete(final DietDayLogEntity item) {
      return io.reactivex.Completable.fromCallable(() -> inTransaction(() -> deletionAdapter.handle(item)));
  }

  @Override
  public io.reactivex.Completable deleteAll(final List<? extends DietDayLogEntity> items) {
    return io.reactivex.Completable.fromCallable(() -> inTransaction(() -> deletionAdapter.handleMultiple(items)));
  }

  @Override
  public io.reactivex.Completable update(final DietDayLogEntity item) {
      return io.reactivex.Completable.fromCallable(new DeleteDietTask(this, item));
  }

  @Override
  public io.reactivex.Completable updateAll(final List<? extends DietDayLogEntity> items) {
    return io.reactivex.Completable.fromCallable(() -> inTransaction(() -> updateAdapter.handleMultiple(items)));
  }

  /**
   * Every row of dietDayLog; an empty table gives an empty list.
   */
  @Override
  public io.reactivex.Maybe<List<DietDayLogEntity>> getDietCyvaRix() {
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT dietId, day, isElviTia FROM dietDayLog", 0);
    return io.reactivex.Maybe.fromCallable(new Callable<List<DietDayLogEntity>>() {
      @Override
      public List<DietDayLogEntity> call() throws Exception {
        final android.database.Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final List<DietDayLogEntity> _result = new java.util.ArrayList<DietDayLogEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmp0 = _cursor.isNull(0) ? null : _cursor.getString(0);
            final String _tmp1 = _cursor.isNull(1) ? null : _cursor.getString(1);
            final boolean _tmp2 = _cursor.getInt(2) != 0;
            _result.add(new DietDayLogEntity(_tmp0, _tmp1, _tmp2));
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
