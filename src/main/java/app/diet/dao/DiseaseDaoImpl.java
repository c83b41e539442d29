/*
 * Room-style data access for the disease table, built around one RoomDatabase and three statement
 * adapters created once in the constructor: INSERT OR REPLACE, DELETE by id, and UPDATE OR ABORT
 * by id. Each public method only builds an RxJava Maybe or Completable; the SQL runs when it is
 * subscribed, and again on each new subscription. Single-entity and array writes go to the task
 * classes in this package, which read the public fields here, while list writes and the two reads
 * are inline Callables. Every write wraps its work in begin, setTransactionSuccessful and end, so
 * a thrown exception rolls it back.
 */
package app.diet.dao;

import android.database.Cursor;

import ir.norrenix.diet.database.entities.dorlaVik.DiseaseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DiseaseDaoImpl implements DiseaseDao {
  public final androidx.room.RoomDatabase __db;

  public final androidx.room.EntityInsertionAdapter<DiseaseEntity> __insertionAdapterOfDiseaseEntity;

  public final androidx.room.EntityDeletionOrUpdateAdapter<DiseaseEntity> __deletionAdapterOfDiseaseEntity;

  public final androidx.room.EntityDeletionOrUpdateAdapter<DiseaseEntity> __updateAdapterOfDiseaseEntity;

  public DiseaseDaoImpl(androidx.room.RoomDatabase __db) {
    // Assigned first because each adapter below is constructed with this same database.
    this.__db = __db;
    this.__insertionAdapterOfDiseaseEntity = new androidx.room.EntityInsertionAdapter<DiseaseEntity>(__db) {
      @Override
      public String createQuery() {
        // REPLACE means a row whose key or unique column already matches is deleted and the new
        // row written in its place, so inserting an existing id overwrites name and both
        // timestamps.
        return "INSERT OR REPLACE INTO `disease` (`id`,`name`,`createdAt`,`updatedAt`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, DiseaseEntity value) {
        // The four placeholders are filled in column order, and null strings become SQL NULL
        // rather than failing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdatedAt());
        }
      }
    };
    this.__deletionAdapterOfDiseaseEntity = new androidx.room.EntityDeletionOrUpdateAdapter<DiseaseEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `disease` WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, DiseaseEntity value) {
        // A null id binds NULL, and id = NULL is never true in SQL, so such an entity deletes no
        // row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfDiseaseEntity = new androidx.room.EntityDeletionOrUpdateAdapter<DiseaseEntity>(__db) {
      @Override
      public String createQuery() {
        // ABORT makes a constraint violation fail the statement and throw. The entity's id fills
        // both SET id and WHERE id (parameters 1 and 5), so the key itself never changes, and an
        // id with no row updates nothing.
        return "UPDATE OR ABORT `disease` SET `id` = ?,`name` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, DiseaseEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdatedAt());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
  }

  @Override
  public io.reactivex.Completable delete(final DiseaseEntity entity) {
    // Nothing touches the database until the Completable is subscribed; the task returns null,
    // which Completable.fromCallable treats as completion.
    return io.reactivex.Completable.fromCallable(new DeleteDiseaseTask(this,entity));
  }

  @Override
  public io.reactivex.Maybe<List<DiseaseEntity>> observeDiseases() {
    // updatedAt is stored as a string, so this ordering compares text, not parsed times.
    final String _sql = "SELECT `disease`.`id` AS `id`, `disease`.`name` AS `name`, `disease`.`createdAt` AS `createdAt`, `disease`.`updatedAt` AS `updatedAt` FROM disease ORDER BY updatedAt ASC";
    // The pooled query is acquired once here and reused by every subscription; it goes back to
    // Room's pool only in finalize, when the Callable is garbage collected.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    return io.reactivex.Maybe.fromCallable(new Callable<List<DiseaseEntity>>() {
      @Override
      public List<DiseaseEntity> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized to the row count; an empty table gives an empty list, which the
          // Maybe emits as a value rather than completing empty.
          final List<DiseaseEntity> _result = new ArrayList<DiseaseEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DiseaseEntity _item;
            final String _tmpId;
            // Column indexes 0 to 3 follow the SELECT's column order (id, name, createdAt,
            // updatedAt); changing that order means changing these indexes.
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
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
            _item = new DiseaseEntity(_tmpId,_tmpName,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even if building an entity throws.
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
  public io.reactivex.Maybe insert(final DiseaseEntity entity) {
    // The Maybe emits the rowid that insertAndReturnId reports for the written row.
    return io.reactivex.Maybe.fromCallable(new InsertDiseaseTask(this,entity));
  }

  @Override
  public io.reactivex.Maybe<Integer> countDiseases() {
    // COUNT counts only non-null ids and always yields one row, so an empty table emits 0.
    final String _sql = "SELECT COUNT(id) FROM disease";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    return io.reactivex.Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  public io.reactivex.Maybe insert(final DiseaseEntity[] item) {
    // Inserts every element in one transaction and emits their rowids in array order.
    return io.reactivex.Maybe.fromCallable(new InsertDiseaseArrayTask(this,item));
  }

  @Override
  public io.reactivex.Maybe<List<Long>> insertAll(final List<? extends DiseaseEntity> entities) {
    return io.reactivex.Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // The inserts run inside a single database transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          // One rowid per entity, in the list's iteration order; if any insert throws,
          // endTransaction below rolls back the ones already written.
          List<Long> result = __insertionAdapterOfDiseaseEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.Completable update(final DiseaseEntity entity) {
    return io.reactivex.Completable.fromCallable(new UpdateDiseaseTask(this,entity));
  }

  @Override
  public io.reactivex.Completable deleteAll(final java.util.List<? extends DiseaseEntity> entities) {
    return io.reactivex.Completable.fromCallable(new java.util.concurrent.Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          // All deletes share one transaction, so a failure midway leaves every row in place.
          __deletionAdapterOfDiseaseEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.Completable updateAll(final java.util.List<? extends DiseaseEntity> entities) {
    return io.reactivex.Completable.fromCallable(new java.util.concurrent.Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          // Each entity is matched by its own id; entities matching no row are skipped, and a
          // failure rolls back every update in the batch.
          __updateAdapterOfDiseaseEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }
}
