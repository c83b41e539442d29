/*
 * Inserts one RecentlyPackageEntity through RecentPackageDaoImpl's insertAdapter inside a
 * transaction and returns its row id; RecentPackageDaoImpl.insert wraps it in a Maybe, so the
 * insert runs only on subscription.
 */
package app.meal.db;

import app.recent.packages.RecentlyPackageEntity;

import java.util.concurrent.Callable;

public class RecentPackageInsertTask implements Callable<Long> {
    public final RecentPackageDaoImpl owner;
    public final RecentlyPackageEntity recentlyPackageEntity;

    public RecentPackageInsertTask(RecentPackageDaoImpl recentPackageDaoImpl, RecentlyPackageEntity recentlyPackageEntity) {
        this.owner = recentPackageDaoImpl;
        this.recentlyPackageEntity = recentlyPackageEntity;
    }

    @Override
    public Long call() throws Exception {
        this.owner.db.assertNotSuspendingTransaction();
        this.owner.db.beginTransaction();
        try {
            // With INSERT OR REPLACE, a row with the same id is overwritten and the new row's id
            // is returned.
            long rowId = this.owner.insertAdapter.insertAndReturnId(this.recentlyPackageEntity);
            this.owner.db.setTransactionSuccessful();
            return Long.valueOf(rowId);
        } finally {
            this.owner.db.endTransaction();
        }
    }
}
