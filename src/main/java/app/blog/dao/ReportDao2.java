/*
 * Implements ReportDao with Room for the report table, wrapping each operation in a lazy RxJava
 * Completable or Maybe that touches the database only when subscribed. The constructor prepares
 * three adapters sharing one column order (id, _id, reason, type): insert-or-replace, delete by
 * id, and full-row update by id. Every write runs between beginTransaction and endTransaction and
 * is marked successful only after the adapter returns, so a thrown error rolls the whole call
 * back. getAllReports maps each cursor row back into a Report, with NULL columns read as null
 * strings.
 */
package app.blog.dao;

import android.database.Cursor;

import ir.norrenix.diet.database.entities.blog.Report;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class ReportDao2 implements ReportDao {
  /**
   * Shared by every operation; all transactions here are opened on it.
   */
  public final androidx.room.RoomDatabase database;

  /**
   * With INSERT OR REPLACE, inserting a report that conflicts on a unique key replaces the stored
   * row instead of failing.
   */
  public final androidx.room.EntityInsertionAdapter<Report> insertionAdapter;

  /**
   * Matches rows on the numeric id only; the other fields of the report are ignored.
   */
  public final androidx.room.EntityDeletionOrUpdateAdapter<Report> deletionAdapter;

  /**
   * Rewrites all four columns of the row whose id matches; OR ABORT fails the statement on a
   * constraint violation.
   */
  public final androidx.room.EntityDeletionOrUpdateAdapter<Report> updateAdapter;

  public ReportDao2(androidx.room.RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter<Report>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL: a Report with id 0 is inserted with a NULL id,
        // while id 5 is written as 5.
        return "INSERT OR REPLACE INTO `report` (`id`,`_id`,`reason`,`type`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Report entity) {
        // Binding order follows the column list: 1 id, 2 _id, 3 reason, 4 type; each string binds
        // NULL when its getter returns null.
        statement.bindLong(1, entity.getId());
        if (entity.get_id() == null) {
          statement.bindNull(2);
        }
        else {
          statement.bindString(2, entity.get_id());
        }
        if (entity.getReason() == null) {
          statement.bindNull(3);
        }
        else {
          statement.bindString(3, entity.getReason());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        }
        else {
          statement.bindString(4, entity.getType());
        }
      }
    };
    this.deletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<Report>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `report` WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Report entity) {
        // A report whose row no longer exists deletes nothing and raises no error.
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<Report>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `report` SET `id` = ?,`_id` = ?,`reason` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Report entity) {
        statement.bindLong(1, entity.getId());
        if (entity.get_id() == null) {
          statement.bindNull(2);
        }
        else {
          statement.bindString(2, entity.get_id());
        }
        if (entity.getReason() == null) {
          statement.bindNull(3);
        }
        else {
          statement.bindString(3, entity.getReason());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        }
        else {
          statement.bindString(4, entity.getType());
        }
        // Parameter 5 is the WHERE id, the same id again, so the row is found by id and its id
        // stays unchanged.
        statement.bindLong(5, entity.getId());
      }
    };
  }

  @Override
  public io.reactivex.Maybe<List<Report>> getAllReports() {
    // Column order here fixes the indexes read below: 0 id, 1 _id, 2 reason, 3 type.
    final String _sql = "SELECT `report`.`id` AS `id`, `report`.`_id` AS `_id`, `report`.`reason` AS `reason`, `report`.`type` AS `type` FROM report";
    // Acquired once per getAllReports call with no arguments and released only from finalize, so
    // repeated subscriptions to the returned Maybe share it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return io.reactivex.Maybe.fromCallable(new Callable<List<Report>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Report> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          // Sized from the row count; an empty table emits an empty list rather than an empty
          // Maybe.
          final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Report _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final String _tmp_id;
            if (_cursor.isNull(1)) {
              _tmp_id = null;
            }
            else {
              _tmp_id = _cursor.getString(1);
            }
            final String _tmpReason;
            if (_cursor.isNull(2)) {
              _tmpReason = null;
            }
            else {
              _tmpReason = _cursor.getString(2);
            }
            final String _tmpType;
            if (_cursor.isNull(3)) {
              _tmpType = null;
            }
            else {
              _tmpType = _cursor.getString(3);
            }
            _item = new Report(_tmpId,_tmp_id,_tmpReason,_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if building a Report throws.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Removes the row with report.getId() in one transaction; a missing row is not an error.
   */
  @Override
  public io.reactivex.Completable delete(final Report report) {
    return io.reactivex.Completable.fromCallable(() -> {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
        deletionAdapter.handle(report);
        database.setTransactionSuccessful();
        return null;
      } finally {
        database.endTransaction();
      }
    });
  }

  /**
   * Emits the row id from insertAndReturnId; the lambda returns a boxed long, so the Maybe never
   * completes empty.
   */
  @Override
  public io.reactivex.Maybe insert(final Report report) {
    return io.reactivex.Maybe.fromCallable(() -> {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
        long id = insertionAdapter.insertAndReturnId(report);
        database.setTransactionSuccessful();
        return id;
      } finally {
        database.endTransaction();
      }
    });
  }

  /**
   * Rewrites the row with the same id in one transaction; a report with no matching row changes
   * nothing.
   */
  @Override
  public io.reactivex.Completable update(final Report report) {
    return io.reactivex.Completable.fromCallable(() -> {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
        updateAdapter.handle(report);
        database.setTransactionSuccessful();
        return null;
      } finally {
        database.endTransaction();
      }
    });
  }

  /**
   * Array overload outside the interface: all elements are inserted in one transaction and their
   * ids are emitted in array order, or none are kept if one insert fails.
   */
  public io.reactivex.Maybe insert(final Report[] array) {
    return io.reactivex.Maybe.fromCallable(() -> {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
        java.util.List<Long> ids = insertionAdapter.insertAndReturnIdsList(array);
        database.setTransactionSuccessful();
        return ids;
      } finally {
        database.endTransaction();
      }
    });
  }

    /**
     * List form of the same insert; the ids come back in list order, and an empty list emits an
     * empty id list.
     */
    @Override
    public io.reactivex.Maybe<java.util.List<Long>> insertAll(final java.util.List<? extends Report> entities) {
        return io.reactivex.Maybe.fromCallable(() -> {
            database.beginTransaction();
            try {
                java.util.List<Long> ids = insertionAdapter.insertAndReturnIdsList(entities);
                database.setTransactionSuccessful();
                return ids;
            } finally {
                database.endTransaction();
            }
        });
    }

    /**
     * Deletes each report's row by id in one transaction, so a failure partway through rolls back
     * every delete; fromAction defers the work to subscription.
     */
    @Override
    public io.reactivex.Completable deleteAll(final java.util.List<? extends Report> entities) {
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
     * Updates each report by id in one transaction, so an aborted update for one report rolls back
     * the others.
     */
    @Override
    public io.reactivex.Completable updateAll(final java.util.List<? extends Report> entities) {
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
