/*
 * Stores and reads hated-food rows in the `hated_foods` table of the Room database passed to the
 * constructor. The constructor builds three statement adapters once: insert-or-replace, delete by
 * id and update by id. The single-entity and array operations reach those adapters through the
 * public fields from separate Callable classes, while the list and query operations use inline
 * callables. Every write runs in its own transaction that is begun, marked successful and ended in
 * that order, so a thrown error rolls back the whole batch. Each returned Maybe or Completable
 * does nothing until subscribed and repeats its work on each subscription.
 */
package app.diet.dao;

import android.database.Cursor;

import ir.norrenix.diet.database.entities.dorlaVik.HatedFoodEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HatedFoodDaoImpl implements HatedFoodDao {

    // Shared with the Callable classes in this package, which open their transactions on it
    // directly.
    public final androidx.room.RoomDatabase database;

    // A conflicting existing row is replaced rather than making the insert fail.
    public final androidx.room.EntityInsertionAdapter<HatedFoodEntity> insertionAdapter;

    // Only the entity's id is used; its other fields are ignored.
    public final androidx.room.EntityDeletionOrUpdateAdapter<HatedFoodEntity> deleteAdapter;

    // Finds the row by its current id and writes all four columns.
    public final androidx.room.EntityDeletionOrUpdateAdapter<HatedFoodEntity> updateAdapter;

    public HatedFoodDaoImpl(androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<HatedFoodEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `hated_foods` (`id`,`name`,`createdAt`,`updatedAt`) VALUES (?,?,?,?)";
            }


            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, HatedFoodEntity value) {
                // Each nullable String is bound as SQL NULL instead of being passed to bindString,
                // which rejects null.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getCreatedAt() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getCreatedAt());
                }
                if (value.getUpdatedAt() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getUpdatedAt());
                }
            }
        };
        this.deleteAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<HatedFoodEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `hated_foods` WHERE `id` = ?";
            }


            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, HatedFoodEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
            }
        };
        this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<HatedFoodEntity>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict throw from this statement, so the enclosing
                // transaction is never marked successful and rolls back.
                return "UPDATE OR ABORT `hated_foods` SET `id` = ?,`name` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
            }


            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, HatedFoodEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getCreatedAt() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getCreatedAt());
                }
                if (value.getUpdatedAt() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getUpdatedAt());
                }
                // Position 5 is the WHERE id and reads the same getter as position 1, so id is
                // rewritten with its own value; a null id matches no row.
                if (value.getId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getId());
                }
            }
        };
    }

    @Override
    public io.reactivex.Maybe<Long> insert(final HatedFoodEntity entity) {
        // Nothing runs until subscription; each subscription inserts again and emits the new row
        // id.
        return io.reactivex.Maybe.fromCallable(new InsertHatedFoodCallable(this, entity));
    }

    @Override
    public io.reactivex.Completable delete(final HatedFoodEntity entity) {
        // Nothing runs until subscription, and each subscription repeats the delete.
        return io.reactivex.Completable.fromCallable(new DeleteHatedFoodCallable(this, entity));
    }

    @Override
    public io.reactivex.Completable update(final HatedFoodEntity entity) {
        return io.reactivex.Completable.fromCallable(new UpdateHatedFoodCallable(this, entity));
    }

    @Override
    public io.reactivex.Maybe<Integer> countHatedFoods() {
        // COUNT(id) counts only rows whose id is not NULL, and the aggregate always yields one
        // row, so an empty table still gives 0.
        final String _sql = "SELECT COUNT(id) FROM hated_foods";
        // The pooled statement is acquired when this method is called, not at subscription, and
        // goes back to the pool only through finalize below.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        return io.reactivex.Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    final Integer _result;
                    // A missing row or a NULL cell leaves the result null, and Maybe.fromCallable
                    // then completes without emitting.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when reading it throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Runs only when the callable is garbage-collected, so the statement can stay held
                // long after the last subscription.
                _statement.release();
            }
        });
    }

    @Override
    public io.reactivex.Maybe<List<HatedFoodEntity>> observeHatedFoods() {
        // Columns are selected as id, name, createdAt, updatedAt, and the loop reads them by index
        // 0 to 3 in that order, so editing the SELECT means editing those indexes. Rows come back
        // with the largest updatedAt first.
        final String _sql = "SELECT `hated_foods`.`id` AS `id`, `hated_foods`.`name` AS `name`, `hated_foods`.`createdAt` AS `createdAt`, `hated_foods`.`updatedAt` AS `updatedAt` FROM hated_foods ORDER BY updatedAt DESC";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        // Each subscription runs the query once and emits one snapshot; later changes to the table
        // are not pushed. An empty table yields an empty list, which is still emitted.
        return io.reactivex.Maybe.fromCallable(new Callable<List<HatedFoodEntity>>() {
            @Override
            public List<HatedFoodEntity> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    // Sized to the cursor's row count so the list does not grow while filling.
                    final ArrayList<HatedFoodEntity> _result = new ArrayList<HatedFoodEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HatedFoodEntity _item;
                        final String _tmpId;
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
                        // A NULL cell becomes a null field on the entity.
                        _item = new HatedFoodEntity(_tmpId, _tmpName, _tmpCreatedAt, _tmpUpdatedAt);
                        _result.add(_item);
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
    public io.reactivex.Maybe<List<Long>> insertAll(final List<? extends HatedFoodEntity> entities) {
        return io.reactivex.Maybe.fromCallable(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // The whole list goes in as one transaction, so a failure on any element also
                // undoes the elements inserted before it; the ids come back in input order.
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    final List<Long> _result = insertionAdapter.insertAndReturnIdsList(entities);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    public io.reactivex.Maybe<List<Long>> insert(final HatedFoodEntity[] entities) {
        // Same transaction and conflict rules as insertAll, but for an array, through
        // InsertHatedFoodArrayCallable.
        return io.reactivex.Maybe.fromCallable(new InsertHatedFoodArrayCallable(this, entities));
    }

    

    @Override
    public io.reactivex.Completable deleteAll(final java.util.List<? extends HatedFoodEntity> entities) {
      return io.reactivex.Completable.fromCallable(new java.util.concurrent.Callable<Void>() {
        @Override
        public Void call() throws Exception {
          database.assertNotSuspendingTransaction();
          database.beginTransaction();
          try {
            // Runs the delete once per entity in the one transaction; the row counts it returns
            // are discarded, so ids that match nothing pass silently.
            deleteAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
            return null;
          } finally {
            database.endTransaction();
          }
        }
      });
    }

    @Override
    public io.reactivex.Completable updateAll(final java.util.List<? extends HatedFoodEntity> entities) {
      return io.reactivex.Completable.fromCallable(new java.util.concurrent.Callable<Void>() {
        @Override
        public Void call() throws Exception {
          database.assertNotSuspendingTransaction();
          database.beginTransaction();
          try {
            // If one update aborts on a constraint conflict, the updates already made in this
            // batch are rolled back with it.
            updateAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
            return null;
          } finally {
            database.endTransaction();
          }
        }
      });
    }
}
