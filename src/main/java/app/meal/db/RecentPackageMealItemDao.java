/*
 * Writes to the recentlyPackageMealItemEntity table and exposes each write as a lazy RxJava Maybe
 * or Completable. The constructor builds insert, delete and update statement adapters on the
 * shared database. Single-entity and array calls pass this DAO to small Callable objects that read
 * its db and adapters, while list calls run inline. insertAll, deleteAll and updateAll each wrap
 * their adapter call in one transaction, so a failure rolls the whole list back.
 */
package app.meal.db;

import app.recent.packages.RecentlyPackageMealItemEntity;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecentPackageMealItemDao implements RecipeListApi {
    public final androidx.room.RoomDatabase db;
    public final androidx.room.EntityInsertionAdapter<RecentlyPackageMealItemEntity> insertionAdapter;
    public final androidx.room.EntityDeletionOrUpdateAdapter<RecentlyPackageMealItemEntity>
            deletionAdapter;
    public final androidx.room.EntityDeletionOrUpdateAdapter<RecentlyPackageMealItemEntity> updateAdapter;

    @Override
    public io.reactivex.Maybe<Long> insert(RecentlyPackageMealItemEntity entity) {
        // Nothing touches the database until the Maybe is subscribed; then the callable's
        // transaction inserts the row and the new id becomes the success value.
        return io.reactivex.Maybe.fromCallable(new InsertOneItemCallable(this, (RecentlyPackageMealItemEntity) entity));
    }

    public io.reactivex.Maybe insert(Object[] array) {
        // The array's runtime type must be RecentlyPackageMealItemEntity[] or a subtype array. A
        // plain Object[] holding entities fails this cast with ClassCastException, thrown when
        // insert is called, before any subscription.
        return io.reactivex.Maybe.fromCallable(new InsertPackageItemsCallable(this, (RecentlyPackageMealItemEntity[]) array));
    }

    @Override
    public io.reactivex.Completable delete(RecentlyPackageMealItemEntity entity) {
        return io.reactivex.Completable.fromCallable(new RecentPackageMealItemDeleteTask(this, (RecentlyPackageMealItemEntity) entity));
    }

    @Override
    public io.reactivex.Completable update(RecentlyPackageMealItemEntity entity) {
        return io.reactivex.Completable.fromCallable(new RecentPackageMealItemUpdateTask(this, (RecentlyPackageMealItemEntity) entity));
    }

    public RecentPackageMealItemDao(androidx.room.RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<RecentlyPackageMealItemEntity>(
                db) {
            @Override
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL, so an entity with id 0 is inserted with
                // a NULL id for the database to fill. A nonzero id such as 7 replaces any existing
                // row 7 because of OR REPLACE.
                return "INSERT OR REPLACE INTO `recentlyPackageMealItemEntity` (`id`,`packageId`,`foodId`,`amount`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt,
                             RecentlyPackageMealItemEntity recentlyPackageMealItemEntity) {
                // Parameter indexes follow the column list order id, packageId, foodId, amount.
                // The id is always bound as a number so nullif can test it.
                stmt.bindLong(1, recentlyPackageMealItemEntity.getId());
                if ((recentlyPackageMealItemEntity).getPackageId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, (recentlyPackageMealItemEntity).getPackageId());
                }
                if ((recentlyPackageMealItemEntity).getFoodId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, (recentlyPackageMealItemEntity).getFoodId());
                }
                stmt.bindDouble(4, recentlyPackageMealItemEntity.getAmount());
            }
        };
        this.deletionAdapter =
                new androidx.room.EntityDeletionOrUpdateAdapter<RecentlyPackageMealItemEntity>(db) {
                    @Override
                    public String createQuery() {
                        // Rows are matched on id alone, so only getId matters for deletion.
                        return "DELETE FROM `recentlyPackageMealItemEntity` WHERE `id` = ?";

                    }

                    @Override
                    public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, RecentlyPackageMealItemEntity value) {
                        stmt.bindLong(1, value.getId());
                    }
                };
        this.updateAdapter =
                new androidx.room.EntityDeletionOrUpdateAdapter<RecentlyPackageMealItemEntity>(db) {
                    @Override
                    public String createQuery() {
                        // OR ABORT makes a constraint violation fail this statement; inside
                        // updateAll that exception also rolls back the surrounding transaction.
                        return "UPDATE OR ABORT `recentlyPackageMealItemEntity` SET `id` = ?,`packageId`" +
                                " = ?,`foodId` = ?,`amount` = ? WHERE `id` = ?";
                    }

                    @Override
                    public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, RecentlyPackageMealItemEntity value) {
                        stmt.bindLong(1, value.getId());
                        if ((value).getPackageId() == null) {
                            stmt.bindNull(2);
                        } else {
                            stmt.bindString(2, (value).getPackageId());
                        }
                        if ((value).getFoodId() == null) {
                            stmt.bindNull(3);
                        } else {
                            stmt.bindString(3, (value).getFoodId());
                        }
                        stmt.bindDouble(4, value.getAmount());
                        // The WHERE id uses the same getId as the SET id, so the row keeps its id,
                        // and an entity whose id has no row updates nothing.
                        stmt.bindLong(5, value.getId());
                    }
                };
    }

    @Override
    public io.reactivex.Maybe<List<Long>> insertAll(List<? extends RecentlyPackageMealItemEntity> items) {
        return io.reactivex.Maybe.fromCallable(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // Uses the same begin, mark-success, end order as the standalone insert callables,
                // so a failure on any list item also undoes the earlier ones.
                RecentPackageMealItemDao.this.db.assertNotSuspendingTransaction();
                RecentPackageMealItemDao.this.db.beginTransaction();
                try {
                    List<Long> ids =
                            RecentPackageMealItemDao.this.insertionAdapter.insertAndReturnIdsList(items);
                    RecentPackageMealItemDao.this.db.setTransactionSuccessful();
                    return ids;
                } finally {
                    RecentPackageMealItemDao.this.db.endTransaction();
                }
            }
        });
    }

    @Override
    public io.reactivex.Completable deleteAll(final java.util.List<? extends RecentlyPackageMealItemEntity> entities) {
        return io.reactivex.Completable.fromAction(() -> {
            db.beginTransaction();
            try {
                // handleMultiple runs the DELETE once per entity. Its count of affected rows is
                // discarded, so deleting ids that don't exist still completes normally.
                deletionAdapter.handleMultiple(entities);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        });
    }

    @Override
    public io.reactivex.Completable updateAll(final java.util.List<? extends RecentlyPackageMealItemEntity> entities) {
        return io.reactivex.Completable.fromAction(() -> {
            db.beginTransaction();
            try {
                // For example, if three items are updated and the second hits an ABORT conflict,
                // the call throws, endTransaction rolls back the first item too, and the
                // Completable signals the error.
                updateAdapter.handleMultiple(entities);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        });
    }
}
