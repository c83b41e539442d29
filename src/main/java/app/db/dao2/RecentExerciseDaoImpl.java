/*
 * Reads and writes the recentlyExercise table for RecentlyExerciseEntity through a Room database,
 * in the same way as the activity-log DAO. The constructor builds three statement adapters, and
 * each operation is wrapped in an RxJava Maybe or Completable that runs only on subscription.
 * Single-entity delete, insert and update are handed to task classes constructed with this object
 * and the entity. List operations run inline, each inside one transaction.
 */
package app.db.dao2;

import android.database.Cursor;

import app.data.entity.RecentlyExerciseEntity;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecentExerciseDaoImpl implements FoodItemService {
    /**
     * Used by every read and write; each list write opens its own transaction on it.
     */
    public final RoomDatabase database;
    public final EntityDeletionOrUpdateAdapter<RecentlyExerciseEntity> deletionAdapter;
    public final EntityInsertionAdapter<RecentlyExerciseEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<RecentlyExerciseEntity> updateAdapter;

    public RecentExerciseDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Binds six parameters in the column order of its INSERT; under OR REPLACE, a row that
        // violates a uniqueness constraint is replaced rather than failing the insert.
        this.insertionAdapter = new EntityInsertionAdapter<RecentlyExerciseEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `recentlyExercise` (`id`,`name`,`met`,`createdAt`,`updatedAt`,`date`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, RecentlyExerciseEntity recentlyExerciseEntity) {
                if (recentlyExerciseEntity.getId() == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindString(1, recentlyExerciseEntity.getId());
                }
                if (recentlyExerciseEntity.getName() == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, recentlyExerciseEntity.getName());
                }
                // met is widened from float to double for binding, and the reader below narrows it
                // back with getFloat, so a value such as 3.5 round-trips unchanged.
                sqliteStatement.bindDouble(3, (double) recentlyExerciseEntity.getMet());
                if (recentlyExerciseEntity.getCreatedAt() == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindString(4, recentlyExerciseEntity.getCreatedAt());
                }
                if (recentlyExerciseEntity.getUpdatedAt() == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, recentlyExerciseEntity.getUpdatedAt());
                }
                sqliteStatement.bindLong(6, recentlyExerciseEntity.getDate());
            }
        };
        // Deletes match on id alone; the other fields of the entity are ignored, and an unmatched
        // id deletes nothing.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<RecentlyExerciseEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `recentlyExercise` WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, RecentlyExerciseEntity recentlyExerciseEntity) {
                if (recentlyExerciseEntity.getId() == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindString(1, recentlyExerciseEntity.getId());
                }
            }
        };
        // Binds seven parameters: 1 to 6 overwrite every column, including id, and 7 repeats the
        // id in the WHERE clause, so the row keeps its id. OR ABORT fails the statement on a
        // constraint violation.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<RecentlyExerciseEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `recentlyExercise` SET `id` = ?,`name` = ?,`met` = ?,`createdAt` = ?,`updatedAt` = ?,`date` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, RecentlyExerciseEntity recentlyExerciseEntity) {
                if (recentlyExerciseEntity.getId() == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindString(1, recentlyExerciseEntity.getId());
                }
                if (recentlyExerciseEntity.getName() == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, recentlyExerciseEntity.getName());
                }
                sqliteStatement.bindDouble(3, (double) recentlyExerciseEntity.getMet());
                if (recentlyExerciseEntity.getCreatedAt() == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindString(4, recentlyExerciseEntity.getCreatedAt());
                }
                if (recentlyExerciseEntity.getUpdatedAt() == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, recentlyExerciseEntity.getUpdatedAt());
                }
                sqliteStatement.bindLong(6, recentlyExerciseEntity.getDate());
                if (recentlyExerciseEntity.getId() == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindString(7, recentlyExerciseEntity.getId());
                }
            }
        };
    }

    @Override
    public io.reactivex.Maybe<List<RecentlyExerciseEntity>> fetchByCount(int count) {
        // Returns up to count rows, newest date first. With count = 5 and eight rows it emits the
        // five with the largest date values, and count = 0 gives an empty list. SQLite treats a
        // negative LIMIT as no limit, so count = -1 returns every row. Rows with equal dates come
        // back in no guaranteed order.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM recentlyExercise ORDER BY date DESC LIMIT ?", 1);
        // The count is bound once, so repeated subscriptions to the same Maybe reuse it.
        query.bindLong(1, (long) count);
        Callable<List<RecentlyExerciseEntity>> callable = new Callable<List<RecentlyExerciseEntity>>() {
            @Override
            public void finalize() {
                // Each call() reruns this same bound query. query.release() is reached only from
                // finalize.
                query.release();
            }

            @Override
            public List<RecentlyExerciseEntity> call() throws Exception {
                String id;
                String name;
                String createdAt;
                String updatedAt;
                Cursor cursor = androidx.room.util.DBUtil.query(RecentExerciseDaoImpl.this.database, query, false, null);
                try {
                    // Columns are found by name because the query uses SELECT *; a missing column
                    // throws and fails the Maybe with that error.
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int metIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "met");
                    int createdAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        if (cursor.isNull(idIndex)) {
                            id = null;
                        } else {
                            id = cursor.getString(idIndex);
                        }
                        if (cursor.isNull(nameIndex)) {
                            name = null;
                        } else {
                            name = cursor.getString(nameIndex);
                        }
                        // met is read back as a float, and createdAt and updatedAt keep a NULL
                        // column as null.
                        float met = cursor.getFloat(metIndex);
                        if (cursor.isNull(createdAtIndex)) {
                            createdAt = null;
                        } else {
                            createdAt = cursor.getString(createdAtIndex);
                        }
                        if (cursor.isNull(updatedAtIndex)) {
                            updatedAt = null;
                        } else {
                            updatedAt = cursor.getString(updatedAtIndex);
                        }
                        // The list is never null, so the Maybe always emits it, empty when the
                        // table has no rows or count is 0.
                        arrayList.add(new RecentlyExerciseEntity(id, name, met, createdAt, updatedAt, cursor.getLong(dateIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        };
        return io.reactivex.Maybe.fromCallable(callable);
    }

    /**
     * Completes once RecentExerciseDeleteTask has run; Completable.fromCallable discards whatever
     * the task returns.
     */
    @Override
    public io.reactivex.Completable delete(RecentlyExerciseEntity recentlyExerciseEntity) {
        RecentExerciseDeleteTask task = new RecentExerciseDeleteTask(this, recentlyExerciseEntity);
        return io.reactivex.Completable.fromCallable(task);
    }

    /**
     * Raw Maybe that emits whatever RecentExerciseInsertTask returns, on each subscription.
     */
    @Override
    public io.reactivex.Maybe insert(RecentlyExerciseEntity recentlyExerciseEntity) {
        RecentExerciseInsertTask task = new RecentExerciseInsertTask(this, recentlyExerciseEntity);
        return io.reactivex.Maybe.fromCallable(task);
    }

    /**
     * Runs the delete-by-id statement once per entity in one transaction; any exception rolls back
     * every deletion in the batch and fails the Completable.
     */
    @Override
    public io.reactivex.Completable deleteAll(final List<? extends RecentlyExerciseEntity> list) {
        Callable<Void> callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                RecentExerciseDaoImpl.this.database.assertNotSuspendingTransaction();
                RecentExerciseDaoImpl.this.database.beginTransaction();
                try {
                    RecentExerciseDaoImpl.this.deletionAdapter.handleMultiple(list);
                    RecentExerciseDaoImpl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    RecentExerciseDaoImpl.this.database.endTransaction();
                }
            }
        };
        return io.reactivex.Completable.fromCallable(callable);
    }

    /**
     * Delegates the single-row update to RecentExerciseUpdateTask, run when the Completable is
     * subscribed.
     */
    @Override
    public io.reactivex.Completable update(RecentlyExerciseEntity recentlyExerciseEntity) {
        RecentExerciseUpdateTask task = new RecentExerciseUpdateTask(this, recentlyExerciseEntity);
        return io.reactivex.Completable.fromCallable(task);
    }

    /**
     * Array overload that hands the whole array to RecentExerciseBatchInsertTask and emits its
     * result.
     */
    public io.reactivex.Maybe insert(RecentlyExerciseEntity[] recentlyExerciseEntities) {
        RecentExerciseBatchInsertTask task = new RecentExerciseBatchInsertTask(this, recentlyExerciseEntities);
        return io.reactivex.Maybe.fromCallable(task);
    }

    /**
     * Inserts or replaces all entities in one transaction and emits one row id per entity in list
     * order; a failure on any entity rolls back the batch and fails the Maybe.
     */
    @Override
    public io.reactivex.Maybe<java.util.List<Long>> insertAll(final java.util.List<? extends RecentlyExerciseEntity> entities) {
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
     * Updates each entity by id inside one transaction; fromAction reruns the lambda on every
     * subscription, and a thrown exception rolls back all updates made so far.
     */
    @Override
    public io.reactivex.Completable updateAll(final java.util.List<? extends RecentlyExerciseEntity> entities) {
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
