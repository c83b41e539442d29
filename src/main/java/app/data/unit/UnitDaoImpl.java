/*
 * Implements data access for the `unit` table on Room. Every method returns an RxJava Completable
 * or Maybe, so no SQL runs until something subscribes. The constructor builds three statement
 * adapters over one RoomDatabase: an insert-or-replace writer, a delete by id and an update keyed
 * on id. delete, update, insert and the array insert hand these to the Callable classes in this
 * package, while insertAll, deleteAll and updateAll run them in inline callables or lambdas. Each
 * write opens a transaction and marks it successful only after the adapter returns. It ends the
 * transaction in a finally block, so a thrown error leaves the whole batch unapplied.
 */
package app.data.unit;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

public final class UnitDaoImpl implements UnitDao {
    /**
     * The Callable classes in this package read this field and the three adapters directly, so
     * they must stay accessible outside this class.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<UnitEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<UnitEntity> deleteAdapter;
    public final EntityDeletionOrUpdateAdapter<UnitEntity> updateAdapter;

    public UnitDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // INSERT OR REPLACE means a row whose id already exists is removed and written again
        // instead of failing the insert. Placeholders are bound in the column order the SQL lists:
        // id, name, createdAt, updatedAt.
        this.insertionAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `unit` (`id`,`name`,`createdAt`,`updatedAt`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object object) {
                // Placeholders are 1-based. Each column is bound with bindNull when its getter
                // returns null, so a null field is stored as SQL NULL rather than passed to
                // bindString.
                UnitEntity entity = (UnitEntity) object;
                String string = entity.getId();
                if (string == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, string);
                }
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getCreatedAt() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCreatedAt());
                }
                if (entity.getUpdatedAt() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getUpdatedAt());
                }
            }
        };
        // Deletes match on id alone, so the other fields of the passed entity do not matter. An
        // entity with a null id binds NULL, and since `id = NULL` is never true in SQL, it deletes
        // nothing.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `unit` WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object object) {
                UnitEntity entity = (UnitEntity) object;
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
            }
        };
        // UPDATE OR ABORT fails the statement on a constraint conflict. Placeholders 1 to 4 set
        // the columns and placeholder 5 is the WHERE id, so an entity whose id has no row changes
        // nothing and raises no error.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `unit` SET `id` = ?,`name` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object object) {
                UnitEntity entity = (UnitEntity) object;
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getCreatedAt() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCreatedAt());
                }
                if (entity.getUpdatedAt() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getUpdatedAt());
                }
                // The fifth placeholder picks the row to change from the same getId() used for
                // placeholder 1, so this update can never move a row to a different id.
                if (entity.getId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getId());
                }
            }
        };
    }

    /**
     * UnitDeleteCallable runs only when the Completable is subscribed; its null return value is
     * ignored by Completable.fromCallable.
     */
    @Override
    public io.reactivex.Completable delete(UnitEntity unit) {
        return io.reactivex.Completable.fromCallable(new UnitDeleteCallable(this, unit));
    }

    @Override
    public io.reactivex.Maybe<List<UnitEntity>> getUnits() {
        // The query takes 0 bind arguments. acquire hands out a pooled statement that has to be
        // released, and the Callable's finalize does that.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `unit`.`id` AS `id`, `unit`.`name` AS `name`, `unit`.`createdAt` AS `createdAt`, `unit`.`updatedAt` AS `updatedAt` FROM unit", 0);
        Callable<List<UnitEntity>> _callable = new Callable<List<UnitEntity>>() {
            @Override
            public List<UnitEntity> call() throws Exception {
                // The read runs outside any transaction and without a cancellation signal (false,
                // null).
                Cursor _cursor = androidx.room.util.DBUtil.query(UnitDaoImpl.this.database, _statement, false, null);
                try {
                    // These indexes are fixed at 0 to 3 because the SELECT lists id, name,
                    // createdAt and updatedAt in that order; reordering the SELECT means changing
                    // these too.
                    int _cursorIndexOfId = 0;
                    int _cursorIndexOfName = 1;
                    int _cursorIndexOfCreatedAt = 2;
                    int _cursorIndexOfUpdatedAt = 3;
                    // The list is presized from the row count. An empty table yields an empty
                    // list, not null, so the Maybe emits success with an empty list rather than
                    // completing empty.
                    List<UnitEntity> _result = new ArrayList<UnitEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UnitEntity _item;
                        final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        final String _tmpCreatedAt = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt);
                        final String _tmpUpdatedAt = _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getString(_cursorIndexOfUpdatedAt);
                        _item = new UnitEntity(_tmpId, _tmpName, _tmpCreatedAt, _tmpUpdatedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when mapping a row throws.
                    _cursor.close();
                }
            }

            // The statement goes back to Room's pool only when this Callable is garbage-collected,
            // so every subscription to the returned Maybe reuses the same statement.
            @Override
            public void finalize() {
                _statement.release();
            }
        };
        return io.reactivex.Maybe.fromCallable(_callable);
    }

    @Override
    public io.reactivex.Maybe insert(UnitEntity unit) {
        return io.reactivex.Maybe.fromCallable(new UnitInsertCallable(this, unit));
    }

    @Override
    public io.reactivex.Maybe<List<Long>> insertAll(final List<? extends UnitEntity> units) {
        Callable<List<Long>> _callable = new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                UnitDaoImpl.this.database.assertNotSuspendingTransaction();
                UnitDaoImpl.this.database.beginTransaction();
                try {
                    List<Long> _result = UnitDaoImpl.this.insertionAdapter.insertAndReturnIdsList(units);
                    UnitDaoImpl.this.database.setTransactionSuccessful();
                    return _result;
                } finally {
                    UnitDaoImpl.this.database.endTransaction();
                }
            }
        };
        return io.reactivex.Maybe.fromCallable(_callable);
    }

    @Override
    public io.reactivex.Completable update(UnitEntity unit) {
        return io.reactivex.Completable.fromCallable(new UnitUpdateCallable(this, unit));
    }

    /**
     * Array form of insertAll: UnitInsertAllCallable gives it the same single-transaction
     * behaviour and one id per element.
     */
    public io.reactivex.Maybe insert(UnitEntity[] units) {
        return io.reactivex.Maybe.fromCallable(new UnitInsertAllCallable(this, units));
    }

    @Override
    public io.reactivex.Completable deleteAll(final java.util.List<? extends UnitEntity> entities) {
        // fromAction defers the batch until subscription. handleMultiple runs the delete-by-id
        // statement once per entity inside one transaction, so a failure partway through keeps
        // none of the deletions.
        return io.reactivex.Completable.fromAction(() -> {
            database.beginTransaction();
            try {
                deleteAdapter.handleMultiple(entities);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        });
    }

    @Override
    public io.reactivex.Completable updateAll(final java.util.List<? extends UnitEntity> entities) {
        // Same pattern as deleteAll, with the update adapter: each entity is updated by id, all in
        // one transaction that is committed only if every update returns.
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
