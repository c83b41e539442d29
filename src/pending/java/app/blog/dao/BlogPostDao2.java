package app.blog.dao;

import android.database.Cursor;

import ir.norrenix.diet.database.entities.blog.BlogPostEntity;
import ir.norrenix.diet.network.models.blog.posts.User;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

/**
 * Every write here runs in the same order: a(), k(), the statement, p(), then l(). l() is reached
 * on both success and failure. `id` is the numeric key, and `_id` is a separate nullable string
 * column.
 */
public final class BlogPostDao2 implements BlogPostDao {
  public final androidx.room.RoomDatabase database;

  public final androidx.room.EntityInsertionAdapter<BlogPostEntity> insertionAdapter;

  public final androidx.room.EntityDeletionOrUpdateAdapter<BlogPostEntity> deletionAdapter;

  public final androidx.room.EntityDeletionOrUpdateAdapter<BlogPostEntity> updateAdapter;

  public final SharedSQLiteStatement updateIsLikedStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  public final SharedSQLiteStatement deleteByIdStatement;

  public BlogPostDao2(androidx.room.RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter<BlogPostEntity>(database) {
      @Override
      public String b() {
        // nullif(?, 0) binds NULL instead of 0, so an entity whose id is still 0 is written with a
        // NULL id rather than id 0. OR REPLACE drops a row that conflicts on a unique key before
        // inserting.
        return "INSERT OR REPLACE INTO `BlogPostEntity` (`id`,`deleted`,`isLiked`,`featuredPost`,`comments`,`likes`,`_id`,`text`,`featuredImage`,`createdAt`,`updatedAt`,`pc__id`,`pc_avatarPath`,`pc_userName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(androidx.sqlite.db.SupportSQLiteStatement statement, BlogPostEntity entity) {
        statement.f(1, entity.getId());
        final int _tmp;
        _tmp = entity.getDeleted() ? 1 : 0;
        statement.f(2, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isLiked() ? 1 : 0;
        statement.f(3, _tmp_1);
        final Integer _tmp_2;
        // featuredPost has three states: null binds NULL, true binds 1 and false binds 0.
        // getAllPosts reads NULL back as null.
        if (entity.getFeaturedPost() == null) {
          _tmp_2 = null;
        }
        else {
          _tmp_2 = entity.getFeaturedPost() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.Y(4);
        }
        else {
          statement.f(4, _tmp_2);
        }
        statement.f(5, entity.getComments());
        statement.f(6, entity.getLikes());
        if (entity.get_id() == null) {
          statement.Y(7);
        }
        else {
          statement.d(7, entity.get_id());
        }
        if (entity.getText() == null) {
          statement.Y(8);
        }
        else {
          statement.d(8, entity.getText());
        }
        if (entity.getFeaturedImage() == null) {
          statement.Y(9);
        }
        else {
          statement.d(9, entity.getFeaturedImage());
        }
        if (entity.getCreatedAt() == null) {
          statement.Y(10);
        }
        else {
          statement.d(10, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.Y(11);
        }
        else {
          statement.d(11, entity.getUpdatedAt());
        }
        final User _tmp_3;
        _tmp_3 = entity.getUser();
        // A missing user writes NULL to all three pc_ columns, and getAllPosts maps that back to a
        // null user. A user whose three fields are all null also reads back as null.
        if (_tmp_3 != null) {
          if (_tmp_3.get_id() == null) {
            statement.Y(12);
          }
          else {
            statement.d(12, _tmp_3.get_id());
          }
          if (_tmp_3.getAvatarPath() == null) {
            statement.Y(13);
          }
          else {
            statement.d(13, _tmp_3.getAvatarPath());
          }
          if (_tmp_3.getUserName() == null) {
            statement.Y(14);
          }
          else {
            statement.d(14, _tmp_3.getUserName());
          }
        }
        else {
          statement.Y(12);
          statement.Y(13);
          statement.Y(14);
        }
      }
    };
    this.deletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<BlogPostEntity>(database) {
      @Override
      public String b() {
        return "DELETE FROM `BlogPostEntity` WHERE `id` = ?";
      }

      @Override
      public void d(androidx.sqlite.db.SupportSQLiteStatement statement, BlogPostEntity entity) {
        statement.f(1, entity.getId());
      }
    };
    this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<BlogPostEntity>(database) {
      @Override
      public String b() {
        // OR ABORT makes a constraint violation fail this statement. The 15th placeholder is the
        // WHERE key, so the row is found by the entity's current id.
        return "UPDATE OR ABORT `BlogPostEntity` SET `id` = ?,`deleted` = ?,`isLiked` = ?,`featuredPost` = ?,`comments` = ?,`likes` = ?,`_id` = ?,`text` = ?,`featuredImage` = ?,`createdAt` = ?,`updatedAt` = ?,`pc__id` = ?,`pc_avatarPath` = ?,`pc_userName` = ? WHERE `id` = ?";
      }

      @Override
      public void d(androidx.sqlite.db.SupportSQLiteStatement statement, BlogPostEntity entity) {
        statement.f(1, entity.getId());
        final int _tmp;
        _tmp = entity.getDeleted() ? 1 : 0;
        statement.f(2, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isLiked() ? 1 : 0;
        statement.f(3, _tmp_1);
        final Integer _tmp_2;
        if (entity.getFeaturedPost() == null) {
          _tmp_2 = null;
        }
        else {
          _tmp_2 = entity.getFeaturedPost() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.Y(4);
        }
        else {
          statement.f(4, _tmp_2);
        }
        statement.f(5, entity.getComments());
        statement.f(6, entity.getLikes());
        if (entity.get_id() == null) {
          statement.Y(7);
        }
        else {
          statement.d(7, entity.get_id());
        }
        if (entity.getText() == null) {
          statement.Y(8);
        }
        else {
          statement.d(8, entity.getText());
        }
        if (entity.getFeaturedImage() == null) {
          statement.Y(9);
        }
        else {
          statement.d(9, entity.getFeaturedImage());
        }
        if (entity.getCreatedAt() == null) {
          statement.Y(10);
        }
        else {
          statement.d(10, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.Y(11);
        }
        else {
          statement.d(11, entity.getUpdatedAt());
        }
        final User _tmp_3;
        _tmp_3 = entity.getUser();
        if (_tmp_3 != null) {
          if (_tmp_3.get_id() == null) {
            statement.Y(12);
          }
          else {
            statement.d(12, _tmp_3.get_id());
          }
          if (_tmp_3.getAvatarPath() == null) {
            statement.Y(13);
          }
          else {
            statement.d(13, _tmp_3.getAvatarPath());
          }
          if (_tmp_3.getUserName() == null) {
            statement.Y(14);
          }
          else {
            statement.d(14, _tmp_3.getUserName());
          }
        }
        else {
          statement.Y(12);
          statement.Y(13);
          statement.Y(14);
        }
        // Same value as position 1, so the row keeps its key.
        statement.f(15, entity.getId());
      }
    };
    this.updateIsLikedStatement = new SharedSQLiteStatement(database) {
      @Override
      public String b() {
        // Matches on the string `_id`, not on the numeric `id` key.
        final String _query = "UPDATE BlogPostEntity SET isLiked = ? WHERE _id = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String b() {
        final String _query = "DELETE FROM BlogPostEntity";
        return _query;
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String b() {
        // `_Id` names the same column as `_id`, since SQLite column names are case-insensitive.
        final String _query = "DELETE FROM BlogPostEntity WHERE _Id = ?";
        return _query;
      }
    };
  }

  @Override
  public io.reactivex.Completable deletePostById(final String id) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteByIdStatement.a();
        if (id == null) {
          _stmt.Y(1);
        }
        else {
          _stmt.d(1, id);
        }
        database.a();
        database.k();
        try {
          _stmt.u();
          database.p();
        } catch (Throwable t) {
          database.l();
          deleteByIdStatement.c(_stmt);
          throw t;
        }
        database.l();
        // Frees the shared statement for reuse.
        if (_stmt == deleteByIdStatement.c) {
          deleteByIdStatement.a_5.set(false);
        }
        return null;
      }
    });
  }

  /**
   * Removes by the numeric id key, unlike deletePostById, which matches `_id`.
   */
  @Override
  public io.reactivex.Completable delete(final BlogPostEntity entity) {
    return io.reactivex.Completable.fromCallable(new BlogPostDeleteCallable(this, entity));
  }

  @Override
  public io.reactivex.Completable setPostLiked(final String postId, final boolean liked) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = updateIsLikedStatement.a();
        final int _tmp;
        _tmp = liked ? 1 : 0;
        _stmt.f(1, _tmp);
        if (postId == null) {
          _stmt.Y(2);
        }
        else {
          _stmt.d(2, postId);
        }
        database.a();
        database.k();
        try {
          _stmt.u();
          database.p();
          return null;
        } finally {
          database.l();
          // Frees the shared statement for reuse.
          if (_stmt == updateIsLikedStatement.c) {
            updateIsLikedStatement.a_5.set(false);
          }
        }
      }
    });
  }

  @Override
  public io.reactivex.Maybe insert(final BlogPostEntity entity) {
    return io.reactivex.Maybe.fromCallable(new BlogPostInsertTask(this, entity));
  }

  @Override
  public io.reactivex.Maybe<List<BlogPostEntity>> getAllPosts() {
    // Column order is fixed: 0 to 2 are the user columns and 3 to 13 are the post fields. call()
    // reads by these positions, so getLong(3) is id and column 6 is featuredPost.
    final String _sql = "SELECT `pc__id`, `pc_avatarPath`, `pc_userName`, `BlogPostEntity`.`id` AS `id`, `BlogPostEntity`.`deleted` AS `deleted`, `BlogPostEntity`.`isLiked` AS `isLiked`, `BlogPostEntity`.`featuredPost` AS `featuredPost`, `BlogPostEntity`.`comments` AS `comments`, `BlogPostEntity`.`likes` AS `likes`, `BlogPostEntity`.`_id` AS `_id`, `BlogPostEntity`.`text` AS `text`, `BlogPostEntity`.`featuredImage` AS `featuredImage`, `BlogPostEntity`.`createdAt` AS `createdAt`, `BlogPostEntity`.`updatedAt` AS `updatedAt` FROM BlogPostEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.W(_sql, 0);
    return io.reactivex.Maybe.fromCallable(new Callable<List<BlogPostEntity>>() {
      @Override
      public void finalize() {
        _statement.X();
      }

      @Override
      public List<BlogPostEntity> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.b(database, _statement, false, null);
        try {
          // Sized from the row count so adding rows does not regrow the list. An empty table
          // yields an empty list, not null.
          final List<BlogPostEntity> _result = new ArrayList<BlogPostEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final User _tmpUser;
            // The embedded user is null only when all of its columns are null.
            final boolean _tmpContains__id = _cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2);
            if (!_tmpContains__id) {
              final String _tmp_id;
              if (_cursor.isNull(0)) {
                _tmp_id = null;
              }
              else {
                _tmp_id = _cursor.getString(0);
              }
              final String _tmpAvatarPath;
              if (_cursor.isNull(1)) {
                _tmpAvatarPath = null;
              }
              else {
                _tmpAvatarPath = _cursor.getString(1);
              }
              final String _tmpUserName;
              if (_cursor.isNull(2)) {
                _tmpUserName = null;
              }
              else {
                _tmpUserName = _cursor.getString(2);
              }
              _tmpUser = new User(_tmp_id,_tmpAvatarPath,_tmpUserName);
            }
            else {
              _tmpUser = null;
            }
            // Argument order is id, deleted, isLiked, featuredPost, comments, likes, _id, text,
            // featuredImage, createdAt, updatedAt, user. deleted and isLiked are true for any
            // nonzero value.
            final BlogPostEntity _item = new BlogPostEntity(_cursor.getLong(3),_cursor.getInt(4) != 0,_cursor.getInt(5) != 0,_cursor.isNull(6) ? null : _cursor.getInt(6) != 0,_cursor.getInt(7),_cursor.getInt(8),_cursor.isNull(9) ? null : _cursor.getString(9),_cursor.isNull(10) ? null : _cursor.getString(10),_cursor.isNull(11) ? null : _cursor.getString(11),_cursor.isNull(12) ? null : _cursor.getString(12),_cursor.isNull(13) ? null : _cursor.getString(13),_tmpUser);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor even if mapping a row throws.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public io.reactivex.Maybe<List<Long>> insertAll(final List<? extends BlogPostEntity> entities) {
    return io.reactivex.Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        database.a();
        database.k();
        try {
          List<Long> _result = insertionAdapter.g(entities);
          database.p();
          return _result;
        } finally {
          database.l();
        }
      }
    });
  }

  @Override
  public io.reactivex.Completable clearPosts() {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteAllStatement.a();
        database.a();
        database.k();
        try {
          _stmt.u();
          database.p();
        } catch (Throwable t) {
          database.l();
          deleteAllStatement.c(_stmt);
          throw t;
        }
        database.l();
        // Frees the shared statement for reuse.
        if (_stmt == deleteAllStatement.c) {
          deleteAllStatement.a_5.set(false);
        }
        return null;
      }
    });
  }

  @Override
  public io.reactivex.Completable update(final BlogPostEntity entity) {
    return io.reactivex.Completable.fromCallable(new BlogPostUpdateTask(this, entity));
  }

  public io.reactivex.Maybe insert(final BlogPostEntity[] entities) {
    return io.reactivex.Maybe.fromCallable(new BlogPostArrayInsertTask(this, entities));
  }
}
