/*
 * Updates one RecentlyPackageEntity through the owning RecentPackageDaoImpl's update adapter in a
 * single transaction and returns null.
 */
package app.meal.db;

import app.recent.packages.RecentlyPackageEntity;

import java.util.concurrent.Callable;

public class FoodMealUpdateTask implements Callable {
    public final RecentPackageDaoImpl owner;
    public final RecentlyPackageEntity entity;
    public FoodMealUpdateTask(RecentPackageDaoImpl owner,
                       RecentlyPackageEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        // Checked before the transaction begins, so misuse fails without ever opening one.
        owner.db.assertNotSuspendingTransaction();
        owner.db.beginTransaction();
        try {
            owner.updateAdapter.handle(entity);
            owner.db.setTransactionSuccessful();
        } finally {
            owner.db.endTransaction();
        }
        return null;
    }

}
