/*
 * Reads and writes rows of the activityLog2 table for ActivityLogEntity through a Room database.
 * The constructor builds three statement adapters: insert-or-replace, delete by id, and full-row
 * update by id. The write methods, and the task classes that receive this object, reach those
 * adapters through its public fields. Every query and write is wrapped in an RxJava Maybe or
 * Completable, so no SQL runs until a subscriber subscribes, and it runs again on each new
 * subscription. Write paths open a transaction, mark it successful only after the statement
 * completes, and end it in finally, so a thrown exception rolls the work back.
 */
package app.db.dao2;

import android.database.Cursor;

import app.data.entity.ActivityLogEntity;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ActivityLogDaoImpl implements FoodLogService {
    /**
     * Used by every read and write here and by the task classes; each write opens its own
     * transaction on it.
     */
    public final RoomDatabase database;
    /**
     * Used by delete and deleteAll; it binds only the id, so the other fields of the passed entity
     * play no part.
     */
    public final EntityDeletionOrUpdateAdapter<ActivityLogEntity> deletionAdapter;
    /**
     * Used by insert, insertAll and the batch task; it binds ten parameters whose indices 1 to 10
     * must stay aligned with the column list of its INSERT.
     */
    public final EntityInsertionAdapter<ActivityLogEntity> insertionAdapter;
    /**
     * Used by update and updateAll; each call rewrites all ten columns of the matched row.
     */
    public final EntityDeletionOrUpdateAdapter<ActivityLogEntity> updateAdapter;

    public ActivityLogDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Under INSERT OR REPLACE, a row that violates a uniqueness constraint is deleted and
        // replaced by the new one instead of failing the insert.
        this.insertionAdapter = new EntityInsertionAdapter<ActivityLogEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `activityLog2` (`id`,`exercise`,`name`,`calorie`,`duration`,`date`,`isSend`,`isDelete`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, ActivityLogEntity activityLogEntity) {
                // Each nullable string column binds SQL NULL when its getter returns null, so
                // bindString is only reached with a non-null value at the same index.
                if (activityLogEntity.getId() == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindString(1, activityLogEntity.getId());
                }
                if (activityLogEntity.getExercise() == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, activityLogEntity.getExercise());
                }
                if (activityLogEntity.getName() == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, activityLogEntity.getName());
                }
                // calorie and date are bound as integers directly, while duration is a boxed
                // Integer and is bound as NULL when absent.
                sqliteStatement.bindLong(4, (long) activityLogEntity.getCalorie());
                if (activityLogEntity.getDuration() == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindLong(5, (long) activityLogEntity.getDuration().intValue());
                }
                sqliteStatement.bindLong(6, activityLogEntity.getDate());
                // Booleans are stored as 1 or 0; the readers below turn any nonzero stored value
                // back into true.
                sqliteStatement.bindLong(7, activityLogEntity.isSend() ? 1 : 0);
                sqliteStatement.bindLong(8, activityLogEntity.isDelete() ? 1 : 0);
                if (activityLogEntity.getCreatedAt() == null) {
                    sqliteStatement.bindNull(9);
                } else {
                    sqliteStatement.bindString(9, activityLogEntity.getCreatedAt());
                }
                if (activityLogEntity.getUpdatedAt() == null) {
                    sqliteStatement.bindNull(10);
                } else {
                    sqliteStatement.bindString(10, activityLogEntity.getUpdatedAt());
                }
            }
        };
        // Deletes match on id alone; an entity whose id matches no row deletes nothing and raises
        // no error.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ActivityLogEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `activityLog2` WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, ActivityLogEntity activityLogEntity) {
                if (activityLogEntity.getId() == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindString(1, activityLogEntity.getId());
                }
            }
        };
        // Binds 11 parameters: 1 to 10 set every column, including id itself, and 11 repeats the
        // id for the WHERE clause, so an entity updates the row that already carries its id. OR
        // ABORT makes a constraint violation fail this statement.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ActivityLogEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `activityLog2` SET `id` = ?,`exercise` = ?,`name` = ?,`calorie` = ?,`duration` = ?,`date` = ?,`isSend` = ?,`isDelete` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, ActivityLogEntity activityLogEntity) {
                if (activityLogEntity.getId() == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindString(1, activityLogEntity.getId());
                }
                if (activityLogEntity.getExercise() == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, activityLogEntity.getExercise());
                }
                if (activityLogEntity.getName() == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, activityLogEntity.getName());
                }
                sqliteStatement.bindLong(4, (long) activityLogEntity.getCalorie());
                if (activityLogEntity.getDuration() == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindLong(5, (long) activityLogEntity.getDuration().intValue());
                }
                sqliteStatement.bindLong(6, activityLogEntity.getDate());
                sqliteStatement.bindLong(7, activityLogEntity.isSend() ? 1 : 0);
                sqliteStatement.bindLong(8, activityLogEntity.isDelete() ? 1 : 0);
                if (activityLogEntity.getCreatedAt() == null) {
                    sqliteStatement.bindNull(9);
                } else {
                    sqliteStatement.bindString(9, activityLogEntity.getCreatedAt());
                }
                if (activityLogEntity.getUpdatedAt() == null) {
                    sqliteStatement.bindNull(10);
                } else {
                    sqliteStatement.bindString(10, activityLogEntity.getUpdatedAt());
                }
                // Parameter 11 comes from the same getter as parameter 1, so the SET rewrites id
                // to the value it already has and the row keeps its key.
                if (activityLogEntity.getId() == null) {
                    sqliteStatement.bindNull(11);
                } else {
                    sqliteStatement.bindString(11, activityLogEntity.getId());
                }
            }
        };
    }

    /**
     * Returns a Maybe that runs the query on each subscription; the list it builds is never null,
     * so the Maybe emits it, empty when no row matches, rather than completing without a value.
     */
    @Override
    public io.reactivex.Maybe<List<ActivityLogEntity>> fetchAll() {
        // Selects every row whose isSend is 0, whatever its isDelete value. The ten columns are
        // listed in a fixed aliased order and the loop below reads them by position 0 to 9, so
        // this column list and those indexes must change together.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `activityLog2`.`id` AS `id`, `activityLog2`.`exercise` AS `exercise`, `activityLog2`.`name` AS `name`, `activityLog2`.`calorie` AS `calorie`, `activityLog2`.`duration` AS `duration`, `activityLog2`.`date` AS `date`, `activityLog2`.`isSend` AS `isSend`, `activityLog2`.`isDelete` AS `isDelete`, `activityLog2`.`createdAt` AS `createdAt`, `activityLog2`.`updatedAt` AS `updatedAt` FROM activityLog2 WHERE isSend = 0", 0);
        Callable<List<ActivityLogEntity>> callable = new Callable<List<ActivityLogEntity>>() {
            @Override
            public void finalize() {
                // Each call() reruns this same bound query. query.release() is reached only from
                // finalize.
                query.release();
            }

            @Override
            public List<ActivityLogEntity> call() throws Exception {
                String id;
                String exercise;
                String name;
                boolean isSend;
                Cursor cursor = androidx.room.util.DBUtil.query(ActivityLogDaoImpl.this.database, query, false, null);
                try {
                    // The list is presized from the row count; the finally closes the cursor even
                    // if building an entity throws.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        if (cursor.isNull(0)) {
                            id = null;
                        } else {
                            id = cursor.getString(0);
                        }
                        if (cursor.isNull(1)) {
                            exercise = null;
                        } else {
                            exercise = cursor.getString(1);
                        }
                        if (cursor.isNull(2)) {
                            name = null;
                        } else {
                            name = cursor.getString(2);
                        }
                        // calorie is read as a primitive int, while duration stays null when the
                        // column is NULL, mirroring how the insert adapter binds it.
                        int calorie = cursor.getInt(3);
                        Integer duration = cursor.isNull(4) ? null : Integer.valueOf(cursor.getInt(4));
                        long date = cursor.getLong(5);
                        // isDelete starts true and is cleared only when column 7 is exactly 0;
                        // isSend uses the same rule, so a stored value of 2 reads as true for
                        // either flag.
                        boolean isDelete = true;
                        if (cursor.getInt(6) != 0) {
                            isSend = true;
                        } else {
                            isSend = false;
                        }
                        if (cursor.getInt(7) == 0) {
                            isDelete = false;
                        }
                        // createdAt and updatedAt keep a NULL column as null rather than turning
                        // it into a string.
                        arrayList.add(new ActivityLogEntity(id, exercise, name, calorie, duration, date, isSend, isDelete, cursor.isNull(8) ? null : cursor.getString(8), cursor.isNull(9) ? null : cursor.getString(9)));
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
     * Emits the rows with isDelete = 1 whose date lies in the inclusive range start to end.
     */
    @Override
    public io.reactivex.Maybe<List<ActivityLogEntity>> fetchBetween(long start, long end) {
        // BETWEEN includes both ends, so start = 100 and end = 200 match dates 100 and 200 but not
        // 201; if start is greater than end, no row matches. The bounds are bound once here, so
        // every subscription reuses the same range.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM activityLog2 WHERE isDelete = 1 AND  date BETWEEN ? AND ? ", 2);
        query.bindLong(1, start);
        query.bindLong(2, end);
        Callable<List<ActivityLogEntity>> callable = new Callable<List<ActivityLogEntity>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<ActivityLogEntity> call() throws Exception {
                String id;
                String exercise;
                String name;
                boolean isSend;
                Cursor cursor = androidx.room.util.DBUtil.query(ActivityLogDaoImpl.this.database, query, false, null);
                try {
                    // SELECT * gives no fixed column order, so each index is looked up by name;
                    // getColumnIndexOrThrow throws if the table lacks one of these columns, and
                    // the Maybe then fails with that error.
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int exerciseIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "exercise");
                    int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int calorieIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "calorie");
                    int durationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int isSendIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isSend");
                    int isDeleteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isDelete");
                    int createdAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        if (cursor.isNull(idIndex)) {
                            id = null;
                        } else {
                            id = cursor.getString(idIndex);
                        }
                        if (cursor.isNull(exerciseIndex)) {
                            exercise = null;
                        } else {
                            exercise = cursor.getString(exerciseIndex);
                        }
                        if (cursor.isNull(nameIndex)) {
                            name = null;
                        } else {
                            name = cursor.getString(nameIndex);
                        }
                        int calorie = cursor.getInt(calorieIndex);
                        Integer duration = cursor.isNull(durationIndex) ? null : Integer.valueOf(cursor.getInt(durationIndex));
                        long date = cursor.getLong(dateIndex);
                        // Same flag rule as fetchAll: any nonzero stored value reads as true.
                        boolean isDelete = true;
                        if (cursor.getInt(isSendIndex) != 0) {
                            isSend = true;
                        } else {
                            isSend = false;
                        }
                        if (cursor.getInt(isDeleteIndex) == 0) {
                            isDelete = false;
                        }
                        arrayList.add(new ActivityLogEntity(id, exercise, name, calorie, duration, date, isSend, isDelete, cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex), cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex)));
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
     * Deletes every activityLog2 row whose id appears in the list, in one transaction; ids with no
     * matching row are passed over.
     */
    @Override
    public io.reactivex.Completable syncItems(final List<String> list) {
        Callable<Void> callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The SQL is built on each run from the list's current size. For three ids it
                // becomes delete from activityLog2 where id IN (?,?,?), and the loop binds them to
                // parameters 1, 2 and 3. Because the list is read at subscription time, changes
                // made to it after syncItems returns are seen.
                StringBuilder builder = new StringBuilder("delete from activityLog2 where id IN (");
                androidx.room.util.StringUtil.appendPlaceholders(builder, list.size());
                builder.append(")");
                androidx.sqlite.db.SupportSQLiteStatement statement = ActivityLogDaoImpl.this.database.compileStatement(builder.toString());
                int i = 1;
                for (String id : list) {
                    // A null id binds NULL, which compares equal to no id under IN, so it deletes
                    // nothing.
                    if (id == null) {
                        statement.bindNull(i);
                    } else {
                        statement.bindString(i, id);
                    }
                    i++;
                }
                // The statement is compiled before the transaction starts but executed inside it;
                // the affected row count returned by executeUpdateDelete is discarded.
                ActivityLogDaoImpl.this.database.assertNotSuspendingTransaction();
                ActivityLogDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ActivityLogDaoImpl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    ActivityLogDaoImpl.this.database.endTransaction();
                }
            }
        };
        return io.reactivex.Completable.fromCallable(callable);
    }

    /**
     * Emits every row whose isDelete is 0, whatever its isSend value. It reads the columns by
     * position exactly as fetchAll does; the two differ only in the column tested by the WHERE
     * clause.
     */
    @Override
    public io.reactivex.Maybe<List<ActivityLogEntity>> fetchPending() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `activityLog2`.`id` AS `id`, `activityLog2`.`exercise` AS `exercise`, `activityLog2`.`name` AS `name`, `activityLog2`.`calorie` AS `calorie`, `activityLog2`.`duration` AS `duration`, `activityLog2`.`date` AS `date`, `activityLog2`.`isSend` AS `isSend`, `activityLog2`.`isDelete` AS `isDelete`, `activityLog2`.`createdAt` AS `createdAt`, `activityLog2`.`updatedAt` AS `updatedAt` FROM activityLog2 WHERE isDelete = 0", 0);
        Callable<List<ActivityLogEntity>> callable = new Callable<List<ActivityLogEntity>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<ActivityLogEntity> call() throws Exception {
                String id;
                String exercise;
                String name;
                boolean isSend;
                Cursor cursor = androidx.room.util.DBUtil.query(ActivityLogDaoImpl.this.database, query, false, null);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        if (cursor.isNull(0)) {
                            id = null;
                        } else {
                            id = cursor.getString(0);
                        }
                        if (cursor.isNull(1)) {
                            exercise = null;
                        } else {
                            exercise = cursor.getString(1);
                        }
                        if (cursor.isNull(2)) {
                            name = null;
                        } else {
                            name = cursor.getString(2);
                        }
                        int calorie = cursor.getInt(3);
                        Integer duration = cursor.isNull(4) ? null : Integer.valueOf(cursor.getInt(4));
                        long date = cursor.getLong(5);
                        boolean isDelete = true;
                        if (cursor.getInt(6) != 0) {
                            isSend = true;
                        } else {
                            isSend = false;
                        }
                        if (cursor.getInt(7) == 0) {
                            isDelete = false;
                        }
                        arrayList.add(new ActivityLogEntity(id, exercise, name, calorie, duration, date, isSend, isDelete, cursor.isNull(8) ? null : cursor.getString(8), cursor.isNull(9) ? null : cursor.getString(9)));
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
     * Removes the row with the entity's id through ActivityLogDeleteTask; Completable.fromCallable
     * ignores the task's null result and just completes.
     */
    @Override
    public io.reactivex.Completable delete(ActivityLogEntity activityLogEntity) {
        ActivityLogDeleteTask task = new ActivityLogDeleteTask(this, activityLogEntity);
        return io.reactivex.Completable.fromCallable(task);
    }

    /**
     * Raw Maybe that emits the single row id, boxed to a Long, returned by ActivityLogInsertTask.
     */
    @Override
    public io.reactivex.Maybe insert(ActivityLogEntity activityLogEntity) {
        ActivityLogInsertTask task = new ActivityLogInsertTask(this, activityLogEntity);
        return io.reactivex.Maybe.fromCallable(task);
    }

    /**
     * Inserts or replaces all entities in one transaction and emits their row ids in list order;
     * an exception on any entity rolls back the earlier ones too and fails the Maybe.
     */
    @Override
    public io.reactivex.Maybe<List<Long>> insertAll(final List<? extends ActivityLogEntity> list) {
        Callable<List<Long>> callable = new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                ActivityLogDaoImpl.this.database.assertNotSuspendingTransaction();
                ActivityLogDaoImpl.this.database.beginTransaction();
                try {
                    // insertAndReturnIdsList walks the list and collects one id per entity, so an
                    // empty list yields an empty id list.
                    List<Long> ids = ActivityLogDaoImpl.this.insertionAdapter.insertAndReturnIdsList(list);
                    ActivityLogDaoImpl.this.database.setTransactionSuccessful();
                    return ids;
                } finally {
                    ActivityLogDaoImpl.this.database.endTransaction();
                }
            }
        };
        return io.reactivex.Maybe.fromCallable(callable);
    }

    /**
     * Runs the delete-by-id statement once per entity inside one transaction; an empty list
     * commits a transaction that changes nothing.
     */
    @Override
    public io.reactivex.Completable deleteAll(final List<? extends ActivityLogEntity> list) {
        Callable<Void> callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                ActivityLogDaoImpl.this.database.assertNotSuspendingTransaction();
                ActivityLogDaoImpl.this.database.beginTransaction();
                try {
                    ActivityLogDaoImpl.this.deletionAdapter.handleMultiple(list);
                    ActivityLogDaoImpl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    ActivityLogDaoImpl.this.database.endTransaction();
                }
            }
        };
        return io.reactivex.Completable.fromCallable(callable);
    }

    /**
     * Rewrites the row matching the entity's id through ActivityLogUpdateTask; if no row has that
     * id, nothing changes and the Completable still completes.
     */
    @Override
    public io.reactivex.Completable update(ActivityLogEntity activityLogEntity) {
        ActivityLogUpdateTask task = new ActivityLogUpdateTask(this, activityLogEntity);
        return io.reactivex.Completable.fromCallable(task);
    }

    /**
     * Array overload that delegates to ActivityLogBatchInsertTask and emits its list of row ids,
     * one per array element.
     */
    public io.reactivex.Maybe insert(ActivityLogEntity[] activityLogEntities) {
        ActivityLogBatchInsertTask task = new ActivityLogBatchInsertTask(this, activityLogEntities);
        return io.reactivex.Maybe.fromCallable(task);
    }

    /**
     * Updates each entity by id inside one transaction; fromAction runs the lambda on every
     * subscription, and an exception from any update rolls back those already applied.
     */
    @Override
    public io.reactivex.Completable updateAll(final java.util.List<? extends ActivityLogEntity> entities) {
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
