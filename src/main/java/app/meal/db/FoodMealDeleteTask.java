/*
 * Deletes one RecentlyPackageEntity through the owning RecentPackageDaoImpl's delete adapter in a
 * single transaction and returns null when done.
 */
package app.meal.db;

import app.recent.packages.RecentlyPackageEntity;

import java.util.concurrent.Callable;

public class FoodMealDeleteTask implements Callable {
    public final RecentPackageDaoImpl owner;
    public final RecentlyPackageEntity entity;
    public FoodMealDeleteTask(RecentPackageDaoImpl owner,
                       RecentlyPackageEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        owner.db.assertNotSuspendingTransaction();
        owner.db.beginTransaction();
        try {
            owner.deleteAdapter.handle(entity);
            owner.db.setTransactionSuccessful();
        } finally {
            // Runs even when the delete throws; with no success mark set, the delete is rolled
            // back before the exception propagates.
            owner.db.endTransaction();
        }
        return null;
    }

}
