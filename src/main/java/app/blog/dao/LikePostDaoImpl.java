package app.blog.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ir.norrenix.diet.database.entities.blog.LikePost;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the `likePost` table: likes changed while offline, kept until they are sent. Written the way Room generates a DAO,
 * as DataBaseRoom_Impl creates it.
 */
public final class LikePostDaoImpl implements LikePostDao {
  private final RoomDatabase database;
  private final EntityInsertionAdapter<LikePost> insertionAdapter;
  private final EntityDeletionOrUpdateAdapter<LikePost> deletionAdapter;
  private final EntityDeletionOrUpdateAdapter<LikePost> updateAdapter;

  public LikePostDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<LikePost>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `likePost` (`id`,`_id`,`isLike`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LikePost entity) {
        statement.bindLong(1, entity.getId());
        if (entity.get_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.get_id());
        }
        statement.bindLong(3, entity.isLike() ? 1 : 0);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<LikePost>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `likePost` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LikePost entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<LikePost>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `likePost` SET `id` = ?,`_id` = ?,`isLike` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LikePost entity) {
        statement.bindLong(1, entity.getId());
        if (entity.get_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.get_id());
        }
        statement.bindLong(3, entity.isLike() ? 1 : 0);
        statement.bindLong(4, entity.getId());
      }
    };
  }

  @Override
  public io.reactivex.Maybe<Long> insert(final LikePost entity) {
    return io.reactivex.Maybe.fromCallable(() -> {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
        long id = insertionAdapter.insertAndReturnId(entity);
        database.setTransactionSuccessful();
        return id;
      } finally {
        database.endTransaction();
      }
    });
  }

  @Override
  public io.reactivex.Maybe<List<Long>> insertAll(final List<? extends LikePost> entities) {
    return io.reactivex.Maybe.fromCallable(() -> {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
        List<Long> ids = insertionAdapter.insertAndReturnIdsList(entities);
        database.setTransactionSuccessful();
        return ids;
      } finally {
        database.endTransaction();
      }
    });
  }

  @Override
  public io.reactivex.Completable delete(final LikePost entity) {
    return io.reactivex.Completable.fromCallable(() -> {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
        deletionAdapter.handle(entity);
        database.setTransactionSuccessful();
        return null;
      } finally {
        database.endTransaction();
      }
    });
  }

  @Override
  public io.reactivex.Completable deleteAll(final List<? extends LikePost> entities) {
    return io.reactivex.Completable.fromCallable(() -> {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
        deletionAdapter.handleMultiple(entities);
        database.setTransactionSuccessful();
        return null;
      } finally {
        database.endTransaction();
      }
    });
  }

  @Override
  public io.reactivex.Completable update(final LikePost entity) {
    return io.reactivex.Completable.fromCallable(() -> {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
        updateAdapter.handle(entity);
        database.setTransactionSuccessful();
        return null;
      } finally {
        database.endTransaction();
      }
    });
  }

  @Override
  public io.reactivex.Completable updateAll(final List<? extends LikePost> entities) {
    return io.reactivex.Completable.fromCallable(() -> {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
        updateAdapter.handleMultiple(entities);
        database.setTransactionSuccessful();
        return null;
      } finally {
        database.endTransaction();
      }
    });
  }

  @Override
  public io.reactivex.Maybe<List<LikePost>> getAllLikes() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM likePost", 0);
    return io.reactivex.Maybe.fromCallable(new Callable<List<LikePost>>() {
      @Override
      public List<LikePost> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
          final List<LikePost> _result = new ArrayList<LikePost>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmp_id = _cursor.isNull(_cursorIndexOf_id) ? null : _cursor.getString(_cursorIndexOf_id);
            final boolean _tmpIsLike = _cursor.getInt(_cursorIndexOfIsLike) != 0;
            _result.add(new LikePost(_tmpId,_tmp_id,_tmpIsLike));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
