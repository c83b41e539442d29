package app.diet.dao;

import android.database.Cursor;

import ir.norrenix.diet.database.entities.dorlaVik.ActivityLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the activity_level table, in the form of its siblings: each public method wraps the
 * work in a callable, and every write runs in its own transaction.
 */
public final class ActivityLevelDaoImpl implements ActivityLevelDao {
  public final androidx.room.RoomDatabase __db;

  public final androidx.room.EntityInsertionAdapter<ActivityLevel> __insertionAdapterOfActivityLevel;

  public final androidx.room.EntityDeletionOrUpdateAdapter<ActivityLevel> __deletionAdapterOfActivityLevel;

  public final androidx.room.EntityDeletionOrUpdateAdapter<ActivityLevel> __updateAdapterOfActivityLevel;

  public ActivityLevelDaoImpl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActivityLevel = new androidx.room.EntityInsertionAdapter<ActivityLevel>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL through nullif, so the table assigns the next id.
        return "INSERT OR REPLACE INTO `activity_level` (`id`,`title`,`emoji`,`emojiMale`,`description`,`level`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ActivityLevel value) {
        stmt.bindLong(1, value.getId());
        bindText(stmt, 2, value);
      }
    };
    this.__deletionAdapterOfActivityLevel = new androidx.room.EntityDeletionOrUpdateAdapter<ActivityLevel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `activity_level` WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ActivityLevel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfActivityLevel = new androidx.room.EntityDeletionOrUpdateAdapter<ActivityLevel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `activity_level` SET `id` = ?,`title` = ?,`emoji` = ?,`emojiMale` = ?,`description` = ?,`level` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ActivityLevel value) {
        stmt.bindLong(1, value.getId());
        bindText(stmt, 2, value);
        stmt.bindLong(7, value.getId());
      }
    };
  }

  /** Binds the five text columns from index first on; a null value is bound as NULL. */
  static void bindText(androidx.sqlite.db.SupportSQLiteStatement stmt, int first, ActivityLevel value) {
    String[] texts = {value.getTitle(), value.getEmoji(), value.getEmojiMale(), value.getDescription(), value.getLevel()};
    for (int i = 0; i < texts.length; i++) {
      if (texts[i] == null) {
        stmt.bindNull(first + i);
      } else {
        stmt.bindString(first + i, texts[i]);
      }
    }
  }

  @Override
  public io.reactivex.Single<List<ActivityLevel>> observeActivityLevels() {
    final String _sql = "SELECT `activity_level`.`id` AS `id`, `activity_level`.`title` AS `title`, `activity_level`.`emoji` AS `emoji`, `activity_level`.`emojiMale` AS `emojiMale`, `activity_level`.`description` AS `description`, `activity_level`.`level` AS `level` FROM activity_level";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    return io.reactivex.Single.fromCallable(new Callable<List<ActivityLevel>>() {
      @Override
      public List<ActivityLevel> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final List<ActivityLevel> _result = new ArrayList<ActivityLevel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new ActivityLevel(_cursor.getInt(0), _cursor.getString(1), _cursor.getString(2),
                _cursor.getString(3), _cursor.getString(4), _cursor.getString(5)));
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
  public io.reactivex.Single<Integer> countActivityLevels() {
    final String _sql = "SELECT COUNT(id) FROM activity_level";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    return io.reactivex.Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // COUNT always gives one row, so an empty table reads 0.
          return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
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
  public io.reactivex.Maybe<Long> insert(final ActivityLevel entity) {
    return io.reactivex.Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfActivityLevel.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.Maybe<List<Long>> insertAll(final List<? extends ActivityLevel> entities) {
    return io.reactivex.Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfActivityLevel.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.Completable delete(final ActivityLevel entity) {
    return handle(__deletionAdapterOfActivityLevel, java.util.Collections.singletonList(entity));
  }

  @Override
  public io.reactivex.Completable deleteAll(final List<? extends ActivityLevel> entities) {
    return handle(__deletionAdapterOfActivityLevel, entities);
  }

  @Override
  public io.reactivex.Completable update(final ActivityLevel entity) {
    return handle(__updateAdapterOfActivityLevel, java.util.Collections.singletonList(entity));
  }

  @Override
  public io.reactivex.Completable updateAll(final List<? extends ActivityLevel> entities) {
    return handle(__updateAdapterOfActivityLevel, entities);
  }

  private io.reactivex.Completable handle(final androidx.room.EntityDeletionOrUpdateAdapter<ActivityLevel> adapter,
      final List<? extends ActivityLevel> entities) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          adapter.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }
}
