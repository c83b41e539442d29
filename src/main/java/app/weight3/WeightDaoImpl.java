/*
 * Gives data access to the weightLog table, with each operation returned as an RxJava Maybe or
 * Completable that does its work only when subscribed. The constructor builds three statement
 * adapters on the shared RoomDatabase. Writes run through these adapters inside a begin,
 * set-successful, end transaction, either inline or through the Insert, Update and Delete callable
 * classes, which read the public db and adapter fields. Reads acquire a RoomSQLiteQuery and bind
 * its arguments up front. When subscribed, they run it through DBUtil.query, map each cursor row
 * to a WeightLogEntity and close the cursor.
 */
package app.weight3;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;

public final class WeightDaoImpl implements WeightLogDao {
  /**
   * Shared with the callable classes in this package, which open and close transactions on it; all
   * three adapters are built on this same database.
   */
  public final RoomDatabase db;

  public final EntityInsertionAdapter<WeightLogEntity> insertAdapter;

  public final EntityDeletionOrUpdateAdapter<WeightLogEntity> deleteAdapter;

  public final EntityDeletionOrUpdateAdapter<WeightLogEntity> updateAdapter;

  public WeightDaoImpl(RoomDatabase __db) {
    this.db = __db;
    // Placeholder positions 1 to 6 follow the column list in createQuery, so bind must fill them
    // in that same order.
    this.insertAdapter = new EntityInsertionAdapter<WeightLogEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that conflicts with an existing one on a unique or primary
        // key removes the old row instead of failing the insert.
        return "INSERT OR REPLACE INTO `weightLog` (`id`,`weight`,`createdAt`,`updatedAt`,`date`,`isSend`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, WeightLogEntity entity) {
        // Nullable text columns are bound as SQL NULL instead of passing null to bindString.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        statement.bindDouble(2, entity.getWeight());
        if (entity.getCreatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUpdatedAt());
        }
        statement.bindLong(5, entity.getDate());
        // SQLite has no boolean type, so isSend is stored as 1 or 0; the readers below turn any
        // nonzero value back into true.
        final int _tmp = entity.isSend() ? 1 : 0;
        statement.bindLong(6, _tmp);
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<WeightLogEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `weightLog` WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, WeightLogEntity entity) {
        // A null id binds NULL, and id = NULL is never true in SQL, so such an entity deletes no
        // row.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<WeightLogEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement. Positions 1 and 7 both receive
        // the entity's id, so the key is rewritten to itself and only the other columns change.
        return "UPDATE OR ABORT `weightLog` SET `id` = ?,`weight` = ?,`createdAt` = ?,`updatedAt` = ?,`date` = ?,`isSend` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, WeightLogEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        statement.bindDouble(2, entity.getWeight());
        if (entity.getCreatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUpdatedAt());
        }
        statement.bindLong(5, entity.getDate());
        final int _tmp = entity.isSend() ? 1 : 0;
        statement.bindLong(6, _tmp);
        // Position 7 is the WHERE key; as with delete, a null id matches no row.
        if (entity.getId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getId());
        }
      }
    };
  }

  @Override
  public io.reactivex.Completable delete(final WeightLogEntity entity) {
    // Completable.fromCallable discards the callable's null result and completes, or signals the
    // error if the transaction throws.
    return io.reactivex.Completable.fromCallable(new DeleteWeightCallable(this, (WeightLogEntity) entity));
  }

  @Override
  public io.reactivex.Maybe<Long> insert(final WeightLogEntity object) {
    // The Maybe emits the row id returned by the insert adapter once it is subscribed.
    return io.reactivex.Maybe.fromCallable(new InsertWeightCallable(this, (WeightLogEntity) object));
  }

  public io.reactivex.Maybe insert(final Object[] object) {
    // The cast checks the array's runtime type, so the array must really be a WeightLogEntity[]; a
    // plain Object[] holding entities still throws ClassCastException.
    return io.reactivex.Maybe.fromCallable(new InsertWeightsCallable(this, (WeightLogEntity[]) object));
  }

  @Override
  public io.reactivex.Maybe<WeightLogEntity> getById(final long date) {
    // Matches on date, not on an id: it picks the newest row whose date is at or before the
    // argument. With rows dated 10, 20 and 30, an argument of 25 yields the row dated 20, and an
    // argument of 5 yields none.
    final String _sql = "SELECT * FROM weightLog WHERE date <= ? ORDER BY date DESC LIMIT 1";
    // Bound once here, so every subscription reruns the query with this same date.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    return io.reactivex.Maybe.fromCallable(new Callable<WeightLogEntity>() {
      @Override
      public WeightLogEntity call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
        try {
          // SELECT * gives no fixed column order, so each index is looked up by name; if a column
          // is missing, the lookup throws.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWeight = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfIsSend = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSend");
          final WeightLogEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final float _tmpWeight;
            // The weight is written with bindDouble but read with getFloat, so it comes back at
            // float precision.
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final boolean _tmpIsSend;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSend);
            _tmpIsSend = _tmp != 0;
            _result = new WeightLogEntity(_tmpId,_tmpWeight,_tmpCreatedAt,_tmpUpdatedAt,_tmpDate,_tmpIsSend);
          } else {
            // When no row matches, the result is null, which Maybe.fromCallable turns into an
            // empty completion instead of an item.
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query goes back only when this callable is finalized, not after each run,
        // because later subscriptions reuse the bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public io.reactivex.Maybe<List<WeightLogEntity>> getAll() {
    // Returns only rows with isSend = 0. The aliased column list fixes the order id, weight,
    // createdAt, updatedAt, date, isSend, and the positional indexes 0 to 5 below rely on that
    // order; reordering it would misread the fields.
    final String _sql = "SELECT `weightLog`.`id` AS `id`, `weightLog`.`weight` AS `weight`, `weightLog`.`createdAt` AS `createdAt`, `weightLog`.`updatedAt` AS `updatedAt`, `weightLog`.`date` AS `date`, `weightLog`.`isSend` AS `isSend` FROM weightLog WHERE isSend = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    return io.reactivex.Maybe.fromCallable(new Callable<List<WeightLogEntity>>() {
      @Override
      public List<WeightLogEntity> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
        try {

          // Sized from getCount. When no rows match, the list stays empty and the Maybe emits that
          // empty list instead of completing without an item.
          final List<WeightLogEntity> _result = new ArrayList<WeightLogEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WeightLogEntity _item;
            final String _tmpId;
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            final float _tmpWeight;
            _tmpWeight = _cursor.getFloat(1);
            final String _tmpCreatedAt;
            if (_cursor.isNull(2)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(2);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(3)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(3);
            }
            final long _tmpDate;
            _tmpDate = _cursor.getLong(4);
            final boolean _tmpIsSend;
            final int _tmp;
            _tmp = _cursor.getInt(5);
            _tmpIsSend = _tmp != 0;
            _item = new WeightLogEntity(_tmpId,_tmpWeight,_tmpCreatedAt,_tmpUpdatedAt,_tmpDate,_tmpIsSend);
            _result.add(_item);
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

  @Override
  public io.reactivex.Maybe<List<Long>> insertAll(final List<? extends WeightLogEntity> weightLogs) {
    return io.reactivex.Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // Same transaction pattern as InsertWeightsCallable: all inserts commit together or none
        // do, and the ids come back as a list.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
          final List<Long> _result = insertAdapter.insertAndReturnIdsList(weightLogs);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.Maybe<Long> getLatestDate() {
    // Takes the date of the row with the greatest updatedAt, which is not necessarily the greatest
    // date.
    final String _sql = "SELECT date FROM weightLog ORDER BY updatedAt DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return io.reactivex.Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
        try {
          final Long _result;
          // Null is returned both when the table is empty and when that row's date is NULL; in
          // either case the Maybe completes without an item.
          if(_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getLong(0);
          } else {
            _result = null;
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

  @Override
  public io.reactivex.Completable update(final WeightLogEntity weightLog) {
    return io.reactivex.Completable.fromCallable(new UpdateWeightCallable(this, (WeightLogEntity) weightLog));
  }

  @Override
  public io.reactivex.Maybe<List<WeightLogEntity>> getBetween(final long fDay, final long lDay) {
    // BETWEEN includes both bounds, and GROUP BY date keeps one row per distinct date. SQLite does
    // not specify which of several same-date rows supplies the other columns. With fDay 10, lDay
    // 20 and rows dated 10, 15, 15, 20 and 25, the list has three entries in ascending date order.
    final String _sql = "SELECT * FROM weightLog WHERE date BETWEEN ? AND ? GROUP BY date ORDER BY date ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fDay);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lDay);
    return io.reactivex.Maybe.fromCallable(new Callable<List<WeightLogEntity>>() {
      @Override
      public List<WeightLogEntity> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWeight = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfIsSend = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSend");
          // An empty range gives an empty list, which the Maybe emits as an item.
          final List<WeightLogEntity> _result = new ArrayList<WeightLogEntity>(_cursor.getCount());

          while(_cursor.moveToNext()) {
            final WeightLogEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final float _tmpWeight;
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final boolean _tmpIsSend;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSend);
            _tmpIsSend = _tmp != 0;
            _item = new WeightLogEntity(_tmpId,_tmpWeight,_tmpCreatedAt,_tmpUpdatedAt,_tmpDate,_tmpIsSend);
            _result.add(_item);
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

    @Override
    public io.reactivex.Completable deleteAll(final java.util.List<? extends WeightLogEntity> entities) {
        // fromAction defers the work until subscription. handleMultiple runs the DELETE once per
        // entity inside this single transaction, so a failure on any entity rolls back the
        // deletions already made.
        return io.reactivex.Completable.fromAction(() -> {
            db.beginTransaction();
            try {
                deleteAdapter.handleMultiple(entities);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        });
    }

    @Override
    public io.reactivex.Completable updateAll(final java.util.List<? extends WeightLogEntity> entities) {
        // Each entity is updated by its id inside one transaction, so any exception leaves every
        // row as it was.
        return io.reactivex.Completable.fromAction(() -> {
            db.beginTransaction();
            try {
                updateAdapter.handleMultiple(entities);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        });
    }
}
