/*
 * Moves GroceryEntity rows between objects and the grocery table through Room. The constructor
 * builds three statement adapters (insert-or-replace, delete by _id, update by _id) that sit
 * beside the shared __db for the callables to use. The Object-typed write methods hand them to the
 * separate callable classes in this package, while insertAll and the two id-list queries use
 * inline callables. Every call returns through CoroutinesRoom.execute, so the caller's
 * Continuation gets the result. Writes pass true for the transaction flag; reads pass false and
 * build their IN(...) text with one placeholder per id before binding.
 */
package grocery.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Data access for the grocery table. Every write runs as a callable that calls endTransaction() in a finally
 * block, so endTransaction() is reached even when the write throws.
 */
public final class GroceryDaoImpl implements GroceryDao {
    /**
     * Public so the callable classes in this package can reach it through their dao field to
     * begin, mark and end transactions.
     */
    public final RoomDatabase __db;

    /**
     * Binds parameters 1 to 5 in the column order _id, name, createdAt, updatedAt, deleted; OR
     * REPLACE makes a uniqueness conflict replace the existing row instead of failing the insert.
     */
    public final EntityInsertionAdapter<GroceryEntity> __insertionAdapterOfGroceryEntity;

    /**
     * Reads only groceryId from the entity; every other field is ignored when deleting.
     */
    public final EntityDeletionOrUpdateAdapter<GroceryEntity> __deletionAdapterOfGroceryEntity;

    /**
     * Binds six parameters: the five new column values, then groceryId again as the WHERE key, so
     * a row is matched by the same _id that is written back.
     */
    public final EntityDeletionOrUpdateAdapter<GroceryEntity> __updateAdapterOfGroceryEntity;

    public GroceryDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGroceryEntity = new EntityInsertionAdapter<GroceryEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `grocery` (`_id`,`name`,`createdAt`,`updatedAt`,`deleted`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final GroceryEntity entity) {
                // Each nullable String is bound with bindNull when null so the column stores SQL
                // NULL; indices are 1-based and follow the column list in createQuery.
                if (entity.groceryId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.groceryId);
                }
                if (entity.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.name);
                }
                if (entity.createdAt == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.createdAt);
                }
                if (entity.updatedAt == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.updatedAt);
                }
                // Stored as an integer, true as 1 and false as 0; getGroceriesByIds turns any
                // non-zero value back into true.
                final int _tmp = entity.deleted ? 1 : 0;
                statement.bindLong(5, _tmp);
            }
        };
        this.__deletionAdapterOfGroceryEntity = new EntityDeletionOrUpdateAdapter<GroceryEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `grocery` WHERE `_id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final GroceryEntity entity) {
                if (entity.groceryId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.groceryId);
                }
            }
        };
        this.__updateAdapterOfGroceryEntity = new EntityDeletionOrUpdateAdapter<GroceryEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `grocery` SET `_id` = ?,`name` = ?,`createdAt` = ?,`updatedAt` = ?,`deleted` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final GroceryEntity entity) {
                if (entity.groceryId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.groceryId);
                }
                if (entity.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.name);
                }
                if (entity.createdAt == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.createdAt);
                }
                if (entity.updatedAt == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.updatedAt);
                }
                final int _tmp = entity.deleted ? 1 : 0;
                statement.bindLong(5, _tmp);
                // Parameter 6 fills WHERE `_id` = ?; in SQL a comparison with NULL is never true,
                // so a null groceryId updates no row.
                if (entity.groceryId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.groceryId);
                }
            }
        };
    }

    /**
     * The Object argument is cast to GroceryEntity before any database work, so a value of another
     * type fails with ClassCastException at once.
     */
    public Object insert(Object t, Continuation continuation) {
        GroceryEntity entity = (GroceryEntity) t;
        return CoroutinesRoom.execute(__db, true, new InsertGroceryCallable(this, entity), continuation);
    }

    /**
     * All entities go into one InsertGroceriesCallable, so the whole array shares a single
     * transaction.
     */
    public Object insert(Object[] t, Continuation continuation) {
        GroceryEntity[] entities = (GroceryEntity[]) t;
        return CoroutinesRoom.execute(__db, true, new InsertGroceriesCallable(this, entities), continuation);
    }

    public Object delete(Object t, Continuation continuation) {
        GroceryEntity entity = (GroceryEntity) t;
        return CoroutinesRoom.execute(__db, true, new DeleteGroceryCallable(this, entity), continuation);
    }

    public Object update(Object t, Continuation continuation) {
        GroceryEntity entity = (GroceryEntity) t;
        return CoroutinesRoom.execute(__db, true, new UpdateGroceryCallable(this, entity), continuation);
    }

    /**
     * Gives the continuation the row ids from insertAndReturnIdsList, one per item of the list.
     */
    @Override
    public Object insertAll(final List<GroceryEntity> items, final Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // Checked before beginTransaction, so a failing check throws before any
                // transaction is opened.
                __db.assertNotSuspendingTransaction();
                // setTransactionSuccessful() runs only after every item has been inserted; endTransaction() runs in finally even if an
                // insert throws.
                __db.beginTransaction();
                try {
                    List<Long> _result = __insertionAdapterOfGroceryEntity.insertAndReturnIdsList(items);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * SQL is built per call because the placeholder count follows the list size: for ids a, b, c
     * the text ends IN(?,?,?) and a, b, c are bound to indices 1, 2, 3.
     */
    @Override
    public Object getGroceriesByIds(final List<String> usuals,
            final Continuation<? super List<GroceryEntity>> continuation) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM grocery WHERE _id  IN(");
        final int _inputSize = usuals.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Must equal the placeholder count so the acquired query has exactly one binding slot per
        // ? in the text.
        final int _argCount = 0 + _inputSize;
        // The acquired query object is handed back with release() in the finally block inside the
        // callable, after the cursor is read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // A null id is bound as NULL, and _id IN (NULL) matches no row, so a null entry adds
        // nothing to the result.
        for (String _item : usuals) {
          if (_item == null) {
            _statement.bindNull(_argIndex);
          } else {
            _statement.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // Passed to CoroutinesRoom.execute so cancelling the coroutine can cancel the running
        // query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GroceryEntity>>() {
            @Override
            public List<GroceryEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are found by name once, before the loop;
                    // getColumnIndexOrThrow throws if a column is missing instead of returning -1.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    // Pre-sized to the cursor's row count; ids with no row are simply absent, and
                    // with no ORDER BY the rows need not follow the input order.
                    final List<GroceryEntity> _result = new ArrayList<GroceryEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final GroceryEntity _item_1;
                        final String _tmpGroceryId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpGroceryId = null;
                        } else {
                            _tmpGroceryId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        final String _tmpUpdatedAt;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                        }
                        final boolean _tmpDeleted;
                        final int _tmp;
                        // deleted is read with getInt and no null check, unlike the String
                        // columns.
                        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
                        _tmpDeleted = _tmp != 0;
                        _item_1 = new GroceryEntity(_tmpGroceryId,_tmpName,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and release() is called even if reading a row throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Uses the same placeholder building and binding as getGroceriesByIds but reads only column 0
     * of the first row. IN tests membership, so repeated ids count once: for ["a","a","b"] with
     * both rows present the result is 2.
     */
    @Override
    public Object countGroceriesByIds(final List<String> items, final Continuation<? super Integer> continuation) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT COUNT(_id) FROM grocery WHERE _id  IN(");
        final int _inputSize = items.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : items) {
          if (_item == null) {
            _statement.bindNull(_argIndex);
          } else {
            _statement.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // With no first row, or a NULL in column 0, the continuation receives null
                    // rather than an Integer.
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
                    // Closed and released in finally, so a failing read still frees the cursor and
                    // the pooled query.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
