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

import ir.norrenix.diet.database.entities.blog.Comment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the `comment` table: comments written while offline, kept until they are sent. Written the way Room generates a DAO,
 * as DataBaseRoom_Impl creates it.
 */
public final class CommentDaoImpl implements CommentDao {
  private final RoomDatabase database;
  private final EntityInsertionAdapter<Comment> insertionAdapter;
  private final EntityDeletionOrUpdateAdapter<Comment> deletionAdapter;
  private final EntityDeletionOrUpdateAdapter<Comment> updateAdapter;
  private final SharedSQLiteStatement deleteCommentByIdStatement;

  public CommentDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Comment>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `comment` (`id`,`postId`,`time`,`text`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Comment entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPostId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPostId());
        }
        if (entity.getTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTime());
        }
        if (entity.getText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getText());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Comment>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `comment` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Comment entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Comment>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `comment` SET `id` = ?,`postId` = ?,`time` = ?,`text` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Comment entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPostId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPostId());
        }
        if (entity.getTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTime());
        }
        if (entity.getText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getText());
        }
        statement.bindLong(5, entity.getId());
      }
    };
    this.deleteCommentByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM COMMENT WHERE id = ?";
      }
    };
  }

  @Override
  public io.reactivex.Maybe<Long> insert(final Comment entity) {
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
  public io.reactivex.Maybe<List<Long>> insertAll(final List<? extends Comment> entities) {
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
  public io.reactivex.Completable delete(final Comment entity) {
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
  public io.reactivex.Completable deleteAll(final List<? extends Comment> entities) {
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
  public io.reactivex.Completable update(final Comment entity) {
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
  public io.reactivex.Completable updateAll(final List<? extends Comment> entities) {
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
  public io.reactivex.Maybe<List<Comment>> getComments() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM COMMENT", 0);
    return io.reactivex.Maybe.fromCallable(new Callable<List<Comment>>() {
      @Override
      public List<Comment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final List<Comment> _result = new ArrayList<Comment>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPostId = _cursor.isNull(_cursorIndexOfPostId) ? null : _cursor.getString(_cursorIndexOfPostId);
            final String _tmpTime = _cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getString(_cursorIndexOfTime);
            final String _tmpText = _cursor.isNull(_cursorIndexOfText) ? null : _cursor.getString(_cursorIndexOfText);
            _result.add(new Comment(_tmpId,_tmpPostId,_tmpTime,_tmpText));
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

  @Override
  public io.reactivex.Completable deleteCommentById(final long id) {
    return io.reactivex.Completable.fromCallable(() -> {
      final SupportSQLiteStatement _stmt = deleteCommentByIdStatement.acquire();
      _stmt.bindLong(1, id);
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
        return null;
      } finally {
        database.endTransaction();
        deleteCommentByIdStatement.release(_stmt);
      }
    });
  }
}
