/*
 * Implements ObnoLiaFoodDao over Room for the obnoLiaFoodEntity table. The constructor builds
 * insert, delete and update adapters on one RoomDatabase. Each public method returns an RxJava
 * Completable or Maybe whose work runs an adapter inside a transaction only when subscribed, so
 * calling a method alone touches no data. Single-row operations and the array insert are delegated
 * to the PackageFoodEntity callable classes, which reach db and the adapters through these public
 * fields; the list methods run inline.
 */
package app.packages.db;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

public final class ObnoLiaFoodDao_Impl implements ObnoLiaFoodDao {
    /**
     * Shared by every adapter and callable; every transaction here begins and ends on it.
     */
    public final RoomDatabase db;
    public final EntityDeletionOrUpdateAdapter<ObnoLiaFoodEntity> deletionAdapter;
    public final EntityInsertionAdapter<ObnoLiaFoodEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<ObnoLiaFoodEntity> updateAdapter;
    public ObnoLiaFoodDao_Impl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<ObnoLiaFoodEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so SQLite can assign the key, while an id of
                // 7 is written as 7. OR REPLACE makes a clash on a unique column replace the old
                // row instead of failing.
                return "INSERT OR REPLACE INTO `obnoLiaFoodEntity` (`id`,`obnoLiaId`,`foodId`,`unit`,`amount`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ObnoLiaFoodEntity entity) {
                // Indexes 1 to 5 follow the column order in the query. Each string field binds SQL
                // NULL when its getter returns null, because bindString rejects null.
                statement.bindLong(1,entity.getId());
                if(entity.getObnoLiaId()==null){
                    statement.bindNull(2);
                }else {
                    statement.bindString(2,entity.getObnoLiaId());
                }
                if(entity.getFoodId()==null){
                    statement.bindNull(3);
                }else {
                    statement.bindString(3,entity.getFoodId());
                }
                if(entity.getUnit()==null){
                    statement.bindNull(4);
                }else {
                    statement.bindString(4,entity.getUnit());
                }
                statement.bindDouble(5,entity.getAmount());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ObnoLiaFoodEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // Only the id is bound, so the stored row is deleted even if the entity's other
                // fields differ from it; an id with no matching row deletes nothing.
                return "DELETE FROM `obnoLiaFoodEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ObnoLiaFoodEntity entity) {
                statement.bindLong(1,entity.getId());
            }
        };

        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ObnoLiaFoodEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // The id is both set (index 1) and matched (index 6) from entity.getId(), so the row
                // keeps its id. OR ABORT makes a constraint clash fail the statement.
                return "UPDATE OR ABORT `obnoLiaFoodEntity` SET `id` = ?,`obnoLiaId` = ?,`foodId` = ?,`unit` = ?,`amount` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ObnoLiaFoodEntity entity) {
                statement.bindLong(1,entity.getId());
                if(entity.getObnoLiaId()==null){
                    statement.bindNull(2);
                }else {
                    statement.bindString(2,entity.getObnoLiaId());
                }
                if(entity.getFoodId()==null){
                    statement.bindNull(3);
                }else {
                    statement.bindString(3,entity.getFoodId());
                }
                if(entity.getUnit()==null){
                    statement.bindNull(4);
                }else {
                    statement.bindString(4,entity.getUnit());
                }
                statement.bindDouble(5,entity.getAmount());
                statement.bindLong(6,entity.getId());
            }
        };

    }

    @Override
    public io.reactivex.Completable delete(ObnoLiaFoodEntity entity) {
        // Deferred: DeletePackageFoodEntityCallable runs on the subscribing thread only when the
        // Completable is subscribed.
        return io.reactivex.Completable.fromCallable(new DeletePackageFoodEntityCallable(this, entity));
    }

    @Override
    public io.reactivex.Maybe<Long> insert(ObnoLiaFoodEntity entity) {
        return io.reactivex.Maybe.fromCallable(new InsertPackageFoodEntityCallable(this, entity));
    }

    @Override
    public io.reactivex.Maybe<List<Long>> insertAll(List<? extends ObnoLiaFoodEntity> list) {
        // All entities share one transaction, so a throw on any of them skips
        // setTransactionSuccessful and none stay inserted. Otherwise one id per entity is
        // returned.
        return io.reactivex.Maybe.fromCallable(new Callable() {
            @Override
            public Object call() throws Exception {
                db.assertNotSuspendingTransaction();
                db.beginTransaction();

                try{
                    List<Long> _result = insertionAdapter.insertAndReturnIdsList(list);
                    db.setTransactionSuccessful();
                    return _result;
                }finally {
                    db.endTransaction();
                }
            }
        });
    }

    @Override
    public io.reactivex.Completable update(ObnoLiaFoodEntity entity) {
        return io.reactivex.Completable.fromCallable(new UpdatePackageFoodEntityCallable(this, entity));
    }

    /**
     * Array overload, delegated to InsertPackageFoodEntityArrayCallable, which returns one id per
     * element.
     */
    public io.reactivex.Maybe<List<Long>> insert(ObnoLiaFoodEntity[] e) {
        return io.reactivex.Maybe.fromCallable(new InsertPackageFoodEntityArrayCallable(this, e));
    }

    @Override
    public io.reactivex.Completable deleteAll(final java.util.List<? extends ObnoLiaFoodEntity> entities) {
        // Deferred until subscription. handleMultiple deletes each entity by id, and a throw
        // partway leaves the transaction unmarked, so endTransaction restores the rows already
        // deleted.
        return io.reactivex.Completable.fromAction(() -> {
            db.beginTransaction();
            try {
                deletionAdapter.handleMultiple(entities);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        });
    }

    @Override
    public io.reactivex.Completable updateAll(final java.util.List<? extends ObnoLiaFoodEntity> entities) {
        // Same pattern as deleteAll: each entity is updated by its id, and an OR ABORT failure on
        // one rolls back every update already applied in this batch.
        return io.reactivex.Completable.fromAction(() -> {
            db.beginTransaction();
            try {
                updateAdapter.handleMultiple(entities);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        });
    }
}
