/*
 * Implements FoodLogRepository over a Room database for the `foodLog` table, exposing every read
 * and write as a lazy RxJava Maybe or Completable whose SQL runs only when subscribed. The
 * constructor builds three statement adapters that hold the insert-or-replace, delete-by-id and
 * update-by-id SQL and bind an entity's thirteen columns in one fixed order. Single-entity writes
 * hand the entity to FoodLogInsert, FoodLogDelete or FoodLogUpdate, and the array insert to
 * FoodLogInsertAll; these reach the adapters and the database through this class's public fields,
 * while list writes do the same work inline. Every write runs between beginTransaction and
 * endTransaction, so an exception before setTransactionSuccessful rolls the changes back. Reads
 * acquire a pooled RoomSQLiteQuery, bind their parameters when the method is called, and map each
 * cursor row back into a FoodLogEntity.
 */
package app.foodlog2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

public final class FoodLogDaoImpl implements FoodLogRepository {
   /**
    * Public so the callables in this package (FoodLogInsert, FoodLogDelete, FoodLogUpdate,
    * FoodLogInsertAll) can open transactions on it directly.
    */
   public final RoomDatabase database;
   /**
    * Its INSERT OR REPLACE statement makes an insert whose values conflict with an existing row
    * replace that row rather than fail, so insert also serves to overwrite an entry.
    */
   public final EntityInsertionAdapter<FoodLogEntity> insertionAdapter;
   /**
    * Matches rows by id alone; every other field of the entity passed in is ignored.
    */
   public final EntityDeletionOrUpdateAdapter<FoodLogEntity> deletionAdapter;
   /**
    * Uses UPDATE OR ABORT: a constraint violation throws and aborts the statement, while an id
    * with no matching row simply updates nothing.
    */
   public final EntityDeletionOrUpdateAdapter<FoodLogEntity> updateAdapter;

    public FoodLogDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<FoodLogEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // The column order here fixes placeholder indexes 1 to 13 in bind below; adding or
                // moving a column means changing both this list and every bind index, and the
                // update adapter too.
                return "INSERT OR REPLACE INTO `foodLog` (`id`,`amount`,`createdAt`,`updatedAt`,`food`,`unit`,`meal`,`date`,`isSend`,`isDelete`,`mealId`,`title`,`calorie`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement sqliteStatement, FoodLogEntity entity) {
                // Nullable object fields (String, Float, Integer) get bindNull when absent; date,
                // isSend and isDelete are primitives and are always bound with a value.
                FoodLogEntity foodLog = entity;
                String id = foodLog.getId();
                if (id == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindString(1, id);
                }
                Float amount = foodLog.getAmount();
                if (amount == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    // The float is widened to double for SQLite, e.g. 1.5f is stored as 1.5 but
                    // 0.1f as 0.10000000149011612; reading back with getFloat rounds it to 0.1f
                    // again.
                    sqliteStatement.bindDouble(2, amount.floatValue());
                }
                String createdAt = foodLog.getCreatedAt();
                if (createdAt == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, createdAt);
                }
                String updatedAt = foodLog.getUpdatedAt();
                if (updatedAt == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindString(4, updatedAt);
                }
                String food = foodLog.getFood();
                if (food == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, food);
                }
                String unit = foodLog.getUnit();
                if (unit == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindString(6, unit);
                }
                String meal = foodLog.getMeal();
                if (meal == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindString(7, meal);
                }
                sqliteStatement.bindLong(8, foodLog.getDate());
                // Booleans are stored as 1 or 0; the readers treat any non-zero integer as true.
                sqliteStatement.bindLong(9, foodLog.isSend() ? 1L : 0L);
                sqliteStatement.bindLong(10, foodLog.isDelete() ? 1L : 0L);
                String mealId = foodLog.getMealId();
                if (mealId == null) {
                    sqliteStatement.bindNull(11);
                } else {
                    sqliteStatement.bindString(11, mealId);
                }
                String title = foodLog.getTitle();
                if (title == null) {
                    sqliteStatement.bindNull(12);
                } else {
                    sqliteStatement.bindString(12, title);
                }
                Integer calorie = foodLog.getCalorie();
                if (calorie == null) {
                    sqliteStatement.bindNull(13);
                } else {
                    // Bound as a long but read back with getInt, so values are kept within int
                    // range.
                    sqliteStatement.bindLong(13, calorie.intValue());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<FoodLogEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // A null id binds NULL, and `id = NULL` is never true in SQL, so deleting an
                // entity whose id is null removes no row.
                return "DELETE FROM `foodLog` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement sqliteStatement, FoodLogEntity entity) {
                String id = entity.getId();
                if (id == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindString(1, id);
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<FoodLogEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // Fourteen placeholders: the thirteen SET values in insert order, then the id for
                // the WHERE clause.
                return "UPDATE OR ABORT `foodLog` SET `id` = ?,`amount` = ?,`createdAt` = ?,`updatedAt` = ?,`food` = ?,`unit` = ?,`meal` = ?,`date` = ?,`isSend` = ?,`isDelete` = ?,`mealId` = ?,`title` = ?,`calorie` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement sqliteStatement, FoodLogEntity entity) {
                // Indexes 1 to 13 must follow the SET list exactly as the insert adapter follows
                // its column list.
                FoodLogEntity foodLog = entity;
                String id = foodLog.getId();
                if (id == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindString(1, id);
                }
                Float amount = foodLog.getAmount();
                if (amount == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindDouble(2, amount.floatValue());
                }
                String createdAt = foodLog.getCreatedAt();
                if (createdAt == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, createdAt);
                }
                String updatedAt = foodLog.getUpdatedAt();
                if (updatedAt == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindString(4, updatedAt);
                }
                String food = foodLog.getFood();
                if (food == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, food);
                }
                String unit = foodLog.getUnit();
                if (unit == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindString(6, unit);
                }
                String meal = foodLog.getMeal();
                if (meal == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindString(7, meal);
                }
                sqliteStatement.bindLong(8, foodLog.getDate());
                sqliteStatement.bindLong(9, foodLog.isSend() ? 1L : 0L);
                sqliteStatement.bindLong(10, foodLog.isDelete() ? 1L : 0L);
                String mealId = foodLog.getMealId();
                if (mealId == null) {
                    sqliteStatement.bindNull(11);
                } else {
                    sqliteStatement.bindString(11, mealId);
                }
                String title = foodLog.getTitle();
                if (title == null) {
                    sqliteStatement.bindNull(12);
                } else {
                    sqliteStatement.bindString(12, title);
                }
                Integer calorie = foodLog.getCalorie();
                if (calorie == null) {
                    sqliteStatement.bindNull(13);
                } else {
                    sqliteStatement.bindLong(13, calorie.intValue());
                }
                // Value for the WHERE `id` = ? clause
                String whereId = foodLog.getId();
                // Because the SET id and the WHERE id come from the same getter, an update never
                // changes a row's id; a null id matches no row.
                if (whereId == null) {
                    sqliteStatement.bindNull(14);
                } else {
                    sqliteStatement.bindString(14, whereId);
                }
            }
        };
    }

    @Override
    public Maybe<List<FoodLogEntity>> getNotDeleted() {
        // The explicit column list fixes each column's position, which lets call() read by index 0
        // to 12 instead of looking names up; the WHERE keeps only rows whose isDelete flag is 0.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `foodLog`.`id` AS `id`, `foodLog`.`amount` AS `amount`, `foodLog`.`createdAt` AS `createdAt`, `foodLog`.`updatedAt` AS `updatedAt`, `foodLog`.`food` AS `food`, `foodLog`.`unit` AS `unit`, `foodLog`.`meal` AS `meal`, `foodLog`.`date` AS `date`, `foodLog`.`isSend` AS `isSend`, `foodLog`.`isDelete` AS `isDelete`, `foodLog`.`mealId` AS `mealId`, `foodLog`.`title` AS `title`, `foodLog`.`calorie` AS `calorie` FROM foodLog WHERE isDelete = 0", 0);
        // Runs the query on each subscription; the returned list is never null, so the Maybe
        // always emits one list, possibly empty, and never completes empty.
        return Maybe.fromCallable(new Callable<List<FoodLogEntity>>() {
            // The pooled query is returned to Room only when this callable is garbage-collected,
            // so it stays valid across repeated subscriptions.
            public void finalize() {
                query.release();
            }

            @Override
            public List<FoodLogEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(FoodLogDaoImpl.this.database, query, false, null);
                try {
                    // Sized from the row count so adding rows never has to grow the list.
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(0) ? null : cursor.getString(0);
                        Float amount = cursor.isNull(1) ? null : Float.valueOf(cursor.getFloat(1));
                        String createdAt = cursor.isNull(2) ? null : cursor.getString(2);
                        String updatedAt = cursor.isNull(3) ? null : cursor.getString(3);
                        String food = cursor.isNull(4) ? null : cursor.getString(4);
                        String unit = cursor.isNull(5) ? null : cursor.getString(5);
                        String meal = cursor.isNull(6) ? null : cursor.getString(6);
                        // date, isSend and isDelete are read without null checks, matching the
                        // adapters, which always bind a value for them.
                        long date = cursor.getLong(7);
                        boolean isSend = cursor.getInt(8) != 0;
                        boolean isDelete = cursor.getInt(9) != 0;
                        String mealId = cursor.isNull(10) ? null : cursor.getString(10);
                        String title = cursor.isNull(11) ? null : cursor.getString(11);
                        Integer calorie = null;
                        if (!cursor.isNull(12)) {
                            calorie = Integer.valueOf(cursor.getInt(12));
                        }
                        result.add(new FoodLogEntity(id, amount, createdAt, updatedAt, food, unit, meal, date, isSend, isDelete, mealId, title, calorie));
                    }
                    return result;
                } finally {
                    // Closes the cursor even if building an entity throws.
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Completable delete(FoodLogEntity o) {
        // Only builds the deferred task; the delete runs in FoodLogDelete.call when the
        // Completable is subscribed.
        FoodLogEntity foodLog = (FoodLogEntity) o;
        FoodLogDelete task = new FoodLogDelete(this, foodLog);
        return Completable.fromCallable(task);
    }

    @Override
    public Completable deleteAll(final List<? extends FoodLogEntity> list) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The whole list is deleted in one transaction: if any entity's delete throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back the ones
                // already deleted.
                FoodLogDaoImpl.this.database.assertNotSuspendingTransaction();
                FoodLogDaoImpl.this.database.beginTransaction();
                try {
                    // Runs the delete-by-id statement once per entity; the count of removed rows
                    // is discarded, and an empty list deletes nothing and still commits.
                    FoodLogDaoImpl.this.deletionAdapter.handleMultiple(list);
                    FoodLogDaoImpl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    FoodLogDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable deleteEntries(final List<String> list) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The SQL is built on each call because the number of placeholders must equal the
                // list size, e.g. three ids give "delete from foodLog where id IN (?,?,?)".
                StringBuilder builder = new StringBuilder("delete from foodLog where id IN (");
                StringUtil.appendPlaceholders(builder, list.size());
                builder.append(")");
                // Compiled directly rather than through an adapter, since the input is bare ids
                // rather than entities.
                SupportSQLiteStatement statement = FoodLogDaoImpl.this.database.compileStatement(builder.toString());
                // SQLite parameters are numbered from 1, so the first id binds to index 1.
                int i = 1;
                for (String id : list) {
                    // A null id binds NULL, which no row's id matches in an IN list, so it deletes
                    // nothing.
                    if (id == null) {
                        statement.bindNull(i);
                    } else {
                        statement.bindString(i, id);
                    }
                    i++;
                }
                FoodLogDaoImpl.this.database.assertNotSuspendingTransaction();
                FoodLogDaoImpl.this.database.beginTransaction();
                try {
                    // Removes the rows outright instead of setting isDelete, so they no longer
                    // appear in getDeletedIds or getDeletedByMeal.
                    statement.executeUpdateDelete();
                    FoodLogDaoImpl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    FoodLogDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    @Override
    public Maybe<List<FoodLogEntity>> getNotSent() {
        // Selects by isSend = 0 only, so rows flagged isDelete but not yet sent are returned as
        // well.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `foodLog`.`id` AS `id`, `foodLog`.`amount` AS `amount`, `foodLog`.`createdAt` AS `createdAt`, `foodLog`.`updatedAt` AS `updatedAt`, `foodLog`.`food` AS `food`, `foodLog`.`unit` AS `unit`, `foodLog`.`meal` AS `meal`, `foodLog`.`date` AS `date`, `foodLog`.`isSend` AS `isSend`, `foodLog`.`isDelete` AS `isDelete`, `foodLog`.`mealId` AS `mealId`, `foodLog`.`title` AS `title`, `foodLog`.`calorie` AS `calorie` FROM foodLog WHERE isSend = 0", 0);
        // Like getNotDeleted, this emits one list per subscription and releases the pooled query
        // only on garbage collection.
        return Maybe.fromCallable(new Callable<List<FoodLogEntity>>() {
            public void finalize() {
                query.release();
            }

            @Override
            public List<FoodLogEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(FoodLogDaoImpl.this.database, query, false, null);
                try {
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(0) ? null : cursor.getString(0);
                        Float amount = cursor.isNull(1) ? null : Float.valueOf(cursor.getFloat(1));
                        String createdAt = cursor.isNull(2) ? null : cursor.getString(2);
                        String updatedAt = cursor.isNull(3) ? null : cursor.getString(3);
                        String food = cursor.isNull(4) ? null : cursor.getString(4);
                        String unit = cursor.isNull(5) ? null : cursor.getString(5);
                        String meal = cursor.isNull(6) ? null : cursor.getString(6);
                        long date = cursor.getLong(7);
                        boolean isSend = cursor.getInt(8) != 0;
                        boolean isDelete = cursor.getInt(9) != 0;
                        String mealId = cursor.isNull(10) ? null : cursor.getString(10);
                        String title = cursor.isNull(11) ? null : cursor.getString(11);
                        Integer calorie = null;
                        if (!cursor.isNull(12)) {
                            calorie = Integer.valueOf(cursor.getInt(12));
                        }
                        result.add(new FoodLogEntity(id, amount, createdAt, updatedAt, food, unit, meal, date, isSend, isDelete, mealId, title, calorie));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Maybe<List<FoodLogEntity>> getByDate(long start, long end) {
        // SELECT * leaves column positions unfixed, so call() looks each one up by name; BETWEEN
        // is inclusive, e.g. start 100 and end 200 match dates 100 and 200, and start greater than
        // end yields an empty list. Rows of any isDelete or isSend flag are included.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM foodLog WHERE   date BETWEEN ? AND ? ", 2);
        // Bound now, so the range is fixed when the method is called, not when the Maybe is
        // subscribed.
        query.bindLong(1, start);
        query.bindLong(2, end);
        return Maybe.fromCallable(new Callable<List<FoodLogEntity>>() {
            public void finalize() {
                query.release();
            }

            @Override
            public List<FoodLogEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(FoodLogDaoImpl.this.database, query, false, null);
                try {
                    // Column indexes are resolved once per query, before the loop, and the lookup
                    // fails if the result lacks any of these columns.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int foodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "food");
                    int unitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
                    int mealIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meal");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int isSendIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSend");
                    int isDeleteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDelete");
                    int mealIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mealId");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int calorieIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calorie");
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        Float amount = cursor.isNull(amountIndex) ? null : Float.valueOf(cursor.getFloat(amountIndex));
                        String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                        String food = cursor.isNull(foodIndex) ? null : cursor.getString(foodIndex);
                        String unit = cursor.isNull(unitIndex) ? null : cursor.getString(unitIndex);
                        String meal = cursor.isNull(mealIndex) ? null : cursor.getString(mealIndex);
                        long date = cursor.getLong(dateIndex);
                        boolean isSend = cursor.getInt(isSendIndex) != 0;
                        boolean isDelete = cursor.getInt(isDeleteIndex) != 0;
                        String mealId = cursor.isNull(mealIdIndex) ? null : cursor.getString(mealIdIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        Integer calorie = null;
                        if (!cursor.isNull(calorieIndex)) {
                            calorie = Integer.valueOf(cursor.getInt(calorieIndex));
                        }
                        result.add(new FoodLogEntity(id, amount, createdAt, updatedAt, food, unit, meal, date, isSend, isDelete, mealId, title, calorie));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Maybe<List<FoodLogEntity>> getDeletedByMeal(long start, long end, String meal) {
        // Three placeholders in order: meal, then the start and end of an inclusive date range,
        // restricted to rows flagged isDelete = 1.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM foodLog WHERE  meal = ? AND isDelete = 1 AND date BETWEEN ? AND ? ", 3);
        // A null meal binds NULL, and `meal = NULL` is never true, so a null meal always yields an
        // empty list.
        if (meal == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, meal);
        }
        query.bindLong(2, start);
        query.bindLong(3, end);
        return Maybe.fromCallable(new Callable<List<FoodLogEntity>>() {
            public void finalize() {
                query.release();
            }

            @Override
            public List<FoodLogEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(FoodLogDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int foodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "food");
                    int unitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
                    int mealIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meal");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int isSendIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSend");
                    int isDeleteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDelete");
                    int mealIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mealId");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int calorieIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calorie");
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        Float amount = cursor.isNull(amountIndex) ? null : Float.valueOf(cursor.getFloat(amountIndex));
                        String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                        String food = cursor.isNull(foodIndex) ? null : cursor.getString(foodIndex);
                        String unit = cursor.isNull(unitIndex) ? null : cursor.getString(unitIndex);
                        String mealValue = cursor.isNull(mealIndex) ? null : cursor.getString(mealIndex);
                        long date = cursor.getLong(dateIndex);
                        boolean isSend = cursor.getInt(isSendIndex) != 0;
                        boolean isDelete = cursor.getInt(isDeleteIndex) != 0;
                        String mealId = cursor.isNull(mealIdIndex) ? null : cursor.getString(mealIdIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        Integer calorie = null;
                        if (!cursor.isNull(calorieIndex)) {
                            calorie = Integer.valueOf(cursor.getInt(calorieIndex));
                        }
                        result.add(new FoodLogEntity(id, amount, createdAt, updatedAt, food, unit, mealValue, date, isSend, isDelete, mealId, title, calorie));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Maybe<List<String>> getDeletedIds(long start, long end) {
        // Reads only the id column, at cursor index 0; a row with a NULL id adds a null entry
        // rather than being skipped.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM foodLog WHERE  isDelete = 1 AND date BETWEEN ? AND ? ", 2);
        query.bindLong(1, start);
        query.bindLong(2, end);
        return Maybe.fromCallable(new Callable<List<String>>() {
            public void finalize() {
                query.release();
            }

            @Override
            public List<String> call() throws Exception {
                Cursor cursor = DBUtil.query(FoodLogDaoImpl.this.database, query, false, null);
                try {
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(cursor.isNull(0) ? null : cursor.getString(0));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Maybe<Long> insert(FoodLogEntity o) {
        FoodLogEntity foodLog = (FoodLogEntity) o;
        // The task's insertAndReturnId yields the SQLite row id of the inserted row, not the
        // entity's String id.
        FoodLogInsert task = new FoodLogInsert(this, foodLog);
        return Maybe.fromCallable(task);
    }

    @Override
    public Maybe<List<Long>> insertAll(final List<? extends FoodLogEntity> list) {
        return Maybe.fromCallable(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // One transaction for the whole list, so an exception from any entity rolls back
                // the earlier inserts.
                FoodLogDaoImpl.this.database.assertNotSuspendingTransaction();
                FoodLogDaoImpl.this.database.beginTransaction();
                try {
                    // The returned row ids follow the list's order, one per entity.
                    List<Long> ids = FoodLogDaoImpl.this.insertionAdapter.insertAndReturnIdsList(list);
                    FoodLogDaoImpl.this.database.setTransactionSuccessful();
                    return ids;
                } finally {
                    FoodLogDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable update(FoodLogEntity o) {
        FoodLogEntity foodLog = (FoodLogEntity) o;
        // Only builds the deferred task; the update runs in FoodLogUpdate.call on subscription.
        FoodLogUpdate task = new FoodLogUpdate(this, foodLog);
        return Completable.fromCallable(task);
    }

    @Override
    public Completable updateAll(final List<? extends FoodLogEntity> list) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                FoodLogDaoImpl.this.database.assertNotSuspendingTransaction();
                FoodLogDaoImpl.this.database.beginTransaction();
                try {
                    // Runs the update statement once per entity; entities whose id matches no row
                    // are skipped without error.
                    FoodLogDaoImpl.this.updateAdapter.handleMultiple(list);
                    FoodLogDaoImpl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    FoodLogDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    public Maybe insert(Object[] os) {
        // The runtime array must be a FoodLogEntity[]; an Object[] that merely holds entities
        // throws ClassCastException here, when the method is called and before any Maybe exists.
        FoodLogEntity[] foodLogs = (FoodLogEntity[]) os;
        FoodLogInsertAll task = new FoodLogInsertAll(this, foodLogs);
        return Maybe.fromCallable(task);
    }
}
