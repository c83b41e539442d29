/*
 * Maps FastingEntity objects to rows of the fastingEntity table through three Room adapters built
 * in the constructor, each pairing a fixed SQL string with a bind method that fills its
 * placeholders from one entity. Public methods return RxJava Maybe or Completable values whose
 * work runs only on subscription. Single-entity work goes to separate task classes that reach back
 * into this object's public database and adapter fields, while list operations run inline. The
 * transactional paths begin a transaction, mark it successful only after the adapter call returns,
 * and end it in finally, so an exception rolls the work back.
 */
package app.meal.db;

import app.model.diet.FastingEntity;
import app.gson.Converters;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Class FastingEntityDaoImpl
 * DAO implementation for the fastingEntity table.
 */
public final class FastingEntityDaoImpl implements RecipeItemApi {
    /**
     * Shared with InsertFastingTask and InsertFastingsTask, which read it through this public
     * field.
     */
    public final androidx.room.EntityInsertionAdapter<FastingEntity> insertAdapter;
    /**
     * Binds only _id, so deletes match rows by _id and ignore every other field of the entity.
     */
    public final androidx.room.EntityDeletionOrUpdateAdapter<FastingEntity> deleteAdapter;
    public final androidx.room.EntityDeletionOrUpdateAdapter<FastingEntity> updateAdapter;
    /**
     * Task classes drive transactions on this same instance through the public field.
     */
    public final androidx.room.RoomDatabase database;

    public FastingEntityDaoImpl(androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new androidx.room.EntityInsertionAdapter<FastingEntity>(database) {
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, FastingEntity value) {
                // With nullif(?, 0) in the SQL, an _id of 0 is written as NULL, while an _id of 7
                // is written as 7 and, under OR REPLACE, replaces any row it conflicts with.
                statement.bindLong(1, value.get_id());
                // Nullable values are written as SQL NULL when absent; fasting at index 5 is bound
                // without a null check.
                if(value.getDietId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDietId());
                }
                if(value.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getType());
                }
                if(value.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getName());
                }
                statement.bindLong(5, value.getFasting());
                // fastingDays goes through Converters.toDatabaseValue first; a null result is
                // stored as NULL.
                String fastingDays = Converters.toDatabaseValue(value.getFastingDays());
                if(fastingDays == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, fastingDays);
                }
                if(value.getFastingTime() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.getFastingTime());
                }
                if(value.getFastingCalorie() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, value.getFastingCalorie());
                }
            }

            @Override
            public String createQuery() {
                // Placeholder order must match the bind indexes 1 to 8 above; reordering columns
                // means changing both.
                return "INSERT OR REPLACE INTO `fastingEntity` (`_id`,`dietId`,`type`,`name`,`fasting`,`fastingDays`,`fastingTime`,`fastingCalorie`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<FastingEntity>(database) {
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, FastingEntity value) {
                statement.bindLong(1, value.get_id());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `fastingEntity` WHERE `_id` = ?";
            }
        };
        this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<FastingEntity>(database) {
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, FastingEntity value) {
                statement.bindLong(1, value.get_id());
                if(value.getDietId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDietId());
                }
                if(value.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getType());
                }
                if(value.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getName());
                }
                statement.bindLong(5, value.getFasting());
                String fastingDays = Converters.toDatabaseValue(value.getFastingDays());
                if(fastingDays == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, fastingDays);
                }
                if(value.getFastingTime() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.getFastingTime());
                }
                if(value.getFastingCalorie() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, value.getFastingCalorie());
                }
                // Index 9 repeats the _id from index 1 for the WHERE clause, so the row is found
                // by the entity's own _id and the key never changes; with no matching row nothing
                // is updated.
                statement.bindLong(9, value.get_id());
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict throw, which skips setTransactionSuccessful
                // in the caller and rolls back.
                return "UPDATE OR ABORT `fastingEntity` SET `_id` = ?,`dietId` = ?,`type` = ?,`name` = ?,`fasting` = ?,`fastingDays` = ?,`fastingTime` = ?,`fastingCalorie` = ? WHERE `_id` = ?";
            }
        };
    }

    /**
     * Add a new Fasting
     * @param fastingEntity Fasting entity to add
     * @return  Single with the inserted row id
     */
    @Override
    public io.reactivex.Maybe<Long> insert(app.model.diet.FastingEntity fastingEntity) {
        // Nothing runs until subscription; the Maybe then emits the row id returned by
        // insertAndReturnId.
        FastingEntity entity = (FastingEntity) fastingEntity;
        Callable<Long> callable = new InsertFastingTask(this, entity);
        return io.reactivex.Maybe.fromCallable(callable);
    }

    /**
     * Insert a list of FastingEntity
     * @param fastings entities to insert
     * @return  List Single list of row insert ids
     */
    @Override
    public io.reactivex.Maybe<List<Long>> insertAll(final List<? extends FastingEntity> fastings) {
        // One transaction covers the whole list, so an exception partway leaves none of it
        // inserted; ids come back one per entity in list order.
        Callable<List<Long>> callable = new Callable<List<Long>>() {
            public List<Long> call() throws Exception {
                FastingEntityDaoImpl.this.database.assertNotSuspendingTransaction();
                FastingEntityDaoImpl.this.database.beginTransaction();
                try {
                    List<Long> ret = FastingEntityDaoImpl.this.insertAdapter.insertAndReturnIdsList(fastings);
                    FastingEntityDaoImpl.this.database.setTransactionSuccessful();
                    return ret;
                } finally {
                    FastingEntityDaoImpl.this.database.endTransaction();
                }
            }
        };
        return io.reactivex.Maybe.fromCallable(callable);
    }

    /**
     * Delete a Fasting entity
     * @param fastingEntity entity to delete
     * @return Completable complete action
     */
    @Override
    public io.reactivex.Completable delete(app.model.diet.FastingEntity fastingEntity) {
        FastingEntity entity = (FastingEntity) fastingEntity;
        // Completable.fromCallable ignores the task's null result and completes once the delete
        // commits.
        DeleteFastingEntityTask task = new DeleteFastingEntityTask(FastingEntityDaoImpl.this, entity);
        return io.reactivex.Completable.fromCallable(task);
    }

    /**
     * Update methods defined in RecipeItemApi, the model entity is of type Object
     * and must be cast to the actual model entity
     * @param entity FastingEntity entity to update in Database
     * @return Completable
     */
    @Override
    public io.reactivex.Completable update(app.model.diet.FastingEntity entity) {
        FastingEntity fastingEntity = (FastingEntity) entity;
        // Runs a RecentPackageDeleteTask built from this dao and the entity when subscribed,
        // discarding its result.
        RecentPackageDeleteTask task = new RecentPackageDeleteTask(FastingEntityDaoImpl.this, fastingEntity);
        return io.reactivex.Completable.fromCallable(task);
    }

    /**
     * Insert entire array of FastingEntity
     * @param entities FastingEntity array of entities
     * @return Single List Long of all insert id's
     */
    public io.reactivex.Maybe insert(Object[] entities) {
        // The cast runs when insert is called, not on subscription, so an array whose runtime type
        // is plain Object[] throws ClassCastException here even if every element is a
        // FastingEntity.
        FastingEntity[] items = (FastingEntity[]) entities;
        InsertFastingsTask task = new InsertFastingsTask(this, items);
        return io.reactivex.Maybe.fromCallable(task);
    }

    @Override
    public io.reactivex.Completable deleteAll(final java.util.List<? extends FastingEntity> entities) {
        // Deferred until subscription; handleMultiple deletes each entity by _id in one
        // transaction, so an exception rolls back the earlier deletes too.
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
    public io.reactivex.Completable updateAll(final java.util.List<? extends FastingEntity> entities) {
        // Same pattern as deleteAll, applying the UPDATE statement to each entity in one
        // transaction.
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
