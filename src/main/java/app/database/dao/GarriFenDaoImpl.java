/*
 * Implements GarriFenDao over the recentlyFood table: each write becomes a deferred RxJava Maybe
 * or Completable, and the read becomes a Maybe that queries when subscribed. The constructor
 * builds three statement adapters that share the one RoomDatabase: insert-or-replace, delete by id
 * and update by id. They are public fields so the separate GarriFen*Callable classes can run them
 * inside their own transactions. Nothing touches the database until a returned source is
 * subscribed, and the work then runs on the subscribing thread unless the caller adds a scheduler.
 */
package app.database.dao;

import io.reactivex.Maybe;
import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class GarriFenDaoImpl implements GarriFenDao {
    /**
     * Every adapter and callable in this package uses this one database; all transactions here
     * begin and end on it.
     */
    public final RoomDatabase __db;

    /**
     * Public so GarriFenInsertCallable and GarriFenInsertAllCallable can run it from outside this
     * class.
     */
    public final EntityInsertionAdapter<RecentlyFoodEntity> __insertionAdapterOfGarriFenEntity;

    public final EntityDeletionOrUpdateAdapter<RecentlyFoodEntity> __deletionAdapterOfGarriFenEntity;

    public final EntityDeletionOrUpdateAdapter<RecentlyFoodEntity> __updateAdapterOfGarriFenEntity;

    public GarriFenDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGarriFenEntity = new EntityInsertionAdapter<RecentlyFoodEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id. For
                // example, an entity with id 0 becomes a new row, while an entity with id 7
                // replaces any existing row with id 7 because of OR REPLACE.
                return "INSERT OR REPLACE INTO `recentlyFood` (`id`,`foodId`,`foodName`,`meal`,`date`,`recipe`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RecentlyFoodEntity value) {
                // Placeholder order follows the column list; the string fields bind NULL when
                // absent, while id and date go through bindLong with no null branch.
                stmt.bindLong(1, value.getId());
                final String _tmp = value.getFoodId();
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                final String _tmp_1 = value.getFoodName();
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                final String _tmp_2 = value.getMeal();
                if (_tmp_2 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_2);
                }
                stmt.bindLong(5, value.getDate());
                if (value.getRecipe() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getRecipe());
                }
            }
        };
        this.__deletionAdapterOfGarriFenEntity = new EntityDeletionOrUpdateAdapter<RecentlyFoodEntity>(__db) {
            @Override
            public String createQuery() {
                // Only the id is bound, so the entity's other fields play no part in choosing
                // which row is deleted.
                return "DELETE FROM `recentlyFood` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RecentlyFoodEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfGarriFenEntity = new EntityDeletionOrUpdateAdapter<RecentlyFoodEntity>(__db) {
            @Override
            public String createQuery() {
                // The id is bound twice, at 1 for SET and at 7 for WHERE, so the row keeps its id;
                // OR ABORT makes a constraint violation fail the statement instead of replacing
                // rows.
                return "UPDATE OR ABORT `recentlyFood` SET `id` = ?,`foodId` = ?,`foodName` = ?,`meal` = ?,`date` = ?,`recipe` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RecentlyFoodEntity value) {
                stmt.bindLong(1, value.getId());
                final String _tmp = value.getFoodId();
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                final String _tmp_1 = value.getFoodName();
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                final String _tmp_2 = value.getMeal();
                if (_tmp_2 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_2);
                }
                stmt.bindLong(5, value.getDate());
                if (value.getRecipe() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getRecipe());
                }
                // Placeholder 7 feeds the WHERE clause; an entity whose id matches no row updates
                // nothing and raises no error.
                stmt.bindLong(7, value.getId());
            }
        };
    }

    @Override
    public Maybe<Long> insert(RecentlyFoodEntity entity) {
        // The Maybe emits the new or replaced row id; the callable's result is never null, so it
        // succeeds rather than completing empty.
        return Maybe.fromCallable(new GarriFenInsertCallable(this, entity));
    }

    @Override
    public Completable update(RecentlyFoodEntity entity) {
        // CompletableFromCallable ignores the callable's null result and completes, or signals an
        // error if the update throws.
        GarriFenUpdateCallable callable = new GarriFenUpdateCallable(this, entity);
        return new CompletableFromCallable(callable);
    }

    public Maybe insert(RecentlyFoodEntity[] entities) {
        return Maybe.fromCallable(new GarriFenInsertAllCallable(this, entities));
    }

    @Override
    public Completable delete(RecentlyFoodEntity entity) {
        // The delete by id runs in GarriFenDeleteCallable's own transaction once the Completable
        // is subscribed.
        GarriFenDeleteCallable callable = new GarriFenDeleteCallable(this, entity);
        return new CompletableFromCallable(callable);
    }

    // Deletes all given entries in one transaction.
    @Override
    public Completable deleteAll(final List<? extends RecentlyFoodEntity> entries) {
        // handleMultiple deletes each entry by id in list order; if any delete throws,
        // endTransaction runs without success and every earlier delete in the batch is rolled
        // back.
        Callable callable = new Callable() {
            @Override
            public Object call() throws Exception {
                final RoomDatabase database = __db;
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    __deletionAdapterOfGarriFenEntity.handleMultiple(entries);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        };
        return new CompletableFromCallable(callable);
    }


    @Override
    public Maybe<List<Long>> insertAll(final List<? extends RecentlyFoodEntity> entries) {
        // Inserts the whole list in one transaction and emits the ids in list order; an empty list
        // gives an empty id list, and an exception rolls back every row.
        return Maybe.fromCallable(() -> {
            __db.beginTransaction();
            try {
                List<Long> ids = __insertionAdapterOfGarriFenEntity.insertAndReturnIdsList(entries);
                __db.setTransactionSuccessful();
                return ids;
            } finally {
                __db.endTransaction();
            }
        });
    }

    @Override
    public Completable updateAll(final List<? extends RecentlyFoodEntity> entries) {
        // Completes once all updates commit; entries whose ids match no row change nothing, and
        // any exception rolls back the whole batch.
        return Completable.fromAction(() -> {
            __db.beginTransaction();
            try {
                __updateAdapterOfGarriFenEntity.handleMultiple(entries);
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        });
    }

    @Override
    public Maybe<List<RecentlyFoodEntity>> observeRecentFoods(final String meal, final int amount) {
        // The statement is built and bound eagerly, so meal and amount are fixed when this method
        // is called, not when the Maybe is subscribed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recentlyFood WhERE meal = ? ORDER BY date DESC LIMIT ?", 2);
        int _argIndex = 1;
        // A null meal binds NULL, and since meal = NULL is never true in SQL, the result is then
        // an empty list.
        if (meal == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, meal);
        }
        _argIndex = 2;
        // For example, amount 5 returns at most the five rows for that meal with the largest date
        // values, newest first.
        _statement.bindLong(_argIndex, amount);
        Callable<List<RecentlyFoodEntity>> _callable = new Callable<List<RecentlyFoodEntity>>() {
            @Override
            public List<RecentlyFoodEntity> call() throws Exception {
                // The same bound statement runs on each call, so subscribing the Maybe again
                // repeats the query with the same arguments.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop; a missing
                    // column throws instead of reading from a wrong index.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "foodId");
                    final int _cursorIndexOfFoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "foodName");
                    final int _cursorIndexOfMeal = CursorUtil.getColumnIndexOrThrow(_cursor, "meal");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfRecipe = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe");
                    // The list is sized from the row count so it does not grow while it fills.
                    final List<RecentlyFoodEntity> _result = new ArrayList<RecentlyFoodEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RecentlyFoodEntity _item;
                        final long _tmpId;
                        // id and date are read with getLong and no null check, unlike the string
                        // columns.
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpFoodId;
                        if (_cursor.isNull(_cursorIndexOfFoodId)) {
                            _tmpFoodId = null;
                        } else {
                            _tmpFoodId = _cursor.getString(_cursorIndexOfFoodId);
                        }
                        final String _tmpFoodName;
                        if (_cursor.isNull(_cursorIndexOfFoodName)) {
                            _tmpFoodName = null;
                        } else {
                            _tmpFoodName = _cursor.getString(_cursorIndexOfFoodName);
                        }
                        final String _tmpMeal;
                        if (_cursor.isNull(_cursorIndexOfMeal)) {
                            _tmpMeal = null;
                        } else {
                            _tmpMeal = _cursor.getString(_cursorIndexOfMeal);
                        }
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final String _tmpRecipe;
                        if (_cursor.isNull(_cursorIndexOfRecipe)) {
                            _tmpRecipe = null;
                        } else {
                            _tmpRecipe = _cursor.getString(_cursorIndexOfRecipe);
                        }
                        // The argument order must match RecentlyFoodEntity's constructor: id,
                        // foodId, foodName, meal, date, recipe.
                        _item = new RecentlyFoodEntity(_tmpId,_tmpFoodId,_tmpFoodName,_tmpMeal,_tmpDate,_tmpRecipe);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or read
                    // throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled statement goes back to Room only when the callable is
                // garbage-collected, which lets the Maybe be subscribed repeatedly with the same
                // bound arguments.
                _statement.release();
            }
        };
        // The list is never null, so unless the query throws, the Maybe always succeeds, with an
        // empty list when no rows match.
        return Maybe.fromCallable(_callable);
    }
}
