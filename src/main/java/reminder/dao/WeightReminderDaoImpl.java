/*
 * Implements WeightReminderDao over the weightReminder table using Room and RxJava. The
 * constructor builds three statement adapters for insert, delete by id and update by id. Each
 * write method runs one adapter call inside a transaction in a Callable, either inline or through
 * WeightReminderInsert, WeightReminderInsertAll, WeightReminderDelete or WeightReminderUpdate. The
 * two list fields, workIds and days, are stored as text produced by Converters.listToJson and read
 * back with Converters.jsonToList. The read method yields at most one entity, and no work runs
 * until the returned Maybe or Completable is subscribed.
 */
package reminder.dao;

import android.database.Cursor;

import app.gson.Converters;

import ir.norrenix.diet.main.dashboard.setting.data.local.entity.WeightReminderEntity;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WeightReminderDaoImpl implements WeightReminderDao {
  // The helper Callable classes read this database directly to begin, mark and end their
  // transactions.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<WeightReminderEntity> __insertionAdapterOfWeightReminderEntity;

  public final EntityDeletionOrUpdateAdapter<WeightReminderEntity> __deletionAdapterOfWeightReminderEntity;

  public final EntityDeletionOrUpdateAdapter<WeightReminderEntity> __updateAdapterOfWeightReminderEntity;

  public WeightReminderDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWeightReminderEntity = new EntityInsertionAdapter<WeightReminderEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, letting the database choose the key for a new
        // row, while a nonzero id such as 3 targets key 3. OR REPLACE overwrites any conflicting
        // row instead of failing.
        return "INSERT OR REPLACE INTO `weightReminder` (`id`,`workIds`,`days`,`message`,`hour`,`minute`,`isActive`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, WeightReminderEntity value) {
        // Bind positions 1 to 7 follow the column order of the INSERT text above and must stay in
        // step with it.
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // Each list is turned into one string by Converters.listToJson; a null result is bound as
        // SQL NULL rather than as a string.
        _tmp = Converters.listToJson(value.getWorkIds());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = Converters.listToJson(value.getDays());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // The message is the only plain text column; null is bound explicitly because bindString
        // needs a value.
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        stmt.bindLong(5, value.getHour());
        stmt.bindLong(6, value.getMinute());
        final int _tmp_2;
        // Stored as 1 or 0; getWeightReminder reads any nonzero value as true.
        _tmp_2 = value.isActive() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
      }
    };
    this.__deletionAdapterOfWeightReminderEntity = new EntityDeletionOrUpdateAdapter<WeightReminderEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id only; the entity's other fields play no part, and a missing id
        // deletes nothing.
        return "DELETE FROM `weightReminder` WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, WeightReminderEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfWeightReminderEntity = new EntityDeletionOrUpdateAdapter<WeightReminderEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT throws on a constraint violation, so the caller's transaction is never
        // marked successful and is rolled back.
        return "UPDATE OR ABORT `weightReminder` SET `id` = ?,`workIds` = ?,`days` = ?,`message` = ?,`hour` = ?,`minute` = ?,`isActive` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, WeightReminderEntity value) {
        // The lists are converted here exactly as in the insert adapter, so both paths store the
        // same text for the same list.
        stmt.bindLong(1, value.getId());
        final String _tmp;
        _tmp = Converters.listToJson(value.getWorkIds());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = Converters.listToJson(value.getDays());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        stmt.bindLong(5, value.getHour());
        stmt.bindLong(6, value.getMinute());
        final int _tmp_2;
        _tmp_2 = value.isActive() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        // Uses the same getId() as position 1, so this selects the row, and the stored id stays as
        // it was. An id with no row updates nothing and raises no error.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public io.reactivex.Maybe insert(final WeightReminderEntity entity) {
    // Emits the new or replaced row id once subscribed.
    return io.reactivex.Maybe.fromCallable(new WeightReminderInsert(this, entity));
  }

  public io.reactivex.Maybe insert(final WeightReminderEntity[] entities) {
    // Array form: the whole batch shares one transaction, and the Maybe emits the ids in array
    // order.
    return io.reactivex.Maybe.fromCallable(new WeightReminderInsertAll(this, entities));
  }

  @Override
  public io.reactivex.Completable delete(final WeightReminderEntity entity) {
    return io.reactivex.Completable.fromCallable(new WeightReminderDelete(this, entity));
  }

  @Override
  public io.reactivex.Maybe<List<Long>> insertAll(final List<? extends WeightReminderEntity> entities) {
    return io.reactivex.Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // Room throws here if the thread is already inside a coroutine-based transaction, which
        // this blocking transaction must not join.
        __db.assertNotSuspendingTransaction();
        // The whole list goes into one transaction. If any insert throws, endTransaction in
        // finally rolls back every row, so no partial batch is stored.
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfWeightReminderEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.Completable deleteAll(final List<? extends WeightReminderEntity> entities) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          // Each entity is deleted by its id within this one transaction.
          __deletionAdapterOfWeightReminderEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          // Completable discards the value, so null only marks completion.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.Completable updateAll(final List<? extends WeightReminderEntity> entities) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          // Each entity is updated by its own id; one aborting row rolls back the whole batch.
          __updateAdapterOfWeightReminderEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.Completable update(final WeightReminderEntity entity) {
    return io.reactivex.Completable.fromCallable(new WeightReminderUpdate(this, entity));
  }

  @Override
  public io.reactivex.Maybe<WeightReminderEntity> getWeightReminder() {
    final String _sql = "SELECT `weightReminder`.`id` AS `id`, `weightReminder`.`workIds` AS `workIds`, `weightReminder`.`days` AS `days`, `weightReminder`.`message` AS `message`, `weightReminder`.`hour` AS `hour`, `weightReminder`.`minute` AS `minute`, `weightReminder`.`isActive` AS `isActive` FROM weightReminder ";
    // The statement is acquired when getWeightReminder is called, not at subscription. It is freed
    // only when the Callable's finalize runs, so the returned Maybe can be subscribed repeatedly.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return io.reactivex.Maybe.fromCallable(new Callable<WeightReminderEntity>() {
      @Override
      public WeightReminderEntity call() throws Exception {
        // The cursor is not copied and has no cancellation signal; finally closes it even if
        // converting a column throws.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // These fixed indices mirror the column order of the SELECT above and must change with
          // it.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfWorkIds = 1;
          final int _cursorIndexOfDays = 2;
          final int _cursorIndexOfMessage = 3;
          final int _cursorIndexOfHour = 4;
          final int _cursorIndexOfMinute = 5;
          final int _cursorIndexOfIsActive = 6;
          final WeightReminderEntity _result;
          // Only the first row is read, and any others are ignored; the SELECT has no ORDER BY, so
          // the database decides which row comes first. An empty table leaves _result null, and
          // the Maybe then completes without a value.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final List<String> _tmpWorkIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfWorkIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfWorkIds);
            }
            // A NULL column is passed on as null to Converters.jsonToList, which decides what that
            // becomes.
            _tmpWorkIds = Converters.jsonToList(_tmp);
            final List<String> _tmpDays;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDays)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDays);
            }
            _tmpDays = Converters.jsonToList(_tmp_1);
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
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
            // Any nonzero stored value counts as active.
            _tmpIsActive = _tmp_2 != 0;
            _result = new WeightReminderEntity(_tmpId,_tmpWorkIds,_tmpDays,_tmpMessage,_tmpHour,_tmpMinute,_tmpIsActive);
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
        // Returns the acquired statement once the Callable is garbage collected.
        _statement.release();
      }
    });
  }
}
