/*
 * Implements BlogPostDao with Room for the BlogPostEntity table, wrapping each operation in a lazy
 * RxJava Completable or Maybe whose callable touches the database only when subscribed. The
 * constructor builds three entity adapters (insert-or-replace, delete by id, full-row update by
 * id) and three shared statements (like flag by _id, clear all, delete by _id). The public fields
 * let BlogPostInsertTask, BlogPostArrayInsertTask and BlogPostUpdateTask run against the same
 * database and adapters. Every write runs between beginTransaction and endTransaction and is
 * marked successful only after the work returns, so a thrown error leaves it unmarked and it rolls
 * back. Reads map cursor columns back into entities, rebuilding the flattened pc_ columns as an
 * embedded User.
 */
package app.blog.dao;

import android.database.Cursor;

import ir.norrenix.diet.database.entities.blog.BlogPostEntity;
import ir.norrenix.diet.network.models.blog.posts.User;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

public final class BlogPostDao2 implements BlogPostDao {
  /**
   * Shared with the task classes, which open their transactions on it, so every operation here
   * goes through this one database.
   */
  public final androidx.room.RoomDatabase database;

  /**
   * Binds all fourteen columns of an entity; with INSERT OR REPLACE, a row that conflicts on a
   * unique key is replaced instead of failing the insert.
   */
  public final androidx.room.EntityInsertionAdapter<BlogPostEntity> insertionAdapter;

  /**
   * Matches rows on the numeric id column only; every other field of the passed entity is ignored.
   */
  public final androidx.room.EntityDeletionOrUpdateAdapter<BlogPostEntity> deletionAdapter;

  /**
   * Rewrites every column of the row whose id equals the entity's id; OR ABORT makes a constraint
   * violation fail the statement, and the surrounding transaction then rolls back.
   */
  public final androidx.room.EntityDeletionOrUpdateAdapter<BlogPostEntity> updateAdapter;

  /**
   * Targets rows by the string _id column, not by the numeric id used by the adapters.
   */
  public final SharedSQLiteStatement updateIsLikedStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  /**
   * The query spells the column _Id, which still matches _id because SQLite column names are
   * case-insensitive.
   */
  public final SharedSQLiteStatement deleteByIdStatement;

  public BlogPostDao2(androidx.room.RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter<BlogPostEntity>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes a bound id of 0 as NULL: an entity with id 0 is inserted with a NULL
        // id, while id 42 is written as 42 and replaces any row it conflicts with.
        return "INSERT OR REPLACE INTO `BlogPostEntity` (`id`,`deleted`,`isLiked`,`featuredPost`,`comments`,`likes`,`_id`,`text`,`featuredImage`,`createdAt`,`updatedAt`,`pc__id`,`pc_avatarPath`,`pc_userName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, BlogPostEntity entity) {
        // Parameter order must match the column list above: 1 id, 2 to 6 flags and counts, 7 to 11
        // strings, 12 to 14 the user's pc_ columns.
        statement.bindLong(1, entity.getId());
        final int _tmp;
        // Booleans are stored as 1 or 0; for example, deleted set to true binds 1.
        _tmp = entity.getDeleted() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isLiked() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        // featuredPost is a nullable Boolean with three stored states: null binds NULL, true binds
        // 1, false binds 0.
        final Integer _tmp_2;
        if (entity.getFeaturedPost() == null) {
          _tmp_2 = null;
        }
        else {
          _tmp_2 = entity.getFeaturedPost() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(4);
        }
        else {
          statement.bindLong(4, _tmp_2);
        }
        statement.bindLong(5, entity.getComments());
        statement.bindLong(6, entity.getLikes());
        // Each nullable string column gets bindNull when its getter returns null, so the row keeps
        // NULL instead of a value.
        if (entity.get_id() == null) {
          statement.bindNull(7);
        }
        else {
          statement.bindString(7, entity.get_id());
        }
        if (entity.getText() == null) {
          statement.bindNull(8);
        }
        else {
          statement.bindString(8, entity.getText());
        }
        if (entity.getFeaturedImage() == null) {
          statement.bindNull(9);
        }
        else {
          statement.bindString(9, entity.getFeaturedImage());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(10);
        }
        else {
          statement.bindString(10, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(11);
        }
        else {
          statement.bindString(11, entity.getUpdatedAt());
        }
        // The User is flattened into three columns; a null user writes NULL to all three, which
        // getAllPosts reads back as a null user, and a User whose three fields are all null reads
        // back as null too.
        final User _tmp_3;
        _tmp_3 = entity.getUser();
        if (_tmp_3 != null) {
          if (_tmp_3.get_id() == null) {
            statement.bindNull(12);
          }
          else {
            statement.bindString(12, _tmp_3.get_id());
          }
          if (_tmp_3.getAvatarPath() == null) {
            statement.bindNull(13);
          }
          else {
            statement.bindString(13, _tmp_3.getAvatarPath());
          }
          if (_tmp_3.getUserName() == null) {
            statement.bindNull(14);
          }
          else {
            statement.bindString(14, _tmp_3.getUserName());
          }
        }
        else {
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
        }
      }
    };
    this.deletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<BlogPostEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `BlogPostEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, BlogPostEntity entity) {
        // Only the id is bound, so which row is deleted depends solely on the entity's numeric id.
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<BlogPostEntity>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `BlogPostEntity` SET `id` = ?,`deleted` = ?,`isLiked` = ?,`featuredPost` = ?,`comments` = ?,`likes` = ?,`_id` = ?,`text` = ?,`featuredImage` = ?,`createdAt` = ?,`updatedAt` = ?,`pc__id` = ?,`pc_avatarPath` = ?,`pc_userName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, BlogPostEntity entity) {
        // Parameters 1 to 14 repeat the insert binding in the same order to fill the SET list.
        statement.bindLong(1, entity.getId());
        final int _tmp;
        _tmp = entity.getDeleted() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isLiked() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        final Integer _tmp_2;
        if (entity.getFeaturedPost() == null) {
          _tmp_2 = null;
        }
        else {
          _tmp_2 = entity.getFeaturedPost() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(4);
        }
        else {
          statement.bindLong(4, _tmp_2);
        }
        statement.bindLong(5, entity.getComments());
        statement.bindLong(6, entity.getLikes());
        if (entity.get_id() == null) {
          statement.bindNull(7);
        }
        else {
          statement.bindString(7, entity.get_id());
        }
        if (entity.getText() == null) {
          statement.bindNull(8);
        }
        else {
          statement.bindString(8, entity.getText());
        }
        if (entity.getFeaturedImage() == null) {
          statement.bindNull(9);
        }
        else {
          statement.bindString(9, entity.getFeaturedImage());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(10);
        }
        else {
          statement.bindString(10, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(11);
        }
        else {
          statement.bindString(11, entity.getUpdatedAt());
        }
        final User _tmp_3;
        _tmp_3 = entity.getUser();
        if (_tmp_3 != null) {
          if (_tmp_3.get_id() == null) {
            statement.bindNull(12);
          }
          else {
            statement.bindString(12, _tmp_3.get_id());
          }
          if (_tmp_3.getAvatarPath() == null) {
            statement.bindNull(13);
          }
          else {
            statement.bindString(13, _tmp_3.getAvatarPath());
          }
          if (_tmp_3.getUserName() == null) {
            statement.bindNull(14);
          }
          else {
            statement.bindString(14, _tmp_3.getUserName());
          }
        }
        else {
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
        }
        // Parameter 15 is the WHERE id, bound from the same getter, so the row is found by its id
        // and its id is left unchanged; if no row has that id, nothing is written.
        statement.bindLong(15, entity.getId());
      }
    };
    this.updateIsLikedStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE BlogPostEntity SET isLiked = ? WHERE _id = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BlogPostEntity";
        return _query;
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BlogPostEntity WHERE _Id = ?";
        return _query;
      }
    };
  }

  /**
   * On subscription, acquires the shared delete statement and binds id, or NULL when id is null,
   * then executes it in a transaction. Because _id = NULL is never true in SQL, a null id deletes
   * nothing.
   */
  @Override
  public io.reactivex.Completable deletePostById(final String id) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        if (id == null) {
          _stmt.bindNull(1);
        }
        else {
          _stmt.bindString(1, id);
        }
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
        } catch (Throwable t) {
          database.endTransaction();
          deleteByIdStatement.release(_stmt);
          throw t;
        }
        database.endTransaction();
        // Frees the shared statement for reuse.
        deleteByIdStatement.release(_stmt);
        return null;
      }
    });
  }

  /**
   * Deletes the row whose id matches entity.getId(); a row already missing from the table is not
   * an error.
   */
  @Override
  public io.reactivex.Completable delete(final BlogPostEntity entity) {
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

  /**
   * Writes liked as 1 or 0 into isLiked for every row whose _id equals postId; for example,
   * setPostLiked("p1", true) binds 1 and "p1". A null postId binds NULL and matches no row.
   */
  @Override
  public io.reactivex.Completable setPostLiked(final String postId, final boolean liked) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = updateIsLikedStatement.acquire();
        final int _tmp;
        _tmp = liked ? 1 : 0;
        _stmt.bindLong(1, _tmp);
        if (postId == null) {
          _stmt.bindNull(2);
        }
        else {
          _stmt.bindString(2, postId);
        }
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return null;
        } finally {
          // Ending in finally covers both the normal return and a thrown error, and the release
          // runs only after the transaction has ended.
          database.endTransaction();
          // Frees the shared statement for reuse.
          updateIsLikedStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Defers to BlogPostInsertTask; the task returns a boxed long, so the Maybe emits the row id and
   * never completes empty.
   */
  @Override
  public io.reactivex.Maybe insert(final BlogPostEntity entity) {
    return io.reactivex.Maybe.fromCallable(new BlogPostInsertTask(this, entity));
  }

  @Override
  public io.reactivex.Maybe<List<BlogPostEntity>> getAllPosts() {
    // Columns come in a fixed order that the reader below depends on: indexes 0 to 2 are the
    // user's pc_ columns, and 3 to 13 are the post columns in constructor order.
    final String _sql = "SELECT `pc__id`, `pc_avatarPath`, `pc_userName`, `BlogPostEntity`.`id` AS `id`, `BlogPostEntity`.`deleted` AS `deleted`, `BlogPostEntity`.`isLiked` AS `isLiked`, `BlogPostEntity`.`featuredPost` AS `featuredPost`, `BlogPostEntity`.`comments` AS `comments`, `BlogPostEntity`.`likes` AS `likes`, `BlogPostEntity`.`_id` AS `_id`, `BlogPostEntity`.`text` AS `text`, `BlogPostEntity`.`featuredImage` AS `featuredImage`, `BlogPostEntity`.`createdAt` AS `createdAt`, `BlogPostEntity`.`updatedAt` AS `updatedAt` FROM BlogPostEntity";
    // Takes no arguments and is acquired when getAllPosts is called, not on subscription; it goes
    // back to Room only from finalize, once the callable is collected, so every subscription to
    // the returned Maybe reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return io.reactivex.Maybe.fromCallable(new Callable<List<BlogPostEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<BlogPostEntity> call() throws Exception {
        // Runs the query directly on the database, with no cursor copy and no cancellation signal.
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          // An empty table yields an empty list, so the Maybe emits an empty list rather than
          // completing without a value.
          final List<BlogPostEntity> _result = new ArrayList<BlogPostEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final User _tmpUser;
            // The embedded user is null only when all of its columns are null.
            final boolean _tmpContains__id = _cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2);
            // _tmpContains__id is true when all three user columns are NULL, so a User is built
            // when at least one is set; for example, a row with only pc_userName set yields a User
            // with null _id and avatarPath.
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
            // Booleans are read as getInt() != 0, so any non-zero value reads true; featuredPost
            // stays null when its column is NULL, and the other strings map NULL to null.
            final BlogPostEntity _item = new BlogPostEntity(_cursor.getLong(3),_cursor.getInt(4) != 0,_cursor.getInt(5) != 0,_cursor.isNull(6) ? null : _cursor.getInt(6) != 0,_cursor.getInt(7),_cursor.getInt(8),_cursor.isNull(9) ? null : _cursor.getString(9),_cursor.isNull(10) ? null : _cursor.getString(10),_cursor.isNull(11) ? null : _cursor.getString(11),_cursor.isNull(12) ? null : _cursor.getString(12),_cursor.isNull(13) ? null : _cursor.getString(13),_tmpUser);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if mapping a row throws.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Inserts the whole list in one transaction and emits the ids in list order; if any insert
   * throws, none of the rows are kept. An empty list emits an empty list.
   */
  @Override
  public io.reactivex.Maybe<List<Long>> insertAll(final List<? extends BlogPostEntity> entities) {
    return io.reactivex.Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
          List<Long> _result = insertionAdapter.insertAndReturnIdsList(entities);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes every row in one transaction; an already empty table is not an error.
   */
  @Override
  public io.reactivex.Completable clearPosts() {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
        } catch (Throwable t) {
          database.endTransaction();
          deleteAllStatement.release(_stmt);
          throw t;
        }
        database.endTransaction();
        // Frees the shared statement for reuse.
        deleteAllStatement.release(_stmt);
        return null;
      }
    });
  }

  /**
   * Defers to BlogPostUpdateTask, which rewrites the row matching the entity's id; the Completable
   * completes whether or not a row matched.
   */
  @Override
  public io.reactivex.Completable update(final BlogPostEntity entity) {
    return io.reactivex.Completable.fromCallable(new BlogPostUpdateTask(this, entity));
  }

  /**
   * Array overload outside the interface; BlogPostArrayInsertTask inserts all elements in one
   * transaction and emits their ids in array order.
   */
  public io.reactivex.Maybe insert(final BlogPostEntity[] entities) {
    return io.reactivex.Maybe.fromCallable(new BlogPostArrayInsertTask(this, entities));
  }

    /**
     * Deletes each entity's row by id inside one transaction, so a failure on any entity rolls
     * back all of the deletes; fromAction defers the work to subscription.
     */
    @Override
    public io.reactivex.Completable deleteAll(final java.util.List<? extends BlogPostEntity> entities) {
        return io.reactivex.Completable.fromAction(() -> {
            database.beginTransaction();
            try {
                deletionAdapter.handleMultiple(entities);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        });
    }

    /**
     * Updates each entity's row by id inside one transaction, so an OR ABORT failure on any entity
     * rolls back the updates already made.
     */
    @Override
    public io.reactivex.Completable updateAll(final java.util.List<? extends BlogPostEntity> entities) {
        return io.reactivex.Completable.fromAction(() -> {
            database.beginTransaction();
            try {
                updateAdapter.handleMultiple(entities);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        });
    }
}
