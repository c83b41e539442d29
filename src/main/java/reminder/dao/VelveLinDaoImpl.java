/*
 * Implements the VelveLinDao persistence methods over the velveLin table using Room and RxJava.
 * The constructor builds three statement adapters: one inserts, one deletes by id and one updates
 * by id. Each adapter turns a VelveLinEntity's seven fields into bound SQL parameters. Each write
 * method runs one adapter call inside a database transaction in a Callable, either inline or
 * through VelveLinInsert, VelveLinInsertAll, VelveLinDelete or VelveLinUpdate, which reach the
 * adapters through this object's public fields. Nothing touches the database until the returned
 * Maybe or Completable is subscribed, and each new subscription runs the work again.
 */
package reminder.dao;

import android.database.Cursor;

import ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VelveLinDaoImpl implements VelveLinDao {
  // The helper Callable classes also read this database directly, to open and close their
  // transactions.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<VelveLinEntity> __insertionAdapterOfVelveLinEntity;

  public final EntityDeletionOrUpdateAdapter<VelveLinEntity> __deletionAdapterOfVelveLinEntity;

  public final EntityDeletionOrUpdateAdapter<VelveLinEntity> __updateAdapterOfVelveLinEntity;

  public VelveLinDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVelveLinEntity = new EntityInsertionAdapter<VelveLinEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so the database picks the key for a new row,
        // while a nonzero id such as 5 targets the row with key 5. OR REPLACE overwrites a
        // conflicting row instead of failing the insert.
        return "INSERT OR REPLACE INTO `velveLin` (`id`,`workId`,`meal`,`message`,`hour`,`minute`,`isActive`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, VelveLinEntity value) {
        // Bind positions 1 to 7 must follow the column order in the INSERT text above.
        stmt.bindLong(1, value.getId());
        // Null strings need bindNull; each of the three text columns is checked this way.
        if (value.getWorkId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWorkId());
        }
        if (value.getMeal() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMeal());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        stmt.bindLong(5, value.getHour());
        stmt.bindLong(6, value.getMinute());
        final int _tmp;
        // Stored as 1 or 0; getMealReminders reads any nonzero value back as true.
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.__deletionAdapterOfVelveLinEntity = new EntityDeletionOrUpdateAdapter<VelveLinEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so only getId() of the passed entity matters; an id with
        // no row deletes nothing and raises no error.
        return "DELETE FROM `velveLin` WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, VelveLinEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfVelveLinEntity = new EntityDeletionOrUpdateAdapter<VelveLinEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT throws on a constraint violation. That skips setTransactionSuccessful in
        // the caller, so the transaction rolls back.
        return "UPDATE OR ABORT `velveLin` SET `id` = ?,`workId` = ?,`meal` = ?,`message` = ?,`hour` = ?,`minute` = ?,`isActive` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, VelveLinEntity value) {
        // Position 1 writes the id column and position 8 picks the row in WHERE, both from
        // getId(), so the id never changes. An entity whose id has no row updates nothing and
        // raises no error.
        stmt.bindLong(1, value.getId());
        if (value.getWorkId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWorkId());
        }
        if (value.getMeal() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMeal());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        stmt.bindLong(5, value.getHour());
        stmt.bindLong(6, value.getMinute());
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getId());
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public io.reactivex.Maybe insert(final VelveLinEntity entity) {
    // The Callable returns the new or replaced row id, which the Maybe emits once subscribed.
    return io.reactivex.Maybe.fromCallable(new VelveLinInsert(this, entity));
  }

  public io.reactivex.Maybe insert(final VelveLinEntity[] entities) {
    // Array form: the whole batch shares one transaction, and the Maybe emits the ids in the
    // array's order.
    return io.reactivex.Maybe.fromCallable(new VelveLinInsertAll(this, entities));
  }

  @Override
  public io.reactivex.Maybe<List<Long>> insertAll(final List<? extends VelveLinEntity> entities) {
    return io.reactivex.Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // Room's check throws if this thread is inside a coroutine-based transaction, which this
        // blocking transaction must not nest into.
        __db.assertNotSuspendingTransaction();
        // All rows go into one transaction. If any insert throws, setTransactionSuccessful is
        // skipped and endTransaction in finally rolls every row back, so the batch succeeds or
        // fails as a whole.
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfVelveLinEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.Completable delete(final VelveLinEntity entity) {
    return io.reactivex.Completable.fromCallable(new VelveLinDelete(this, entity));
  }

  @Override
  public io.reactivex.Completable deleteAll(final List<? extends VelveLinEntity> entities) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          // handleMultiple deletes each entity by its id within the surrounding transaction.
          __deletionAdapterOfVelveLinEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          // Completable ignores the value, so null only signals success.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.Completable updateAll(final List<? extends VelveLinEntity> entities) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          // Each entity is updated by its own id; one aborting row rolls back the whole batch.
          __updateAdapterOfVelveLinEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.Completable update(final VelveLinEntity entity) {
    return io.reactivex.Completable.fromCallable(new VelveLinUpdate(this, entity));
  }

  @Override
  public io.reactivex.Maybe<List<VelveLinEntity>> getMealReminders() {
    final String _sql = "SELECT `velveLin`.`id` AS `id`, `velveLin`.`workId` AS `workId`, `velveLin`.`meal` AS `meal`, `velveLin`.`message` AS `message`, `velveLin`.`hour` AS `hour`, `velveLin`.`minute` AS `minute`, `velveLin`.`isActive` AS `isActive` FROM velveLin ";
    // The statement is acquired when getMealReminders is called, not at subscription, and is
    // released only in finalize below. One returned Maybe can therefore be subscribed many times
    // with the same statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return io.reactivex.Maybe.fromCallable(new Callable<List<VelveLinEntity>>() {
      @Override
      public List<VelveLinEntity> call() throws Exception {
        // false tells DBUtil not to copy the cursor, and null passes no cancellation signal. The
        // cursor is closed in finally even if mapping a row throws.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // These indices depend on the column order of the SELECT above; reordering that list
          // without updating them would read the wrong columns.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfWorkId = 1;
          final int _cursorIndexOfMeal = 2;
          final int _cursorIndexOfMessage = 3;
          final int _cursorIndexOfHour = 4;
          final int _cursorIndexOfMinute = 5;
          final int _cursorIndexOfIsActive = 6;
          // getCount pre-sizes the list. An empty table yields an empty list, which the Maybe
          // emits as a value rather than completing empty.
          final List<VelveLinEntity> _result = new ArrayList<VelveLinEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VelveLinEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpWorkId;
            if (_cursor.isNull(_cursorIndexOfWorkId)) {
              _tmpWorkId = null;
            } else {
              _tmpWorkId = _cursor.getString(_cursorIndexOfWorkId);
            }
            final String _tmpMeal;
            if (_cursor.isNull(_cursorIndexOfMeal)) {
              _tmpMeal = null;
            } else {
              _tmpMeal = _cursor.getString(_cursorIndexOfMeal);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final int _tmpHour;
            _tmpHour = _cursor.getInt(_cursorIndexOfHour);
            final int _tmpMinute;
            _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            // Any nonzero stored value reads as active, not just 1.
            _tmpIsActive = _tmp != 0;
            _item = new VelveLinEntity(_tmpId,_tmpWorkId,_tmpMeal,_tmpMessage,_tmpHour,_tmpMinute,_tmpIsActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the acquired statement when the Callable is garbage collected.
        _statement.release();
      }
    });
  }
}
