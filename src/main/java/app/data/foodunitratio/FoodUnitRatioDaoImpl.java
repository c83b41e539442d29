/*
 * Gives Room access to the foodUnitRatio table as lazy RxJava sources: nothing touches the
 * database until a returned Maybe or Completable is subscribed, and every subscription runs the
 * work again. The constructor builds three statement adapters over one RoomDatabase, for
 * insert-or-replace, delete by id and update by id. Each operation opens a transaction, runs an
 * adapter or a hand-built statement, marks success and ends the transaction in finally, so an
 * exception rolls back. Single-row insert, delete and update, plus the varargs insert, hand the
 * work to callable classes that read this object's public database and adapter fields.
 */
package app.data.foodunitratio;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

public final class FoodUnitRatioDaoImpl implements FoodUnitRatioRepository {
    //---------------------------------------------------------------------------------------------
    public final RoomDatabase database;
    public final EntityInsertionAdapter<FoodUnitRatioEntity> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<FoodUnitRatioEntity> deleteAdapter;
    public final EntityDeletionOrUpdateAdapter<FoodUnitRatioEntity> updateAdapter;
    //---------------------------------------------------------------------------------------------
    public FoodUnitRatioDaoImpl(RoomDatabase database){
        this.database = database;
        // Binds the four columns in table order: a null id, foodId or unitId becomes SQL NULL,
        // while ratio is always bound as a double.
        this.insertAdapter = new EntityInsertionAdapter<FoodUnitRatioEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE turns an id collision into replacing the existing row, so inserting
                // an entity whose id already exists overwrites that row instead of failing.
                return "INSERT OR REPLACE INTO `foodUnitRatio` (`id`,`foodId`,`unitId`,`ratio`) VALUES (?,?,?,?)";
            }
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, FoodUnitRatioEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getFoodId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFoodId());
                }
                if (entity.getUnitId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUnitId());
                }
                statement.bindDouble(4, entity.getRatio());
            }
        };
        // Binds only the id, so the passed entity's other fields play no part; a null id binds
        // NULL, and `id` = NULL is never true, so no row is deleted.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<FoodUnitRatioEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `foodUnitRatio` WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, FoodUnitRatioEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<FoodUnitRatioEntity>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail the statement; an id that matches no
                // row simply updates nothing.
                return "UPDATE OR ABORT `foodUnitRatio` SET `id` = ?,`foodId` = ?,`unitId` = ?,`ratio` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, FoodUnitRatioEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getFoodId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFoodId());
                }
                if (entity.getUnitId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUnitId());
                }
                statement.bindDouble(4, entity.getRatio());
                // Position 5 is the WHERE key and comes from the same getId as position 1, so an
                // update never moves a row to a new id.
                if (entity.getId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getId());
                }
            }
        };
    }
    //---------------------------------------------------------------------------------------------
    @Override
    public io.reactivex.Maybe<List<Long>> insertAll(List<? extends FoodUnitRatioEntity> entities) {
        // All entities go into one transaction, so one failing row undoes the rows before it and
        // the Maybe errors; ids come back in list order, and an empty list emits an empty id list.
        return io.reactivex.Maybe.fromCallable(new Callable<List<Long>>() {
            public List<Long> call() throws Exception {
                database.assertNotSuspendingTransaction();
                database.beginTransaction();

                try {
                    List<Long> result = insertAdapter.insertAndReturnIdsList(entities);
                    // Reached only if every insert succeeded; otherwise endTransaction in finally
                    // rolls back.
                    database.setTransactionSuccessful();
                    return result;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public io.reactivex.Maybe<Long> insert(final FoodUnitRatioEntity element) {
        return io.reactivex.Maybe.fromCallable(new InsertCallable(this, element));
    }

    public io.reactivex.Maybe<List<Long>> insert(final FoodUnitRatioEntity... elements) {
        return io.reactivex.Maybe.fromCallable(new InsertArrayCallable(this, elements));
    }

    @Override
    public io.reactivex.Completable delete(final FoodUnitRatioEntity element) {
        // Completable.fromCallable discards the callable's null result: it completes when the
        // callable returns, or errors with whatever it throws.
        return io.reactivex.Completable.fromCallable(new DeleteCallable(this, element));
    }

    @Override
    public io.reactivex.Completable update(final FoodUnitRatioEntity element) {
        return io.reactivex.Completable.fromCallable(new UpdateCallable(this, element));
    }

    @Override
    public io.reactivex.Completable deleteByIds(final List<String> ids) {

        // For three ids the SQL becomes delete from foodUnitRatio where foodId IN (?,?,?), with
        // the ids bound at positions 1 to 3. The match is on foodId rather than the row id, so
        // every ratio row of each listed food is removed.
        return io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // One placeholder per id in the IN clause
                StringBuilder stringBuilder = new StringBuilder("delete from foodUnitRatio where foodId IN (");
                androidx.room.util.StringUtil.appendPlaceholders(stringBuilder, ids.size());
                stringBuilder.append(")");

                String _sql = stringBuilder.toString();
                androidx.sqlite.db.SupportSQLiteStatement _stmt = database.compileStatement(_sql);
                int _argIndex = 1;
                for (String id : ids) {
                    // A null entry binds NULL, which an IN comparison never matches.
                    if (id == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, id);
                    }
                    _argIndex++;
                }


                database.assertNotSuspendingTransaction();
                database.beginTransaction();

                try {
                    // The affected-row count is dropped, so the Completable completes the same way
                    // whether zero or many rows were deleted.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
        });
    }
    //---------------------------------------------------------------------------------------------

    @Override
    public io.reactivex.Completable deleteAll(final java.util.List<? extends FoodUnitRatioEntity> entities) {
        return io.reactivex.Completable.fromAction(() -> {
            database.beginTransaction();
            try {
                // Deletes each entity by its id inside the one transaction; a failure partway
                // rolls back the earlier deletes, and the Completable errors.
                deleteAdapter.handleMultiple(entities);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        });
    }

    @Override
    public io.reactivex.Completable updateAll(final java.util.List<? extends FoodUnitRatioEntity> entities) {
        return io.reactivex.Completable.fromAction(() -> {
            database.beginTransaction();
            try {
                // Updates each entity by its own id in one transaction, with the same
                // all-or-nothing outcome as deleteAll.
                updateAdapter.handleMultiple(entities);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        });
    }
}
