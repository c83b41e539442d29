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

import ir.norrenix.diet.database.entities.blog.CommentReply;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the `commentReply` table: replies written while offline, kept until they are sent. Written the way Room generates a DAO,
 * as DataBaseRoom_Impl creates it.
 */
public final class CommentReplyDaoImpl implements CommentReplyDao {
  private final RoomDatabase database;
  private final EntityInsertionAdapter<CommentReply> insertionAdapter;
  private final EntityDeletionOrUpdateAdapter<CommentReply> deletionAdapter;
  private final EntityDeletionOrUpdateAdapter<CommentReply> updateAdapter;
  private final SharedSQLiteStatement deleteReplyByIdStatement;

  public CommentReplyDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<CommentReply>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `commentReply` (`id`,`postId`,`commentId`,`time`,`text`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CommentReply entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPostId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPostId());
        }
        if (entity.getCommentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCommentId());
        }
        if (entity.getTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTime());
        }
        if (entity.getText() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getText());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CommentReply>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `commentReply` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CommentReply entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<CommentReply>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `commentReply` SET `id` = ?,`postId` = ?,`commentId` = ?,`time` = ?,`text` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CommentReply entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPostId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPostId());
        }
        if (entity.getCommentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCommentId());
        }
        if (entity.getTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTime());
        }
        if (entity.getText() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getText());
        }
        statement.bindLong(6, entity.getId());
      }
    };
    this.deleteReplyByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM commentReply WHERE id=?";
      }
    };
  }

  @Override
  public io.reactivex.Maybe<Long> insert(final CommentReply entity) {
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
  public io.reactivex.Maybe<List<Long>> insertAll(final List<? extends CommentReply> entities) {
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
  public io.reactivex.Completable delete(final CommentReply entity) {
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
  public io.reactivex.Completable deleteAll(final List<? extends CommentReply> entities) {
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
  public io.reactivex.Completable update(final CommentReply entity) {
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
  public io.reactivex.Completable updateAll(final List<? extends CommentReply> entities) {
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
  public io.reactivex.Maybe<List<CommentReply>> getAllReplies() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM commentReply", 0);
    return io.reactivex.Maybe.fromCallable(new Callable<List<CommentReply>>() {
      @Override
      public List<CommentReply> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
            final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final List<CommentReply> _result = new ArrayList<CommentReply>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPostId = _cursor.isNull(_cursorIndexOfPostId) ? null : _cursor.getString(_cursorIndexOfPostId);
            final String _tmpCommentId = _cursor.isNull(_cursorIndexOfCommentId) ? null : _cursor.getString(_cursorIndexOfCommentId);
            final String _tmpTime = _cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getString(_cursorIndexOfTime);
            final String _tmpText = _cursor.isNull(_cursorIndexOfText) ? null : _cursor.getString(_cursorIndexOfText);
            _result.add(new CommentReply(_tmpId,_tmpPostId,_tmpCommentId,_tmpTime,_tmpText));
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
  public io.reactivex.Completable deleteReplyById(final long id) {
    return io.reactivex.Completable.fromCallable(() -> {
      final SupportSQLiteStatement _stmt = deleteReplyByIdStatement.acquire();
      _stmt.bindLong(1, id);
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
        return null;
      } finally {
        database.endTransaction();
        deleteReplyByIdStatement.release(_stmt);
      }
    });
  }
}
